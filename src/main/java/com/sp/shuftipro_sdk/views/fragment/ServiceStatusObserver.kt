/*
 * Handles the service-status request. Loading shows the please-wait message with upload progress
 * on, and Error only turns progress off. Success turns progress off, shows the loader and builds
 * the fragment's pages from the response.
 */
package com.sp.shuftipro_sdk.views.fragment

import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.eddModel.EddReponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import com.sp.shuftipro_sdk.views.fragment.ScreenLog.TAG

class ServiceStatusObserver(private val fragment: EddFragment) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        SPUtils.printLog(TAG, "ServiceStatus Api $it")
        when (it) {
            is ShuftiResult.Success<*> -> {
                fragment.mainViewModel.setUploadProgress(false)
                fragment.mainViewModel.showLoader()
                (it.data as EddReponse).data?.data?.let { eddPages ->
                    fragment.configurePages(eddPages)
                }
            }

            is ShuftiResult.Error -> {
                fragment.mainViewModel.setUploadProgress(false)
            }

            is ShuftiResult.Loading<*> -> {
                fragment.mainViewModel.loadingMessageLiveData.postValue("SHOW_PLEASE_WAIT_LOADING")
                fragment.mainViewModel.setUploadProgress(true)
            }
        }
    }
}
