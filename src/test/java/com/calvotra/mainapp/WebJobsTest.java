/*
 * Starts the SDK's web-view jobs from the Dart side and lets WebDevice load their pages from the
 * test server, fill and submit forms, follow links and run the pages' scripts. Each test checks
 * the printed log for the page traffic, the calls the page makes through the JavaScript bridge,
 * the server calls that follow and the final reply to the Dart side.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The SDK's web-view jobs (eIDV, risk assessment) from the Dart side's start: the pages come from the stand-in
 * server and WebDevice plays the device's web engine for the code's WebView clients and JavaScript bridge.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebJobsTest {
    /**
     * Options are placed before the request key and must end with a comma when not empty; the
     * request fragment follows verification_mode and so takes no leading comma.
     */
    private static String start(String options, String request) {
        return "call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\"," + options
                + "\"request\":{\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\"," + request + "},\"config\":{}}";
    }

    @Test
    public void eidvIdentityGivenOnThePageIsDecidedByTheServerAndTheClientFetchesTheStatus() throws Exception {
        String printed = DartSide.play(start("", "\"reference\":\"test-eidv\",\"redirect_url\":\"https://merchant.example/done\","
                + "\"ekyc\":{\"name\":{\"first_name\":\"John\",\"last_name\":\"Doe\"}}"),
                "permission grant", "wait 2000", "web load", "web type first_name John", "web type last_name Doe",
                "web type dob 1990-01-01", "web tap Verify", "wait 2000");
        // The page's address carries a 32-character id, and the pending state must be printed
        // after that page loads.
        assertTrue(printed, printed.matches("(?s).*web: GET https://eidv\\.idverify\\.example/process/eidv/[\\w-]{32} -> 200 .*ekyc_view: pending.*"));
        // The accepted state must be printed right before the navigation to the redirect URL.
        assertTrue(printed, printed.contains("ekyc_view: accepted\nweb: navigates to https://merchant.example/done"));
        assertTrue(printed, printed.matches("(?s).*server: GET /api/v2/verification/status/[\\w-]{32} -> 200 \\{\"error\":false,\"data\":\\{\"status\":\"verification.accepted\".*"));
    }

    @Test
    public void eidvOneIdLinkHandsOffToTheBrowserAndEndsPending() throws Exception {
        // Tapping the link should end the job at once as pending, handing the Dart side the
        // browser URL with its request id.
        String printed = DartSide.play(start("", "\"reference\":\"test-eidv-handoff\",\"ekyc\":{}"),
                "permission grant", "wait 2000", "web load", "web tap Continue with OneID", "wait 1000");
        assertTrue(printed, printed.matches("(?s).*reply shuftipro_sdk start: \\{reference=test-eidv-handoff, event=request.pending, "
                + "message=Continue in your browser to complete verification., url=https://verify.oneid.uk/authorize\\?request_id=[\\w-]{32}}.*"));
    }

    @Test
    public void riskAssessmentPageTakesTheCameraAndFilesAndItsReportedVerdictEndsWithTheFinalResult() throws Exception {
        // Each file-field tap opens the code's file chooser, and the following result line answers
        // it with an example file.
        String printed = DartSide.play(start("\"riskAssessment\":true,", "\"reference\":\"test-ra\",\"redirect_url\":\"https://verify.example/thanks\","
                + "\"document\":{\"supported_types\":[\"passport\"]},\"face\":{}"),
                "permission grant", "wait 2000", "web load", "web tap document", "result examples/document.png",
                "web tap face", "result examples/photo.png", "web tap Submit", "wait 2000");
        assertTrue(printed, printed.contains("web: camera granted to the page: android.webkit.resource.VIDEO_CAPTURE"));
        assertTrue(printed, printed.contains("web: file chooser for face -> file://"));
        assertTrue(printed, printed.contains("AndroidBridge.onPostMessage({\"verification_status\":\"verification.declined\",\"reference\":\"test-ra\"})"));
        assertTrue(printed, printed.contains("server: POST /sdk/request/status/ -> 200 {\"reference\":\"test-ra\",\"event\":\"verification.declined\""));
        // A face result of 0 beside a document result of 1 gives a declined verdict overall.
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {reference=test-ra, verification_data={\"face\":{},\"document\":{}}, "
                + "verification_result={\"face\":0,\"document\":1}, event=verification.declined"));
    }

    @Test
    public void riskAssessmentPageWithoutAnAnswerForThirtySecondsHidesTheLoader() throws Exception {
        // 31000 ms is one second past the thirty seconds in the test's name.
        String printed = DartSide.play(start("\"riskAssessment\":true,", "\"reference\":\"test-ra-timeout\",\"document\":{}"),
                "permission grant", "wait 2000", "views", "web hold 31000", "views");
        // Splits the log at the first line printed by the hold, so the first views dump falls
        // before it and the second after.
        String before = printed.substring(0, printed.indexOf("gets no answer")), after = printed.substring(printed.indexOf("gets no answer"));
        assertTrue(printed, before.contains("\"Please wait\""));
        assertFalse(printed, after.contains("\"Please wait\""));
    }
}
