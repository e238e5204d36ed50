/*
 * Posts a ShuftiResult to the LiveData from a Retrofit encrypted-ID response. A non-null body
 * becomes Success; otherwise an Error carries the error-body text, which is also sent to SPUtils.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal suspend fun handleEncryptedIdResponse(
    context: CoroutineScope,
    response: Response<EncryptedID?>, encryptedID: MutableLiveData<ShuftiResult<*>>
) {
    SPUtils.printLog(TAG, "${response.body()}")
    if (response.body() != null) {
        val successData = ShuftiResult.Success(response.body()!!)
        encryptedID.postValue(successData)
    } else {

        // The text is read once and reused, since string() consumes the body; with no error body
        // the text is "null".
        val errorText = response.errorBody()?.string().toString()
        SPUtils.sendErrorResponceToSentry(errorText)
        var error = ShuftiResult.Error(Exception(errorText))
        encryptedID.postValue(error)

    }
}
