/*
 * Holds resume state for a suspending repository call; when resumed, it records the result, sets
 * the sign bit of stateFlags and calls repository.uploadFormFields again with two null arguments
 * and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendHelpFeedbackContinuation(private val repository: IShuftiRepositoryImp, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var liveData: MutableLiveData<Any?>? = null
    var stateFlags = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return repository.uploadFormFields(null, null, this)
    }
}
