/*
 * Converts an exception thrown during a repository request into an error value for a LiveData
 * observer inside a coroutine. create makes a new instance with the same LiveData, repository and
 * exception bound to the given continuation, and invoke runs it at once with a success result. The
 * body gets a message from ExceptionMessageHelper using the exception and the repository, wraps it
 * in a new exception and posts it as an error result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SendCrashReportException(private val liveData: MutableLiveData<Any?>, private val repository: IShuftiRepositoryImp, private val exception: Exception, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SendCrashReportException(liveData, repository, exception, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any {
        return (create(scope, completion) as SendCrashReportException).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // Resuming with a failure rethrows here, so the LiveData is left untouched.
        result.getOrThrow()
        var exceptionCause = ExceptionMessageHelper.exceptionMessage(exception, repository)
        var exception = java.lang.Exception(exceptionCause)
        // postValue delivers the value on the main thread, so this may run off it.
        liveData.postValue(ShuftiResult.Error(exception))
        return Unit
    }
}
