/*
 * Reports a failed response's error body through SPUtils, then posts an Error whose message is the
 * error-body text, or null when there is no body.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import retrofit2.Response

internal suspend fun handleFlutterVersionError(
    response: Response<*>, statusResponseData: MutableLiveData<ShuftiResult<*>>
) {
    SPUtils.sendErrorResponceToSentry("${response.errorBody()}" + "")
    var error =
        ShuftiResult.Error(Exception(response.errorBody()?.string()))
    statusResponseData.postValue(error)
}
