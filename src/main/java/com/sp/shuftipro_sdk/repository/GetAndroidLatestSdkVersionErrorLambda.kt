// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Converts an exception raised while fetching the latest Android SDK version into an Error result
 * posted to liveData.
 */
internal class GetAndroidLatestSdkVersionErrorLambda(
    val liveData: MutableLiveData<Any?>,
    val repository: IShuftiRepositoryImp,
    val exception: Exception,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Copies liveData, repository and exception into a new instance tied to completion; no state
     * is shared with the original.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetAndroidLatestSdkVersionErrorLambda(
            liveData,
            repository,
            exception,
            completion as Continuation<Any?>
        )
    }

    /**
     * Starts the new instance's body at once with a Unit result, and returns whatever
     * invokeSuspend returns.
     */
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) =
        (create(p1, p2) as GetAndroidLatestSdkVersionErrorLambda).invokeSuspend(
            Result.success(Unit)
        )

    /**
     * Runs to the end in one step because nothing inside suspends.
     */
    override fun invokeSuspend(result: Result<Any?>) = result.let {
        /**
         *Local handling of various exception
         */
        var message: String
        // ExceptionMessageHelper picks the text from the exception and the repository; only that
        // text, not the original exception, reaches the observer.
        message = ExceptionMessageHelper.exceptionMessage(exception, repository)
        val customException = Exception(message)
        // Observers get a fresh Exception whose message is the helper's text.
        liveData.postValue(ShuftiResult.Error(customException))
    }
}
