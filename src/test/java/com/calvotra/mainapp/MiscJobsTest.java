/*
 * Plays full SDK sessions through DartSide.play, which takes script lines (server settings, calls,
 * taps, waits, view dumps) and returns everything printed as one string. Tests cut that string at
 * markers such as a reference in a request body and match the slices with regular expressions or
 * substring checks, so the order in which lines are printed matters. The helpers build start calls
 * and the common tap path through a sandbox document sample, with a fresh reference per session.
 * One test calls the banner's version comparison directly.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sp.shuftipro_sdk.views.SdkUpdateBannerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved profiles (persistent IDs), help and feedback, and the SDK update banner, as the Dart side starts them
 * through the app's engine against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiscJobsTest {
    /** The start call for a passport uploaded from a file; the server takes each reference once. */
    private static String start(String client, String reference, String config) {
        // config is spliced in as raw text, so it must be a JSON object, e.g.
        // {"flutter_version":"2.4.0"}.
        return "call shuftipro_sdk start {\"clientId\":\"" + client + "\",\"secretKey\":\"secret\",\"request\":{\"reference\":\"" + reference
                + "\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\",\"document\":{\"supported_types\":[\"passport\"],"
                + "\"allow_online\":\"0\",\"allow_offline\":\"1\"}},\"config\":" + config + "}";
    }

    /** The lines of a sandbox verification of a document: consent, then the test IDs' sample chosen and sent. */
    private static String[] sample(String startCall, boolean firstStart, String... pick) {
        // Only a play's first session grants the permission; later sessions in the same play pass
        // firstStart false.
        List<String> lines = new ArrayList<>(List.of(startCall));
        if (firstStart) lines.add("permission grant");
        // Each wait gives the next screen time to appear before its tap; pick is the tap sequence
        // that chooses a sample.
        lines.addAll(List.of("wait 2000", "tap sp_v6", "wait 2000", "tap Continue", "wait 500", "tap sp_test_ids", "wait 1500"));
        lines.addAll(List.of(pick));
        // Sends the captured preview, then waits for the upload and the result.
        lines.addAll(List.of("wait 1000", "tap inc_capture_preview_layout_19/sp_v4", "wait 6000"));
        return lines.toArray(new String[0]);
    }

    /**
     * Start call with persistent IDs enabled; holder is extra document keys spliced after
     * allow_offline, so it starts with a comma or is empty.
     */
    private static String persistentStart(String client, String reference, String holder) {
        return "call shuftipro_sdk start {\"clientId\":\"" + client + "\",\"secretKey\":\"secret\",\"request\":{\"reference\":\"" + reference
                + "\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\",\"allow_persistentidv\":\"1\","
                + "\"enable_realistic_verification_data\":\"1\",\"document\":{\"supported_types\":[\"driving_license\",\"passport\"],"
                + "\"allow_online\":\"0\",\"allow_offline\":\"1\"" + holder + "}},\"config\":{}}";
    }

    @Test
    public void savedProfileOfAnEarlierVerificationIsPickedAndWithoutOneTheSdkPollsUntilTheWaitEnds() throws Exception {
        // The server's persistent wait of 3000 ms bounds how long the last session polls.
        List<String> lines = new ArrayList<>(List.of("server persistent_wait_ms 3000"));
        // An accepted verification of the merchant: its document becomes a saved profile.
        lines.addAll(List.of(sample(persistentStart("misc-saved", "test-saved-1",
                ",\"name\":{\"first_name\":\"Ida\",\"last_name\":\"Berg\"},\"dob\":\"1985-06-07\",\"document_number\":\"D7654321\""), true, "tap recyclerView/sp_v1")));
        lines.addAll(List.of("tap Done", "wait 1000"));
        // The next one: declined, retried, the saved profile is offered and picked.
        lines.addAll(List.of(sample(persistentStart("misc-saved", "test-saved-2", ""), false, "swipe recyclerView left", "wait 500", "tap Declined sample: driving licence")));
        // After the retry, views prints the offered profiles, and the saved profile is picked by
        // the name shown.
        lines.addAll(List.of("tap Try again", "wait 3000", "views", "tap Ida Berg", "wait 6000", "tap Done", "wait 1000"));
        // Another merchant has no saved profile: the SDK polls until the server's wait ends, then takes the document again.
        lines.addAll(List.of(sample(persistentStart("misc-unsaved", "test-unsaved", ""), false, "swipe recyclerView left", "wait 500", "tap Declined sample: driving licence")));
        // 8000 ms outlasts the 3000 ms server wait, so polling has ended when views prints the
        // screen.
        lines.addAll(List.of("tap Try again", "wait 8000", "views"));
        String printed = DartSide.play(lines.toArray(new String[0]));
        // Only the second session's output, from its request to the third's, so no line from the
        // other merchant can match.
        String saved = printed.substring(printed.indexOf("reference\":\"test-saved-2\""), printed.indexOf("reference\":\"test-unsaved\""));
        // The status poll must return the first session's document as a profile and stop polling.
        assertTrue(printed, saved.matches("(?s).*server: POST /api/v2/persistent/service/status/\\S+ -> 200 \\{\"error\":false,\"end_persistent_wait_time\":false,"
                + "\"continue_polling\":false,\"persistent_profiles\":\\{\"persistent_profiles\":\\[\\{\"id\":\"[\\w-]+\",\"full_name\":\"Ida Berg\",\"dob\":\"1985-06-07\",\"document_number\":\"D7654321\".*"));
        assertTrue(printed, saved.contains("- MaterialTextView \"None of these is me, continue\""));
        assertTrue(printed, saved.contains("server: POST /api/v2/set_persistent_profile -> 200"));
        assertTrue(printed, saved.contains("reply shuftipro_sdk start: {reference=test-saved-2,") && saved.contains("event=verification.accepted"));
        // Everything from the third session's request to the end.
        String unsaved = printed.substring(printed.indexOf("reference\":\"test-unsaved\""));
        // At least two polls that ask to continue, then one that ends the wait, and after it the
        // upload screen again.
        assertTrue(printed, unsaved.matches("(?s).*(\"end_persistent_wait_time\":false,\"continue_polling\":true}.*){2}"
                + "\"end_persistent_wait_time\":true,\"continue_polling\":false}.*- MaterialTextView \"Tap to upload\".*"));
    }

    @Test
    public void helpReasonPickedOnTheCaptureScreenIsSentToTheServer() throws Exception {
        // A face-only session in which a help reason is picked and sent from the bottom sheet.
        String printed = DartSide.play("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\",\"request\":{\"reference\":\"test-help\","
                + "\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"image_only\",\"face\":{}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 3000", "tap sp_ac_get_help", "wait 1000", "tap The photo comes out blurry",
                "tap design_bottom_sheet/sp_v6", "wait 2000");
        // The server's answer echoes the reference, the service and the chosen reason.
        assertTrue(printed, printed.contains("server: POST /api/v2/mob/save/timeout/reasons -> 200 {\"error\":false,"
                + "\"message\":\"Feedback saved for test-help (face): The photo comes out blurry\"}"));
        assertTrue(printed, printed.contains("toast \"Thank you for your feedback\""));
    }

    @Test
    public void updateBannerShowsWhenTheRegistryHasANewerSdkThanTheAppRuns() throws Exception {
        // The registry is set to 2.4.1 while the config says the app runs 2.4.0, so the banner
        // must appear.
        String printed = DartSide.play("server trial_clients misc-trial", "server sdk_release 2.4.1",
                start("misc-trial", "test-banner-newer", "{\"flutter_version\":\"2.4.0\"}"), "permission grant", "wait 2000", "tap sp_v6", "wait 2000", "views");
        assertTrue(printed, printed.contains("server: GET /api/packages/shuftipro_onsite_sdk -> 200 {\"version\":\"2.4.1\",\"latest\":{\"version\":\"2.4.1\"}}"));
        // The banner container must be followed directly by its title in the printed view tree.
        assertTrue(printed, printed.matches("(?s).*cl_sdk_update ConstraintLayout\\s+- MaterialTextView \"Update available\".*"));
    }

    /** The banner's rule: dotted versions compare number by number, so 1.10 is newer than 1.9; the same version is not newer. */
    @Test
    public void versionsCompareNumberByNumber() {
        // Compared as numbers, 10 beats 9 in the second part, though "1.10" sorts before "1.9" as
        // text.
        assertTrue(SdkUpdateBannerKt.isNewerVersion("1.10.0", "1.9.3"));
        // A leading v is allowed, and 2 against 1 decides at the first part.
        assertTrue(SdkUpdateBannerKt.isNewerVersion("v2.0", "1.99.99"));
        // "1.2" is not newer than "1.2.0".
        assertFalse(SdkUpdateBannerKt.isNewerVersion("1.2", "1.2.0"));
        // 2 against 10 in the second part makes the first version the older one.
        assertFalse(SdkUpdateBannerKt.isNewerVersion("1.2.0", "1.10.0"));
    }
}
