/*
 * Calls SPUtils through its INSTANCE and checks the rules it decides. These cover
 * step-over-request settings, pending-service lists and ordering, phrase lookup with text
 * fallback, and back-side flags written into a MainViewModel. They also cover the RSA plus AES-GCM
 * payload format, which is decrypted here with the private key, and contact masking. rawSteps
 * builds pending_steps the way Gson delivers it, as nested maps, which several tests reuse.
 */
package com.sp.shuftipro_sdk.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Request;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

/** The rules SPUtils decides for the verification flow. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {
    private final SPUtils utils = SPUtils.INSTANCE;

    /** pending_steps as Gson hands it over: a map of step views. */
    private static Map<String, Object> rawSteps() {
        // The face step sets allow_offline to "0" and a mode. The document step is an empty map,
        // so every document rule falls back to the request.
        Map<String, Object> face = new HashMap<>();
        face.put("allow_offline", "0");
        face.put("verification_mode", "video_only");
        Map<String, Object> steps = new HashMap<>();
        steps.put("face_view", face);
        steps.put("document_view", new HashMap<String, Object>());
        return steps;
    }

    @Test
    public void serviceLevelRulesPreferTheStepOverTheRequest() {
        Request request = new Request();
        request.setAllowOnline("1");
        request.setAllowOffline("1");
        request.setVerificationMode("image_only");
        Map<String, Object> steps = rawSteps();

        // face: capture from the request, upload and mode from its step
        assertEquals("1", utils.getServiceLevelStatus(true, steps, "face", request));
        assertEquals("0", utils.getServiceLevelStatus(false, steps, "face", request));
        assertEquals("video_only", utils.getServiceLevelModeStatus(steps, "face", request));
        // document: its step sets nothing, so the request decides
        assertEquals("1", utils.getServiceLevelStatus(false, steps, "document", request));
        assertEquals("image_only", utils.getServiceLevelModeStatus(steps, "document", request));
        // a request that forbids upload
        request.setAllowOffline("0");
        // The document step still sets nothing, so the request's new "0" is returned.
        assertEquals("0", utils.getServiceLevelStatus(false, steps, "document", request));
    }

    @Test
    public void pendingServicesFollowTheStepViewsAndTheServerOrder() {
        // checkIsObject turns the Gson map into PendingSteps. An email view and the
        // background-check flag then add "email_verify" and "background_checks" after face and
        // document.
        PendingSteps steps = utils.checkIsObject(rawSteps());
        steps.setEmailView(new PendingSteps.StepView());
        steps.setHasBG(true);
        assertEquals(Arrays.asList("face", "document", "email_verify", "background_checks"),
                utils.getPendingServicesFromPendingSteps(steps));
        // No pending steps come as an empty array.
        assertNull(utils.checkIsObject(new ArrayList<>()));

        // The result follows the order of the second list, and items found only in the first list
        // go after it. Here consent and face come from the precedence list, kyb is dropped because
        // it is not in the input, and document is appended.
        ArrayList<String> sorted = utils.sortArrayWithPrecedence(
                new ArrayList<>(Arrays.asList("face", "document", "consent")),
                new ArrayList<>(Arrays.asList("consent", "kyb", "face")));
        assertEquals(Arrays.asList("consent", "face", "document"), sorted);
    }

    @Test
    public void phraseLookupReadsTranslationsAndMissingPhrasesAreEmpty() {
        Map<String, Object> raw = new HashMap<>();
        raw.put("phrase_id", "1111");
        raw.put("text", "Back side");
        // The list mixes Translations objects with a raw Gson map, and the lookup reads both
        // forms.
        List<Object> translations = Arrays.asList(new Translations("1110", "Front side", null), raw,
                new Translations("9", "Passeport", "passport"));

        assertEquals("Front side", utils.fetchPhraseAgainstID(translations, "1110"));
        assertEquals("Back side", utils.fetchPhraseAgainstID(translations, "1111"));
        // An unknown phrase id, and a null list, both give "" rather than null.
        assertEquals("", utils.fetchPhraseAgainstID(translations, "4242"));
        assertEquals("", utils.fetchPhraseAgainstID(null, "1110"));
        // This lookup matches on the third Translations value ("passport") and returns its text.
        assertEquals("Passeport", utils.getTranslationFromText("passport", translations));
        // With no matching entry, the key itself is turned into text: underscores become spaces
        // and words are capitalised.
        assertEquals("Driving License", utils.getTranslationFromText("driving_license", translations));
    }

    @Test
    public void backSideRulesFollowTheServersConfig() {
        DataClass.INSTANCE.setShuftiVerifyListener(result -> { });
        MainViewModel viewModel = new MainViewModel(RuntimeEnvironment.getApplication());
        // The verification id is the country key looked up in the back-side config.
        viewModel.verificationId = "gb";
        ArrayList<String> types = new ArrayList<>(Arrays.asList("passport", "id_card"));

        // Without a config every type but the passport has a back side.
        BackSideProofLocalFileTaskKt.backSideProofLocalFileTask(types, viewModel, done -> null, true);
        assertEquals(false, viewModel.getServiceParams().get("passport"));
        assertEquals(true, viewModel.getServiceParams().get("id_card"));

        // The config lists, per country, the types that have one.
        Map<String, Object> config = new HashMap<>();
        // With "gb" listing only passport, the flags flip: passport gets a back side and id_card
        // does not.
        config.put("gb", Collections.singletonList("passport"));
        viewModel.getVerificationRequest().setSdk_backside_config(config);
        BackSideProofLocalFileTaskKt.backSideProofLocalFileTask(types, viewModel, done -> null, false);
        assertEquals(true, viewModel.getServiceParams().get("passport"));
        assertEquals(false, viewModel.getServiceParams().get("id_card"));
    }

    @Test
    public void payloadEncryptionDecryptsWithTheServersPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // Base64.DEFAULT breaks the key into lines and ends with a newline, so the END marker
        // starts its own line.
        String pem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT)
                + "-----END PUBLIC KEY-----\n";
        String payload = "{\"face\":{\"proof\":\"data:image/jpeg;base64,AAAA\"}}";

        JSONObject sent = utils.encryptData("req-1", payload, pem);

        assertEquals("req-1", sent.getString("request_id"));
        // The payload is unwrapped in two steps. RSA-OAEP with SHA-256 and MGF1-SHA-256 recovers
        // the AES key from "encrypted_key". AES-GCM with a 128-bit tag and the "iv" field then
        // decrypts "data".
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPPadding");
        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        byte[] key = rsa.doFinal(Base64.decode(sent.getString("encrypted_key"), Base64.DEFAULT));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, Base64.decode(sent.getString("iv"), Base64.DEFAULT)));
        byte[] plain = aes.doFinal(Base64.decode(sent.getString("data"), Base64.DEFAULT));
        assertArrayEquals(payload.getBytes(StandardCharsets.UTF_8), plain);

        // Without the server's key, or with a broken one, the caller sends the plain payload.
        assertNull(utils.encryptData("req-1", payload, null));
        assertNull(utils.encryptData("req-1", payload, "not a key"));
    }

    @Test
    public void masksHideTheMiddleOfContacts() {
        // The local part keeps only its first and last letters: "john.doe" has 8 characters,
        // giving j, 6 stars, e. The domain stays as is.
        assertEquals("j******e@mail.com", utils.maskEmail("john.doe@mail.com"));
        // The first 3 and last 2 of the 12 characters stay, and the 7 in between become stars.
        assertEquals("+15*******67", utils.maskMiddleChars("+15551234567"));
        // A 3-character value is masked completely.
        assertEquals("***", utils.maskMiddleChars("abc"));
    }
}
