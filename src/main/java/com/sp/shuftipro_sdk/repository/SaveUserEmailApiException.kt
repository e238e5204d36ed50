/*
 * Turns an exception from a repository request into an error value for a LiveData observer within
 * a coroutine. create binds a copy holding the same LiveData, repository and exception to the
 * given continuation, and invoke runs it immediately with a success result. The body builds a
 * message with ExceptionMessageHelper from the exception and the repository and posts a new
 * exception carrying it as an error result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SaveUserEmailApiException(private val liveData: MutableLiveData<Any?>, private val repository: IShuftiRepositoryImp, private val exception: Exception, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveUserEmailApiException(liveData, repository, exception, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any {
        return (create(scope, completion) as SaveUserEmailApiException).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any {
        // Rethrows when resumed with a failure, so no error result is posted then.
        result.getOrThrow()
        // The local exception shadows the field, but the field is the one passed to
        // ExceptionMessageHelper on the right-hand side.
        var exception = java.lang.Exception(ExceptionMessageHelper.exceptionMessage(exception, repository))
        liveData.postValue(ShuftiResult.Error(exception))
        return Unit
    }
}
