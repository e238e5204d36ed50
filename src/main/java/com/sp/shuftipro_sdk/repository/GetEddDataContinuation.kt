// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for repository.getEddData. It keeps the call's state across suspension so the call
 * can resume.
 */
internal class GetEddDataContinuation(
    val repository: IShuftiRepositoryImp,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedRepository: IShuftiRepositoryImp? = null
    var liveData: MutableLiveData<Any?>? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed so the suspend function continues from its saved state
        label = label or Int.MIN_VALUE
        // The null arguments are fine here because getEddData resumes from the state held in this
        // object.
        return repository.getEddData(
            null, null, null, this
        )
    }
}
