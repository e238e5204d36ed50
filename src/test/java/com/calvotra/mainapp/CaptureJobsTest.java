/*
 * Runs end-to-end capture scenarios as DartSide scripts and checks the printed log. Each test
 * starts a one-service live capture, plays permission grants, taps, waits and camera frames, then
 * asserts on the joined output: socket verdicts, view dumps, the server's logged replies and the
 * final reply to the start call. A wait line with a view name ends early once that view shows, and
 * each camera line hands one picture to the screen's image analysis through CameraDevice.
 */
package com.calvotra.mainapp;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The SDK's live capture jobs as the Dart side starts them, against the stand-in servers; the camera is
 * CameraDevice, which hands the screen's image analysis frames made from picture files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureJobsTest {
    /** The Dart side's start call for a live capture of one service; the server takes each reference once. */
    private static String start(String reference, String service) {
        // Builds the start JSON by concatenation with GB, EN and any verification mode, online
        // allowed and offline not; only the document service also pins supported_types to id_card.
        return "call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"" + reference + "\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"any\","
                + "\"" + service + "\":{" + (service.equals("document") ? "\"supported_types\":[\"id_card\"]," : "")
                + "\"allow_online\":\"1\",\"allow_offline\":\"0\"}},\"config\":{}}";
    }

    @Test
    public void documentSidesAreTakenOnTheMlSocketsAnswersThenRetakenAndUploaded() throws Exception {
        // Front side: photo.png, then document.png; back side: document.png; then Retake and the
        // front is captured again before Continue and Done. A wait naming a view, such as Back
        // side, stops as soon as it shows, capped at 10000 ms.
        String printed = DartSide.play(start("test-capture-document", "document"), "permission grant", "wait 2000", "tap sp_v6", "wait 2000",
                "tap tv_supportedType", "wait 1000", "tap Id Card", "wait 2000",
                "camera examples/photo.png", "wait 1000", "camera examples/document.png", "wait 10000 Back side", "views",
                "camera examples/document.png", "wait 10000 Retake", "views", "tap Retake", "wait 2000",
                "camera examples/photo.png", "wait 1000", "camera examples/document.png", "wait 10000 Continue", "tap Continue",
                "wait 10000 Done", "tap Done", "wait 1000");
        // (?s) lets .* cross newlines, so every fragment must appear in this order anywhere in the
        // log; the server reply's opening braces are escaped because { starts a quantifier.
        assertTrue(printed, printed.matches("(?s).*socket autocapture document front declined frame_blank.*"
                + "socket autocapture document front accepted.*tv_model MaterialTextView \"Back side\".*"
                + "socket autocapture document back accepted.*sp_v2 MaterialTextView \"\uD83C\uDDEC\uD83C\uDDE7  Id Card / Front side\".*"
                + "sp_v8 MaterialButton \"Retake\".*socket documenttwo frame for test-capture-document.*"
                + "server: POST / -> 200 \\{\"error\":false,\"message\":\"Proofs received\",\"services\":\\{\"document\":\"accepted\"}}.*"
                + "\"name\":\"additional_proof\".*"));
        // Checked with contains, so braces need no escaping; the reply carries the selected type,
        // the lower-cased country and the accepted event.
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {reference=test-capture-document, verification_data="
                + "{\"document\":{\"selected_type\":\"id_card\",\"country\":\"gb\"}}, verification_result={\"document\":1}, event=verification.accepted"));
    }

    @Test
    public void faceAcceptedThreeTimesIsUploadedAtOnce() throws Exception {
        String printed = DartSide.play(start("test-capture-face", "face"), "permission grant", "wait 2000", "tap sp_v6", "wait 3000",
                "camera examples/document.png", "wait 5000", "views");
        assertTrue(printed, printed.contains("socket autocapture face front accepted"));
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Proofs received\",\"services\":{\"face\":\"accepted\"}}"));
        // No Retake button in the view dump shows no preview screen was offered before the upload.
        assertTrue(printed, !printed.contains("MaterialButton \"Retake\""));
    }

    @Test
    public void faceCaptureGoesOnAfterTheUserLeavesTheAppAndComesBack() throws Exception {
        // A home line with no duration pauses and stops the activity, idles zero ms and brings it
        // back before the frame arrives.
        String printed = DartSide.play(start("test-capture-home", "face"), "permission grant", "wait 2000", "tap sp_v6", "wait 3000",
                "home", "camera examples/document.png", "wait 5000");
        assertTrue(printed, printed.contains("server: POST / -> 200 {\"error\":false,\"message\":\"Proofs received\",\"services\":{\"face\":\"accepted\"}}"));
    }

    @Test
    public void instructionSheetThatClosedItselfWhileTheUserWasAwayStaysClosed() throws Exception {
        // The first home keeps the app away for 6000 ms of looper time, so the screen's timers run
        // meanwhile; the second leaves and returns at once before the views are dumped.
        String printed = DartSide.play(start("test-capture-away", "face"), "permission grant", "wait 2000", "tap sp_v6", "wait 1000",
                "home 6000", "home", "views");
        // The capture button shown with no design_bottom_sheet means the sheet did not reopen on
        // return.
        assertTrue(printed, printed.contains("sp_ac_capture_button") && !printed.contains("design_bottom_sheet"));
    }

    @Test
    public void manualCaptureShowsThePreviewAndContinueUploadsTheFrame() throws Exception {
        // photo.png alone gets the blank verdict, so the capture is taken by tapping
        // sp_ac_capture_button.
        String printed = DartSide.play(start("test-capture-manual", "face"), "permission grant", "wait 2000", "tap sp_v6", "wait 3000",
                "camera examples/photo.png", "wait 2000", "tap sp_ac_capture_button", "wait 2000", "views", "tap Continue", "wait 3000");
        // The preview's Retake button comes first, then the server's declined face verdict after
        // Continue.
        assertTrue(printed, printed.matches("(?s).*socket autocapture face front declined frame_blank.*"
                + "sp_v8 MaterialButton \"Retake\".*"
                + "server: POST / -> 200 \\{\"error\":false,\"message\":\"Proofs received\",\"services\":\\{\"face\":\"declined\"}}.*"));
    }
}
