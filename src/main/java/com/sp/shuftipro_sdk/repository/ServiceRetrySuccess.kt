/*
 * Posts a retry response body as a Success result, or reports a null body to Sentry and posts an
 * Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun serviceRetrySuccess(response: Response<*>, data: MutableLiveData<ShuftiResult<*>>) {
    // A non-null body that is not a ServiceRetryResponse throws ClassCastException.
    val body = response.body() as ServiceRetryResponse?
    if (body != null) {
        data.postValue(ShuftiResult.Success(body))
    } else {
        SPUtils.sendErrorResponceToSentry("Api  body null")
        data.postValue(ShuftiResult.Error(Exception("response error body : " + response.errorBody())))
    }
}
