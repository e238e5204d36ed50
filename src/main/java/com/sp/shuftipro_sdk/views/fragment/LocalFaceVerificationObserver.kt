/*
 * Only when local face verification is enabled, registers an observer that ties capture readiness
 * to the background-check flag.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.DataClass
import com.sp.shuftipro_sdk.utilities.SPUtils

internal fun AutoCaptureFragment.observeLocalFaceVerification() {
    if (DataClass.enableLocalFaceVerification) {
        viewModel.backgroundCheckLiveData.observe(viewLifecycleOwner) {
            SPUtils.printLog("isInternetPopUpDisplayed", "isInternetPopUpDisplayed $it")
            // Null values are ignored; a false value clears readiness and then sends the proof to
            // the local kit.
            it?.let {
                if (it) {
                    isCaptureReady = true
                } else {
                    isCaptureReady = false
                    sendProofToLocalKit()
                }
            }
        }
    }
}
