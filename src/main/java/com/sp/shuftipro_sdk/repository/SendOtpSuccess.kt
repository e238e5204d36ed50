/*
 * Posts an OTP response body as a Success result, or reports a missing body to Sentry and posts an
 * Error instead.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun sendOtpSuccess(response: Response<*>, data: MutableLiveData<ShuftiResult<*>>) {
    SPUtils.printLog(TAG, response.body().toString())
    // A non-null body of any type other than ServiceRetryResponse throws ClassCastException here.
    val body = response.body() as ServiceRetryResponse?
    if (body != null) {
        data.postValue(
            ShuftiResult.Success(
                body
            )
        )
    } else {
        // Appending "" turns a missing error body into the text "null" rather than a null value.
        val errResponse = response.errorBody()?.toString() + ""
        SPUtils.sendErrorResponceToSentry(errResponse)
        data.postValue(
            ShuftiResult.Error(
                Exception(response.errorBody().toString())
            )
        )
    }
}
