/*
 * Wraps a successful HTTP response into a success or error result holding a ServiceRetryResponse,
 * inside a coroutine. create makes a new instance with the same response, bound to the given
 * continuation, and records the scope argument; invoke runs that instance immediately with a
 * success result. A non-null body becomes a success result, while a null body becomes an error
 * result whose message includes the error body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import com.sp.shuftipro_sdk.models.ServiceRetryResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class SendCrashReportResponse(private val response: Response<*>, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var scope: CoroutineScope? = null
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        val sendCrashReportResponse = SendCrashReportResponse(response, p2 as Continuation<Any?>)
        // The first argument must be a CoroutineScope or this cast throws ClassCastException.
        sendCrashReportResponse.scope = p1 as CoroutineScope
        return sendCrashReportResponse
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        (create(p1, p2) as SendCrashReportResponse).invokeSuspend(Result.success(Unit))
        throw NullPointerException()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed resumption is rethrown before the body is inspected.
        result.getOrThrow()
        val coroutineScope = this.scope
        // A non-null body that is not a ServiceRetryResponse throws ClassCastException instead of
        // reaching the else branch.
        val body = response.body() as ServiceRetryResponse?
        if (body != null){
            val response: ShuftiResult<ServiceRetryResponse?> = ShuftiResult.Success(body)
            throw NullPointerException()
        }else{
            // The message is the fixed prefix followed by the error body's toString(), which does
            // not read the body stream.
            val exception = Exception("response error body : " + response.errorBody().toString())
            val response: ShuftiResult<ServiceRetryResponse?> = ShuftiResult.Error(exception)
            throw NullPointerException()
        }
    }
}
