/*
 * Posts Success with the JSON body of a flutter-version response when present; otherwise it only
 * reports the error body through SPUtils and posts nothing, so observers see no update.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal suspend fun handleFlutterVersionResponse(
    context: CoroutineScope,
    response: Response<JsonObject>, statusResponseData: MutableLiveData<ShuftiResult<*>>
) {
    if (response?.body() != null) {
        statusResponseData.postValue(ShuftiResult.Success(response.body()!!))
    } else {
        SPUtils.sendErrorResponceToSentry("${response.errorBody()}" + "")
    }
}
