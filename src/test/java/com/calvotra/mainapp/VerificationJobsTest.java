/*
 * Drives the SDK's verification start through the app's engine, line by line, as the Dart side
 * would, and checks the engine's printed log against the server's answers and the screens shown.
 * Each test feeds script lines such as permission answers, waits, taps, rotations and network
 * switches into one lazily started DartSide, and every printed line collects in a single list.
 * Assertions read that whole log, or only the slice printed after a marked size, so a test can
 * check one later step without matching earlier output.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's verification jobs as the Dart side starts them through the app's engine, against the stand-in
 * server. NATIVE graphics gives these tests their own sandbox, whose API clients point at that server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VerificationJobsTest {
    /** The Dart side's start call; the server takes each reference once. */
    private static String start(String reference) {
        // Only the reference varies between calls; the request asks for the face service alone,
        // with country GB and language EN.
        return "call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"" + reference + "\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\","
                + "\"face\":{}},\"config\":{}}";
    }

    /**
     * Every line DartSide prints, in order; it keeps growing across the run calls of one test and
     * is never cleared.
     */
    private final List<String> out = new ArrayList<>();

    /**
     * Started on the first run call; JUnit makes a new instance for each test method, so each test
     * gets its own DartSide and log.
     */
    private DartSide dart;

    /**
     * Returns the whole log so far, not just what these lines printed, so a later assertion also
     * sees output from earlier calls.
     */
    private String run(String... lines) throws Exception {
        if (dart == null) {
            dart = DartSide.start(out::add);
        }
        for (String line : lines) {
            dart.run(line);
        }
        return String.join("\n", out);
    }

    @Test
    public void startSendsTheRequestAndShowsTheConsentSheetWithTheEncryptedId() throws Exception {
        // The 32-character pattern below matches a run of word characters and hyphens shown in the
        // encrypted-key view.
        String printed = run(start("test-start"), "permission grant", "wait 2000", "views");
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"reference\":\"test-start\",\"event\":\"request.pending\""));
        assertTrue(printed, printed.contains("server: GET /api/v2/verify/data/"));
        assertTrue(printed, printed.matches("(?s).*tv_encrypted_key MaterialTextView \"[\\w-]{32}\".*"));
    }

    @Test
    public void deniedCameraEndsWithPermissionDeniedToTheDartSide() throws Exception {
        String printed = run(start("test-denied"), "permission deny", "tap sp_v4");
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {event=permission.denied, required_permissions=android.permission.CAMERA"));
    }

    @Test
    public void offlineStartWaitsInTheNoInternetDialogAndTryAgainFetchesOnceTheNetworkIsBack() throws Exception {
        // While the network is off, tapping Try again must neither leave the dialog nor reach the
        // server.
        String printed = run("network off", start("test-offline"), "permission grant", "tap Try again", "views");
        assertTrue(printed, printed.contains("sp_v4 MaterialButton \"Try again\""));
        assertTrue(printed, !printed.contains("server: POST /"));
        // The same DartSide carries on, so this log still holds the offline part; the wait after
        // switching on gives the network time to be seen before the retry.
        printed = run("network on", "wait 1000", "tap Try again", "wait 2000", "rotate landscape", "views");
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"reference\":\"test-offline\""));
        assertTrue(printed, printed.contains("sp_v1 MaterialTextView \"Portrait mode only\""));
    }

    @Test
    public void consentGivenIsStoredOnTheServer() throws Exception {
        String printed = run(start("test-consent"), "permission grant", "wait 2000", "tap sp_v6", "wait 1000");
        assertTrue(printed, printed.contains("server: POST /api/v2/user_consent -> 200 {\"error\":false,\"message\":\"Consent given\"}"));
    }

    @Test
    public void leavingFromTheConsentSheetEndsWithVerificationCancelled() throws Exception {
        String printed = run(start("test-exit"), "permission grant", "wait 2000", "back", "tap sp_v4");
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {event=verification.cancelled"));
    }

    @Test
    public void languagePickedOnTheConsentSheetFetchesTheDataAgainInIt() throws Exception {
        String printed = run(start("test-language"), "permission grant", "wait 2000", "tap sp_v1", "tap French", "wait 2000", "views");
        assertTrue(printed, printed.matches("(?s).*server: GET /api/v2/verify/data/[\\w-]{32}/fr -> 200 .*\"language_code\":\"fr\".*"));
        assertTrue(printed, printed.contains("sp_v3 MaterialTextView \"Fr\""));
    }

    @Test
    public void requirementPageListsTheServicesToDoAndContinueGoesOnToTheUploadScreen() throws Exception {
        String printed = run("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"test-requirements\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\","
                + "\"document\":{\"supported_types\":[\"passport\"],\"allow_online\":\"0\",\"allow_offline\":\"1\"}},"
                + "\"config\":{\"show_requirement_page\":true}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 2000", "views", "tap Continue", "wait 2000", "views");
        // Cuts the log at the first switch to the upload screen, so the two checks below see only
        // what the requirement page showed before Continue; if that switch is never printed,
        // indexOf gives -1 and substring throws.
        String page = printed.substring(0, printed.indexOf("next_screen\",\"screen\":\"FRAG_UPLOAD\""));
        assertTrue(printed, page.contains("- MaterialTextView \"Document\""));
        assertTrue(printed, page.contains("- MaterialButton \"Continue\""));
        assertTrue(printed, printed.contains("- MaterialTextView \"Tap to upload\""));
    }

    @Test
    public void countrySearchedAndSelectedThenTheDocumentTypePickedShowsItsSides() throws Exception {
        run("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"test-country\",\"language\":\"EN\",\"verification_mode\":\"any\","
                + "\"document\":{\"supported_types\":[\"passport\",\"id_card\"],\"allow_online\":\"0\",\"allow_offline\":\"1\"}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 2000", "type sp_v2 Germ", "views");
        // Marks where the log stood after typing the search, so the checks below look only at
        // output from the pick onward.
        int searchedAt = out.size();
        run("tap Germany", "wait 1500", "views");
        // One pick closes the only country sheet, and the upload screen shows the picked country's flag.
        String picked = String.join("\n", out.subList(searchedAt, out.size()));
        assertTrue(picked, !picked.contains("Select your country") && picked.contains("sp_v3 MaterialTextView \"\uD83C\uDDE9\uD83C\uDDEA\""));
        String printed = run("tap nav_host_fragment/sp_v4", "wait 1000", "tap Id Card", "wait 1000", "views");
        // Skips the 30 characters of the search field's own text (5 for sp_v2, 17 for
        // AppCompatEditText, two spaces and the quoted Germ), starting just past it in the first
        // views dump after the search.
        String searched = printed.substring(printed.indexOf("sp_v2 AppCompatEditText \"Germ\"") + 30);
        // The filtered list must hold one heading and then only Germany before the next window
        // starts.
        assertTrue(printed, searched.matches("(?s)\\s+rv_country_list RecyclerView\\s+sp_v1 MaterialTextView \"\\S+\"\\s+- MaterialTextView \"Germany\"\\s+action_bar_root.*"));
        assertTrue(printed, printed.contains("sp_v4 MaterialTextView \"Id Card\""));
        assertTrue(printed, printed.contains("- MaterialTextView \"Back side\""));
    }

    @Test
    public void turningToLandscapeAndBackKeepsTheScreenOfTheStepInProgress() throws Exception {
        run("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"test-rotate\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\","
                + "\"document\":{\"supported_types\":[\"passport\"],\"allow_online\":\"0\",\"allow_offline\":\"1\"}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 2000", "rotate landscape", "rotate portrait");
        // Only the views dump taken after turning back to portrait is checked.
        int turnedAt = out.size();
        run("views");
        String shown = String.join("\n", out.subList(turnedAt, out.size()));
        assertTrue(shown, shown.contains("- MaterialTextView \"Tap to upload\""));
    }
}
