/*
 * Sends a frame through sendFrameToNsSocket. It sends completeFrame directly on the calling
 * thread, or posts to the preview view to send faceBitmap when useFaceFrame is true and
 * completeFrame otherwise.
 */
package com.sp.shuftipro_sdk.views.fragment

class SendFrameTask(private val useSocketFrame: Boolean, private val fragment: AutoCaptureFragment) {
    companion object {
        fun sendFrame(fragment: AutoCaptureFragment) {
            if (fragment.binding.useFaceFrame == true) {
                // A null faceBitmap sends nothing.
                fragment.faceBitmap?.let {
                    fragment.sendFrameToNsSocket(it)
                }
            } else {
                fragment.sendFrameToNsSocket(fragment.completeFrame!!)
            }
        }
    }

    fun run() {
        if (useSocketFrame) {
            fragment.sendFrameToNsSocket(fragment.completeFrame!!)
        } else {
            fragment.binding.previewView.post { sendFrame(fragment) }
        }
    }
}
