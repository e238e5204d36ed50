/*
 * Turns one camera ImageProxy into a rotated bitmap on the fragment. The image becomes JPEG bytes,
 * which are decoded and then rotated by the frame's rotation degrees. The result is stored as
 * completeFrame, and toBitmap is called, only while the fragment is added and has fewer than two
 * accepted documents. Exceptions are swallowed.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.BitmapFactory
import androidx.camera.core.ImageProxy

class FrameAnalysisTask(private val fragment: AutoCaptureFragment, private val proxy: ImageProxy
    ){
    fun run() {
        try {
            // The proxy is closed exactly once, by the finally block
            val mediaImage = try {
                proxy.image
            } catch (e: Exception) {
                // Returning here still runs the finally block, so the proxy is closed.
                return
            }

            // A null image leaves capturedImageBytes null, so decoding is skipped.
            fragment.capturedImageBytes = mediaImage?.let { fragment.toJpegImage(it) }

            fragment.capturedImageBytes?.let { imageBytes ->
                fragment.backBitmap2 = BitmapFactory.decodeByteArray(
                    imageBytes,
                    0,
                    imageBytes.size
                )
                if (fragment.backBitmap2 != null && fragment.backBitmap2!!.isRecycled.not()) {
                    val rotatedBitmap = fragment.rotateBitmap(
                        fragment.backBitmap2!!,
                        proxy.imageInfo.rotationDegrees.toFloat()
                    )
                    // Frames are kept only while isAdded holds and fewer than two documents are
                    // accepted.
                    if (fragment.isAdded && fragment.acceptedDocumentCount < 2) {
                        fragment.completeFrame = rotatedBitmap
                        fragment.toBitmap()

                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            proxy.close()
        }
    }
}
