/*
 * Passes the EncryptedID from a single web SDK response to
 * SingleSdkApiCallListener.verificationStatus. When the body is missing, it sends an Exception to
 * the same method instead. Results go through this listener rather than LiveData.
 */
package com.sp.shuftipro_sdk.repository

import com.sp.shuftipro_sdk.listener.SingleSdkApiCallListener
import com.sp.shuftipro_sdk.models.shuftiproModel.encryptedIDDataModel.EncryptedID
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class SingleWebSdkSuccess(
    private val response: Response<EncryptedID>,
    private val listener: SingleSdkApiCallListener,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SPUtils.printLog(TAG, "${response.body()}")

        val id = response.body()
        if (id != null) {
            listener.verificationStatus(id)
        } else {
            SPUtils.sendErrorResponceToSentry("${response.errorBody()}")
            // The message is the error body's string form, or "null" when there is no error body.
            listener.verificationStatus(Exception("${response.errorBody()}"))
        }

    }
}
