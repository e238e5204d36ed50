// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumable state for a suspended repository call: invokeSuspend stores the incoming Result, flags
 * label, then re-enters postKeyedRequest with four null arguments and itself as the continuation,
 * returning that call's value.
 */
internal class PostOcrFieldsContinuation(private val repository: IShuftiRepositoryImp, completion: Continuation<Any?>?) : ContinuationImpl(
    completion
) {
    var result: Any? = null
    var label = 0
    var caller: IShuftiRepositoryImp? = null
    var liveData: MutableLiveData<Nothing?>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets the sign bit and keeps the low bits, so label 2 becomes
        // -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return repository.postKeyedRequest(null, null, null, null, this)
    }
}
