/*
 * Holds resume state for a suspending repository call; when resumed, invokeSuspend saves the
 * result, sets the sign bit of stateFlags and re-enters repository.postTemplateC with null
 * arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendOtpContinuation(private val repository: IShuftiRepositoryImp, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var liveData: MutableLiveData<Any?>? = null
    var imp: IShuftiRepositoryImp? = null
    var stateFlags = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return repository.postTemplateC(null, null, null, this)
    }
}
