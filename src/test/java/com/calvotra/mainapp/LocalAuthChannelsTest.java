/*
 * Exercises the local authentication channel methods through one DartSide per test instance, whose
 * printed lines go to out. An authenticate call prints nothing until a later script line ends the
 * prompt ('biometric ok', a 'biometric' error line, or a dialog tap), so tests assert over
 * consecutive run calls: first the silence or a refusal, then the final status. Device capability
 * answers are shaped by Robolectric shadows of BiometricManager and KeyguardManager, set before
 * the query is sent.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.util.ArrayList;
import java.util.List;

/** The local_auth plugin's channels, as MainActivity's engine registers them. */
@RunWith(RobolectricTestRunner.class)
public class LocalAuthChannelsTest {
    /**
     * Prefix for every channel; the method name is appended.
     */
    private static final String API = "dev.flutter.pigeon.local_auth_android.LocalAuthApi.";
    /**
     * Second argument of each authenticate call: the prompt and dialog texts as one JSON map.
     */
    private static final String STRINGS = "{\"reason\":\"Confirm\",\"signInTitle\":\"Sign in\",\"cancelButton\":\"Cancel\","
            + "\"goToSettingsButton\":\"Settings\",\"goToSettingsDescription\":\"Enrol a fingerprint\"}";

    private final List<String> out = new ArrayList<>();
    /**
     * Created with the test instance, so a prompt started in one run call is still open in the
     * next.
     */
    private final DartSide dart = DartSide.start(out::add);

    /**
     * Clears out first, so the returned list holds only these lines' output.
     */
    private List<String> run(String... lines) throws Exception {
        out.clear();
        for (String line : lines) {
            dart.run(line);
        }
        return out;
    }

    /**
     * Makes the shadowed BiometricManager report that it cannot authenticate.
     */
    private static void noBiometricHardware() {
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
    }

    /**
     * Options map first, then the shared strings, e.g. authenticate("{}") sends [{},{...texts}].
     */
    private static String authenticate(String options) {
        return "send " + API + "authenticate [" + options + "," + STRINGS + "]";
    }

    @Test
    public void authenticateAnswersWhenTheUserIsRecognised() throws Exception {
        // Starting the prompt prints nothing; the reply waits for the biometric outcome.
        assertEquals(List.of(), run(authenticate("{\"biometricOnly\":true}")));
        assertEquals(List.of("reply " + API + "authenticate: SUCCESS"), run("biometric ok"));
    }

    @Test
    public void secondAuthenticateWhileOneRunsIsRefused() throws Exception {
        assertEquals(List.of("reply " + API + "authenticate: ERROR_ALREADY_IN_PROGRESS"),
                run(authenticate("{}"), authenticate("{}")));
    }

    @Test
    public void nothingEnrolledOffersTheSettingsOrEndsAsNotEnrolled() throws Exception {
        // With useErrorDialogs, the error line shows a dialog instead of replying; tapping button1
        // opens the security settings and answers FAILURE.
        run(authenticate("{\"biometricOnly\":true,\"useErrorDialogs\":true}"), "biometric 11");
        assertEquals(List.of("reply " + API + "authenticate: FAILURE"), run("tap button1"));
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.SECURITY_SETTINGS", settings.getAction());

        // Without useErrorDialogs the same error line ends the call with ERROR_NOT_ENROLLED at
        // once.
        assertEquals(List.of("reply " + API + "authenticate: ERROR_NOT_ENROLLED"),
                run(authenticate("{\"biometricOnly\":true}"), "biometric 11"));
    }

    @Test
    public void stopAuthenticationEndsTheRunningOneWhichThenStaysUnanswered() throws Exception {
        // The stop answers true while a prompt runs, and the stopped authenticate never prints a
        // reply.
        assertEquals(List.of("reply " + API + "stopAuthentication: true"),
                run(authenticate("{}"), "send " + API + "stopAuthentication"));
        // Nothing is running any more, so a second stop answers false.
        assertEquals(List.of("reply " + API + "stopAuthentication: false"), run("send " + API + "stopAuthentication"));
    }

    @Test
    public void aScreenLockAloneMakesTheDeviceSupported() throws Exception {
        noBiometricHardware();
        // No usable biometrics, yet a secure keyguard alone still makes the answer true.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        assertEquals(List.of("reply " + API + "isDeviceSupported: true"), run("send " + API + "isDeviceSupported"));
    }

    @Test
    public void deviceWithoutBiometricHardwareCannotSupportBiometrics() throws Exception {
        noBiometricHardware();
        assertEquals(List.of("reply " + API + "deviceCanSupportBiometrics: false"),
                run("send " + API + "deviceCanSupportBiometrics"));
    }

    @Test
    public void enrolledBiometricsListEachClassThatCanAuthenticate() throws Exception {
        // With the default shadows both classes are reported, WEAK before STRONG.
        assertEquals(List.of("reply " + API + "getEnrolledBiometrics: [WEAK, STRONG]"),
                run("send " + API + "getEnrolledBiometrics"));
    }
}
