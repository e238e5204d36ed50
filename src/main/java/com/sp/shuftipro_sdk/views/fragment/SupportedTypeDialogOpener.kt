/*
 * Click handler that opens the supported-type picker only on the front side, in camera mode, and
 * only when no type was preselected. Closing the dialog sets isCaptureReady to true.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class SupportedTypeDialogOpener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.currentSide == "FRONT_SIDE" && fragment.isCameraModeHidden.not() && fragment.viewModel.isSupportedTypePreselected.not()) {
            val dialog = SupportedTypesFragment()
            dialog.show(fragment.requireActivity().supportFragmentManager, "SupportedTypeDialogFragment")

            dialog.onCloseCallback = { fragment.isCaptureReady = true }
            // A true selection reconfigures the UI and reopens the instruction sheet. Every result
            // resets the capture and face flags, and auto capture is re-enabled only for a
            // non-null, uncancelled captureJob.
            dialog.onSelectCallback = {
                if (it) {
                    fragment.configureUiForState()
                    fragment.initializeInstructionBottomSheet(true)
                }
                fragment.isCaptureReady = false
                fragment.faceDetectedFlag = false

                if (fragment.captureJob?.isCancelled == false) {
                    fragment.isAutoCaptureEnabled = true
                }
            }
        }
    }
}
