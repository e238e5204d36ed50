/*
 * Posts a failed retry response's error-body text as an Error; with no error body the message is
 * null.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import retrofit2.Response

internal fun serviceRetryErrorBody(response: Response<*>, data: MutableLiveData<ShuftiResult<*>>) {
    data.postValue(ShuftiResult.Error(Exception(response.errorBody()?.string())))
}
