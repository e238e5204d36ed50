/*
 * Posts an Error whose message is the failed response's error-body text, or null when there is no
 * error body.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

internal suspend fun handleVerificationStatusError(
    response: Response<*>, statusResponseData: MutableLiveData<ShuftiResult<*>>
) {
    var error =
        ShuftiResult.Error(Exception(response.errorBody()?.string()))
    statusResponseData.postValue(error)
}
