/*
 * Observer of a loading flag (logged as continueButtonLoading). While the flag is true, the
 * keyboard is hidden and test ids are disabled. Once it is false, test ids come back on, except on
 * the result, OCR, retry and persistent screens, where they are left as they are.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.hideKeyboard

internal class ButtonLoadingTestIdsObserver(
    private val activity: ShuftiProMainActivity
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        SPUtils.printLog(TAG, "continueButtonLoading $loading")
        if (loading) {
            hideKeyboard(activity)
            SPUtils.setTestIdEnable(activity.viewModel, false)
        } else if (activity.viewModel.fragmentLiveData.value == "FRAG_RESULT" || activity.viewModel.fragmentLiveData.value == "FRAG_OCR" ||
            activity.viewModel.fragmentLiveData.value == "FRAG_RETRY" ||
            activity.viewModel.fragmentLiveData.value == "FRAG_PERSISTENT"
        ) {
        } else SPUtils.setTestIdEnable(activity.viewModel, true)
    }
}
