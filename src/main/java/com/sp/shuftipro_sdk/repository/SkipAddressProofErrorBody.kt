/*
 * Reports a failed skip-address-proof response to Sentry, then posts its error-body text as an
 * Error result.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal fun skipAddressProofErrorBody(response: Response<*>, data: MutableLiveData<ShuftiResult<*>>) {
    // With no error body this yields the text "null" rather than null.
    val errResponse = response.errorBody()?.toString() + ""
    SPUtils.sendErrorResponceToSentry(errResponse)
    data.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
}
