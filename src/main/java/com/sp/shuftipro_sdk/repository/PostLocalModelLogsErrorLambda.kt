// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Two-argument suspend lambda that reports a caught exception by turning it into a
 * ShuftiResult.Error and posting that to liveData.
 */
internal class PostLocalModelLogsErrorLambda(private val liveData: MutableLiveData<ShuftiResult<*>>, private val repository: IShuftiRepositoryImp, private val exception: Exception, completion: Continuation<Any?>?) : SuspendLambda(
    2,
    completion
), (Any?, Any?) -> Any? {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val errorLambda = PostLocalModelLogsErrorLambda(this.liveData, this.repository, this.exception, completion as Continuation<Any?>)
        return errorLambda
    }

    /**
     * Builds a fresh instance through create and runs its body at once with a successful Unit
     * result, so the post is issued before invoke returns.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PostLocalModelLogsErrorLambda).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The new Exception carries only the message text from ExceptionMessageHelper, not the
        // original exception as its cause.
        val shuftiResult = ShuftiResult.Error(Exception(ExceptionMessageHelper.exceptionMessage(
            this.exception,
            this.repository
        )))
        // postValue may be called off the main thread; if several values are posted before the
        // main thread runs, observers see only the last.
        this.liveData.postValue(shuftiResult)
        return Unit
    }
}
