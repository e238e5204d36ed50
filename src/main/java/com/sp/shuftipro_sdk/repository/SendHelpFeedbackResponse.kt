/*
 * Hands the result of a help or feedback request to a LiveData observer inside a coroutine. create
 * builds a new instance with the same response and LiveData bound to the supplied continuation and
 * keeps the scope argument; invoke runs that instance straight away with a success result. The
 * body logs the response body, then posts a success result for a non-null ServiceRetryResponse
 * body, or logs the error body and posts an error result when the body is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class SendHelpFeedbackResponse(private val response: Response<*>,private val liveData: MutableLiveData<Any?>, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        var sendHelpFeedbackResponse = SendHelpFeedbackResponse(response, liveData, completion as Continuation<Any?>)
        // A first argument that is not a CoroutineScope fails this cast.
        sendHelpFeedbackResponse.scope = value as CoroutineScope
        return sendHelpFeedbackResponse
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any {
        return (create(value, completion) as SendHelpFeedbackResponse).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // Rethrows a failed resumption, so neither the log line nor any result is produced.
        result.getOrThrow()
        var coroutineScope = this.scope
        // response.body() is null-safe here because toString() on a null receiver returns the text
        // "null".
        SPUtils.printLog(TAG,response.body().toString())
        // A non-null body of another type throws ClassCastException rather than going to the error
        // branch.
        val body = response.body() as ServiceRetryResponse?
        if (body != null){

            var liveData = liveData
            liveData.postValue(ShuftiResult.Success(body))
        }else{
            SPUtils.sendErrorResponceToSentry(response.errorBody().toString() + "")
            // Unlike the null-body branches of the other success handlers, this one always posts a
            // value, so the observer is told about the failure.
            liveData.postValue(ShuftiResult.Error(Exception(response.errorBody().toString())))
        }
        return Unit
    }
}
