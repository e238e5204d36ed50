/*
 * Turns a failed HTTP response into an error value for a LiveData observer inside a coroutine.
 * create copies the captured response and LiveData into a new instance bound to the given
 * continuation, and invoke runs that copy's body at once with a success result. The body logs the
 * error body, then posts an error result whose message is the error body's text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class SaveProgressEddDataError(private val response: Response<*>, private val liveData: MutableLiveData<Any?>, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return SaveProgressEddDataError(response, liveData, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (create(p1, p2) as SaveProgressEddDataError).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // Rethrows if the coroutine was resumed with a failure, so nothing is logged or posted in
        // that case.
        result.getOrThrow()
        SPUtils.sendErrorResponceToSentry(response.errorBody().toString() + "")
        // string() reads the whole error body; if errorBody() is null the exception's message is
        // null.
        val exception = java.lang.Exception(response.errorBody()?.string())
        liveData.postValue(ShuftiResult.Error(exception))
        return Unit
    }
}
