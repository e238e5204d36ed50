/*
 * Delivers an OCR-fields response to LiveData observers. The parsed ServiceOCRData becomes a
 * ShuftiResult.Success, and a missing body becomes a ShuftiResult.Error.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.serviceOCRModel.ServiceOCRData
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class OcrFieldsSuccess(
    private val response: Response<ServiceOCRData>, private val liveData: MutableLiveData<Any>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = response.body()
        // Retrofit's body() is null for unsuccessful responses, so those reach the else branch.
        // There the same fixed text is reported through SPUtils and used as the error message.
        if (data != null) {
            liveData.postValue(ShuftiResult.Success(data))
        } else {
            SPUtils.sendErrorResponceToSentry("Api  body null")
            liveData.postValue(ShuftiResult.Error(Exception("Api  body null")))
        }
    }
}
