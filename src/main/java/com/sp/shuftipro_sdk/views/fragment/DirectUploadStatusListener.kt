/*
 * Observer of upload status strings that logs each value. Only for UPLOAD_PROOF while in
 * direct-upload mode does it call setCameraLayout(true) and then empty uploadProofLiveData.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class DirectUploadStatusListener(private val fragment: AutoCaptureFragment, private val cameraFlag: Boolean) : (String) -> Unit {
    override fun invoke(it: String) {
        SPUtils.printLog(TAG, "directUploadErrorStatus $it")
        if (it == "UPLOAD_PROOF") {
            if (fragment.isDirectUpload()) {
                fragment.setCameraLayout(true, cameraFlag)
                fragment.viewModel.uploadProofLiveData.value = ""
            }
        }
    }
}
