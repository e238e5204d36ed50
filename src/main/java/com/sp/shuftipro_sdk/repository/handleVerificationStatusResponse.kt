/*
 * Posts Success with the JSON body of a verification-status response; a null body is only reported
 * through SPUtils.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal suspend fun handleVerificationStatusResponse(
    context: CoroutineScope,
    response: Response<JsonObject>, statusResponseData: MutableLiveData<ShuftiResult<*>>
) {
    if (response?.body() != null) {
        statusResponseData.postValue(ShuftiResult.Success(response.body()!!))
    } else {
        // No Error is posted here, so observers keep their last value.
        SPUtils.sendErrorResponceToSentry("Api  body null")
    }
}
