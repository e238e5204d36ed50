/*
 * Click handler for a manual retake. It raises the retake flag, then publishes the camera or the
 * video fragment name, chosen by the upload view model's mode.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class ManualCaptureListener(private val fragment: UploadFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The flag is set before the fragment value changes, so it is already true when the new
        // screen is published.
        fragment.mainViewModel.isRetakeRequested = true

        when (fragment.viewModel.mode) {
            "image_only" -> {
                fragment.mainViewModel.fragmentLiveData.value = "FRAG_CAMERA"
            }
            "video_only" -> {
                fragment.mainViewModel.fragmentLiveData.value = "FRAG_VIDEO"
            }
            else -> {
                fragment.mainViewModel.fragmentLiveData.value = "FRAG_CAMERA"
            }
        }
    }
}
