/*
 * Holds resume state for a suspending repository call; when resumed, invokeSuspend stores the
 * incoming result, flags stateFlags and re-enters repository.postBackgroundCheck with null
 * arguments and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveProgressEddDataContinuation(private val repository: IShuftiRepositoryImp, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var liveData: MutableLiveData<Any?>? = null
    var imp: IShuftiRepositoryImp? = null
    var stateFlags = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Integer.MIN_VALUE sets only the sign bit, so any lower bits already in
        // stateFlags are kept.
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return repository.postBackgroundCheck(null, null, null, this)
    }
}
