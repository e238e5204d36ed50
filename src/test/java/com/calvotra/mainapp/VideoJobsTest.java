package com.calvotra.mainapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The SDK's video job as the Dart side starts it, against the stand-in servers; the camera is CameraDevice,
 * which records a clip from a video file into the recording that the screen started with CameraX.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {
    @Test
    public void faceVideoRecordedOnceIsReviewedAndUploaded() throws Exception {
        String printed = DartSide.play("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"test-video-face\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"video_only\","
                + "\"face\":{\"allow_online\":\"1\",\"allow_offline\":\"0\"}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 3000", "tap Continue", "wait 1000",
                "tap iv_button_capture", "wait 1000", "record examples/video.mp4", "wait 3000", "tap iv_button_capture", "wait 3000", "views",
                "tap Continue", "wait 4000", "tap Done", "wait 2000");
        assertTrue(printed, printed.matches("(?s).*\"screen\":\"FRAG_VIDEO\".*sp_v5 MaterialButton \"Retake\".*"
                + "sliderVideoPreview VideoPlayerView.*"
                + "server: POST / -> 200 \\{\"error\":false,\"message\":\"Proofs received\",\"services\":\\{\"face\":\"accepted\"}}.*"));
        assertTrue(printed, printed.contains("reply shuftipro_sdk start: {reference=test-video-face, verification_data={\"face\":{}}, "
                + "verification_result={\"face\":1}, event=verification.accepted"));
    }

    /** The camera records no clip, so CameraX's Finalize is an error: the file reaches no review, the camera view stays. */
    @Test
    public void recordingFinalizedWithErrorIsNotReviewed() throws Exception {
        String printed = DartSide.play("call shuftipro_sdk start {\"clientId\":\"demo-client\",\"secretKey\":\"demo-secret\","
                + "\"request\":{\"reference\":\"test-video-none\",\"country\":\"GB\",\"language\":\"EN\",\"verification_mode\":\"video_only\","
                + "\"face\":{\"allow_online\":\"1\",\"allow_offline\":\"0\"}},\"config\":{}}",
                "permission grant", "wait 2000", "tap sp_v6", "wait 3000", "tap Continue", "wait 1000",
                "tap iv_button_capture", "wait 3000", "tap iv_button_capture", "wait 3000", "views");
        assertTrue(printed, printed.contains("iv_button_capture AppCompatImageView"));
        assertFalse(printed, printed.contains("MaterialButton \"Retake\"") || printed.contains("sliderVideoPreview"));
    }
}
