/*
 * Handles an OTP verification reply: a JSON body is mapped with Gson to VerifyOtpResponse, stored
 * in the caller's ref and posted as Success; with no body, the error body is sent to Sentry and an
 * Error is posted from the main dispatcher.
 */
package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.models.VerifyOtpResponse
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

// The log tag is private to IShuftiRepositoryImp.kt, so the caller passes it in.
internal suspend fun handleVerifyOtpResponse(
    tag: String,
    response: Response<JsonObject>,
    finalResponseRef: kotlin.jvm.internal.Ref.ObjectRef<VerifyOtpResponse?>,
    liveData: MutableLiveData<ShuftiResult<VerifyOtpResponse>>
) {
    SPUtils.printLog(tag, "${response.body()}")
    response.body()?.let { json ->
        val parsed = Gson().fromJson(json, VerifyOtpResponse::class.java)
        // The ref lets the caller read the parsed result after this suspend call returns; the
        // error path leaves it unchanged.
        finalResponseRef.element = parsed
        liveData.postValue(ShuftiResult.Success(parsed))
    } ?: run {
        SPUtils.sendErrorResponceToSentry("${response.errorBody()}")
        withContext(Dispatchers.Main) { postVerifyOtpErrorOnMain(response, liveData) }
    }
}
