/*
 * Resets capture state on the fragment: clears blur and face detection, derives capture readiness
 * from local face verification, and may re-enable auto-capture and disable the capture button.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.DataClass

internal class InitializeInstructionBottomSheetCallback(private val fragment: AutoCaptureFragment) :
    (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.isBlurred = false
        if (DataClass.enableLocalFaceVerification) {
            if (fragment.viewModel.isLocalFaceVerified.value == true) fragment.isCaptureReady =
                true else fragment.isCaptureReady = false
        } else {
            fragment.isCaptureReady = false
        }
        fragment.faceDetectedFlag = false
        // A null captureJob yields null rather than false, so auto-capture is left as it was.
        if (fragment.captureJob?.isCancelled == false) {
            fragment.isAutoCaptureEnabled = true
        }
        if (fragment.viewModel.currentServiceLiveData.value == "face" && !fragment.isFlashOn) {
            fragment.enableDisableCaptureButton(false)
        }
    }
}
