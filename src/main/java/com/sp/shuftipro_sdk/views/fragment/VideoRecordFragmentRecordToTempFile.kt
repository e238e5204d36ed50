/*
 * Creates a temporary mp4 file in the activity's cache directory and stores its path under the
 * current side. It then starts CameraX recording into that file and right after starts the
 * fragment's countdown timer. The recording handle is kept in the fragment's recording field. Its
 * events arrive on the main executor, and Finalize leads to stopRecording(false), the same call
 * the countdown makes when it ends.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.content.ContentValues
import android.provider.MediaStore
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import com.sp.shuftipro_sdk.utilities.SPUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

/**
 * Creates the video file and starts the recording pipeline.
 */
internal class VideoRecordFragmentRecordToTempFile(
    private val frag: VideoRecordFragment,
) {
    suspend operator fun invoke() {
        val f = frag
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis())
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        }

        // The disk work runs on the IO dispatcher. Execution returns to the caller's context for
        // the camera calls that follow.
        withContext(Dispatchers.IO) {
            val outputDir = f.requireActivity().cacheDir
            try {
                f.videoFile = File.createTempFile("sp_recording", ".mp4", outputDir)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // videoFile is assigned only when createTempFile succeeds. After a thrown IOException,
        // this check sees whatever value the field held before.
        if (f.videoFile != null) {
            // Any side value other than "FRONT_SIDE" stores the path as the back side file.
            if (f.currentSide == "FRONT_SIDE") {
                f.frontSideFileName = f.videoFile!!.path
            } else {
                f.backSideFileName = f.videoFile!!.path
            }

            val outputOptions = FileOutputOptions.Builder(f.videoFile!!).build()
            f.recording = f.videoCapture.output.prepareRecording(f.requireContext(), outputOptions)
                .start(ContextCompat.getMainExecutor(f.requireActivity())) { recordEvent ->
                    when (recordEvent) {
                        is VideoRecordEvent.Start -> {
                            SPUtils.printLog(TAG, "video start")
                        }

                        is VideoRecordEvent.Finalize -> {
                            f.stopRecording(false)
                        }

                        is VideoRecordEvent.Pause -> {
                            SPUtils.printLog(TAG, "video pause")
                        }

                        is VideoRecordEvent.Status -> {
                            SPUtils.printLog(TAG, "video status")
                        }

                        is VideoRecordEvent.Resume -> {
                            SPUtils.printLog(TAG, "video resume")
                        }
                    }
                }

            // The timer starts as soon as start() returns, not on the Start event, so counting can
            // begin before the recorder reports that it has started.
            f.startCountDownTimer()
        }
    }
}
