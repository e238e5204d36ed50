// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for repository.getEncryptedId. It keeps the call's state while suspended so the
 * call can continue later.
 */
internal class GetEncryptedIdContinuation(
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
        // The null arguments are fine here because getEncryptedId resumes from the state stored in
        // this object.
        return repository.getEncryptedId(
            null, null, null, this
        )
    }
}
