/*
 * Copies the request's custom country into DataClass, then disables the button unless the fragment
 * is the loader, OCR or retry screen or loading is to continue.
 */
package com.sp.shuftipro_sdk.views

import com.sp.shuftipro_sdk.models.DataClass

internal suspend fun syncCountryFromRequest(activity: ShuftiProMainActivity, fragmentTag: String) {
    val request = activity.viewModel.verificationData.data?.request
    val customCounty = request?.customCounty
    if (customCounty != null)
        DataClass.country = customCounty
    if (fragmentTag != "FRAG_LOADER" && fragmentTag != "FRAG_OCR" && fragmentTag != "FRAG_RETRY" &&
        activity.viewModel.keepContinueLoading.not()) {
        activity.viewModel.buttonEnabledLiveData.postValue(false)
    }
}
