// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Suspend lambda that reads the body of a Retrofit response; it takes no LiveData, and a null body
 * is reported to Sentry.
 */
internal class PostServiceRequestWithMultiPartResponseLambda(private val response: Response<ServiceRequestResponse?>, completion: Continuation<Any?>?) : SuspendLambda(
    2,
    completion
), (Any?, Any?) -> Any? {
    var scope: CoroutineScope? = null
    /**
     * Copies the response into a fresh instance bound to the given completion and keeps the first
     * argument as scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val multiPartResponseLambda = PostServiceRequestWithMultiPartResponseLambda(this.response, completion as Continuation<Any?>)
        multiPartResponseLambda.scope = value as CoroutineScope?
        return multiPartResponseLambda
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs the body at once on a fresh instance, passing a successful Unit result.
        return (create(p1, p2 as Continuation<*>) as PostServiceRequestWithMultiPartResponseLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed resume result before the body is read.
        result.getOrThrow()
        val response: ServiceRequestResponse? =
            this.response.body()
        if (response != null) {
            val shuftiResult = ShuftiResult.Success(response)
            throw NullPointerException()
        }
        // Reached only when body() is null, for example on an unsuccessful response; the lambda
        // then returns Unit without producing a result.
        SPUtils.sendErrorResponceToSentry("Api  body null")
        return Unit
    }
}
