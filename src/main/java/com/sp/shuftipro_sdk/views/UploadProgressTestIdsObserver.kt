/*
 * Observer of the upload loader flag. While the loader shows, the keyboard is hidden and test ids
 * are disabled. Once it is hidden, test ids come back on, except on the result, OCR, retry and
 * persistent screens, where they are left off.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.hideKeyboard

internal class UploadProgressTestIdsObserver(private val activity: ShuftiProMainActivity): ((Boolean) -> Unit) {
    override fun invoke(showLoader: Boolean) {
        SPUtils.printLog(TAG, "showLoader $showLoader")
        if (showLoader) {
            activity.hideKeyboard()
            SPUtils.setTestIdEnable(activity.viewModel, false)
        } else {
            if (
                activity.viewModel.fragmentLiveData.value != "FRAG_RESULT" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_OCR" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_RETRY" &&
                activity.viewModel.fragmentLiveData.value != "FRAG_PERSISTENT"
            ) {
                SPUtils.setTestIdEnable(activity.viewModel, true)
            }
        }
    }
}
