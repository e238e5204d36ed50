/*
 * Handles connectivity updates. A lost connection shows the no-internet dialog and sets
 * backgroundCheckLiveData through value, so invoke must run on the main thread.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

internal class MonitorLiveConnectionObserver(
    private val activity: ShuftiProMainActivity
): (Boolean?) -> Unit {
    override fun invoke(isAvailable: Boolean?) {
        // Null is ignored. A restored connection never clears noInternetConnection here.
        isAvailable?.let {
            SPUtils.printLog(TAG, "internet available${it}")
            if (it.not()) {
                activity.showNoInternetDialog()
                activity.viewModel.backgroundCheckLiveData.value = true
            }
        }
    }
}
