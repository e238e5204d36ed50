/*
 * Sends the fragment's latest full frame, if one exists, to the socket from the fragment's
 * lifecycle scope.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class InitiateSocketCallback(private val fragment: AutoCaptureFragment) :
    (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        fragment.completeFrame?.let {
            fragment.lifecycleScope.launch {
                if (fragment.viewModel.currentServiceLiveData.value == "face") {
                    fragment.sendFrameToNsSocket(it)
                } else {
                    // Non-face services post the send to the preview view's message queue.
                    fragment.binding.cameraPreview.post { fragment.sendFrameOrCapture(it) }
                }
            }
        }
    }
}

private fun AutoCaptureFragment.sendFrameOrCapture(completeFrame: Bitmap) {
    // Null counts as false; a null faceBitmap means nothing is sent.
    if (binding.useFaceBitmap == true) {
        faceBitmap?.let { sendFrameToNsSocket(it) }
    } else {
        sendFrameToNsSocket(completeFrame)
    }
}
