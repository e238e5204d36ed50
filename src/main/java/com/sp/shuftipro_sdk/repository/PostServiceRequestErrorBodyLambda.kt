// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ServiceRequestResponse
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import retrofit2.Response

/**
 * Two-argument suspend lambda that posts a ShuftiResult.Error built from the raw error body of a
 * Retrofit response to liveData.
 */
internal class PostServiceRequestErrorBodyLambda(private val response: Response<ServiceRequestResponse?>, private val liveData: MutableLiveData<ShuftiResult<*>>, completion: Continuation<Any?>?) : SuspendLambda(
    2,
    completion
), (Any?, Any?) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PostServiceRequestErrorBodyLambda(this.response, this.liveData, completion as Continuation<Any?>)
    }

    /**
     * Builds a fresh instance through create and runs its body at once with a successful Unit
     * result.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PostServiceRequestErrorBodyLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // errorBody()?.string() reads the whole error body into a String on the calling thread;
        // with no error body the Exception gets a null message.
        val shuftiResult = ShuftiResult.Error(
            Exception(
            this.response.errorBody()?.string()
        ))
        // postValue may be called off the main thread; if several values are posted before it
        // runs, observers see only the last.
        liveData.postValue(shuftiResult)
        return Unit
    }
}
