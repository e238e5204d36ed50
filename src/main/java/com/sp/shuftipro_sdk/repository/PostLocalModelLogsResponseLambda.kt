// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.OcrRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import com.sp.shuftipro_sdk.utilities.SPUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * Suspend lambda that turns a Retrofit response into a LiveData update: a non-null body is posted
 * as ShuftiResult.Success, and a null body is only reported to Sentry.
 */
internal class PostLocalModelLogsResponseLambda(private val response: Response<OcrRequestResponse?>, private val liveData: MutableLiveData<ShuftiResult<*>>, completion: Continuation<Any?>?) : SuspendLambda(
    2,
    completion
), (Any?, Any?) -> Any? {
    var scope: CoroutineScope? = null
    /**
     * Copies response and liveData into a fresh instance bound to the given completion and keeps
     * the first argument as its scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val localModelLogsResponseLambda = PostLocalModelLogsResponseLambda(this.response, this.liveData, completion as Continuation<Any?>)
        localModelLogsResponseLambda.scope = value as CoroutineScope?
        return localModelLogsResponseLambda
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PostLocalModelLogsResponseLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val response: OcrRequestResponse? =
            this.response.body()
        // a is Unit when a value was posted and null otherwise, and that null selects the Sentry
        // branch below.
        val a: Unit? =
            if (response != null) {
                val shuftiResult = ShuftiResult.Success(response)
                liveData.postValue(shuftiResult)
                Unit
            } else {
                null
            }

        // For example an unsuccessful response, for which Retrofit's body() is null, posts
        // nothing, so liveData observers receive no value for this call.
        if (a == null) {
            SPUtils.sendErrorResponceToSentry("Api  body null")
        }
        return Unit
    }
}
