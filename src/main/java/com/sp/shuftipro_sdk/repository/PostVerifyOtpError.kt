/*
 * Posts an OTP failure as an Error whose message is the raw error body text.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import retrofit2.Response

internal fun postVerifyOtpError(
    response: Response<*>,
    liveData: MutableLiveData<ShuftiResult<VerifyOtpResponse>>
) {
    // With no error body the message is null; string() reads the whole body, so it can be called
    // only once.
    val error = response.errorBody()?.string()
    liveData.postValue(ShuftiResult.Error(Exception(error)))
}
