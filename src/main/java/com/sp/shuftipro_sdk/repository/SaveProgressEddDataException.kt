/*
 * Converts an exception thrown during a repository request into an error value for a LiveData
 * observer inside a coroutine. create builds a fresh instance with the same LiveData, repository
 * and exception bound to the given continuation, and invoke runs it straight away with a success
 * result. The body asks ExceptionMessageHelper for a message built from the exception and the
 * repository, wraps it in a new exception and posts that as an error result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SaveProgressEddDataException(private val liveData: MutableLiveData<Any?>, private val repository: IShuftiRepositoryImp, private val exception: Exception, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveProgressEddDataException(liveData, repository, exception, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (create(p1, p2) as SaveProgressEddDataException).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failed resumption is rethrown here, before any value reaches the LiveData.
        result.getOrThrow()
        var liveData = liveData
        var repository = repository
        var exception = exception
        var exceptionMessage = ExceptionMessageHelper.exceptionMessage(exception, repository)
        var exception1 = java.lang.Exception(exceptionMessage)
        // postValue hands the value to the main thread, so this can run on a background
        // dispatcher.
        liveData.postValue(ShuftiResult.Error(exception1))
        return Unit
    }
}
