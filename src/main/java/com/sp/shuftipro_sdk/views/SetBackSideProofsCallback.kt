package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.utilities.SPUtils

/** Called once the back side map of the current service is filled: hands it to its observers. */
internal class SetBackSideProofsCallback(private val activity: ShuftiProMainActivity) : () -> Unit {
    override fun invoke() {
        SPUtils.printLog(TAG, "backside-map-updated ${activity.viewModel.serviceParams}")
        activity.viewModel.logLiveData.postValue(activity.viewModel.serviceParams)
    }
}
