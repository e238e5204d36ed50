/*
 * Maps a consent API reply to a LiveData result: a non-null body is posted as Success, while a
 * null body is reported to Sentry and posted as an Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.consentModel.ConsentData
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun handleConsentResponse(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<ConsentData>>
) {
    // A non-null body of any other type throws ClassCastException here instead of reaching the
    // Error branch.
    val body = response.body() as ConsentData?
    if (body != null) {
        liveData.postValue(ShuftiResult.Success(body))
    } else {
        SPUtils.sendErrorResponceToSentry("Api  body null")
        liveData.postValue(ShuftiResult.Error(Exception("Api  body null")))
    }
}
