// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import retrofit2.Response

/**
 * Two-argument suspend lambda holding a Retrofit response whose error body it turns into a
 * ShuftiResult.Error; unlike the other error-body lambda it takes no LiveData.
 */
internal class PostServiceRequestWithMultiPartErrorBodyLambda(private val response: Response<ServiceRequestResponse?>, completion: Continuation<Any?>?) : SuspendLambda(
    2,
    completion
), (Any?, Any?) -> Any? {
    /**
     * Copies the response into a fresh instance bound to the given completion; the first argument
     * is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PostServiceRequestWithMultiPartErrorBodyLambda(this.response, completion as Continuation<Any?>)
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        (create(
            p1,
            p2 as Continuation<*>
        ) as PostServiceRequestWithMultiPartErrorBodyLambda).invokeSuspend(
            Result.success(Unit)
        )
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed resume result before the error body is read.
        result.getOrThrow()
        // With no error body, errorBody()?.string() yields null and the Exception has a null
        // message.
        val shuftiResult = ShuftiResult.Error(
            Exception(
            this.response.errorBody()?.string()
        ))
        throw NullPointerException()
    }
}
