/*
 * Posts Success with the VerificationData body of a new-language response, or an Error when the
 * body is null.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal suspend fun handleNewLanguageResponse(
    context: CoroutineScope,
    response: Response<VerificationData?>, newLanguageResponseData: MutableLiveData<ShuftiResult<*>>
) {

    if (response?.body() != null) {
        newLanguageResponseData.postValue(ShuftiResult.Success(response.body()!!))

    } else {
        // Retrofit leaves body() null on non-2xx replies; these get one fixed message, reported
        // and posted, without reading the error body.
        SPUtils.sendErrorResponceToSentry("Api  body null")
        newLanguageResponseData.postValue(ShuftiResult.Error(Exception("Api  body null")))
    }
}
