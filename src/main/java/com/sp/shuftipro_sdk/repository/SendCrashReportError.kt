@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Builds an error result from a failed HTTP response's error body inside a coroutine. create
 * copies the captured response into a new instance bound to the supplied continuation, and invoke
 * runs that copy's body at once with a success result.
 */
internal class SendCrashReportError(private val response: Response<*>, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        return SendCrashReportError(response, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        (create(p1, p2) as SendCrashReportError).invokeSuspend(Result.success(Unit))
        throw NullPointerException()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed resumption is rethrown before the error body is read.
        result.getOrThrow()
        // string() reads the whole error body; a null error body gives an exception with a null
        // message.
        val response: ShuftiResult<ServiceRetryResponse?> = ShuftiResult.Error(Exception(response.errorBody()?.string()))
        throw NullPointerException()
    }

}
