// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds setPersistentWaiTime's state and step number between suspensions and resumes.
 */
internal class SetPersistentWaitTimeContinuation(private val outer: IShuftiRepositoryImp, completion : Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var repository: IShuftiRepositoryImp? = null
    var liveData: MutableLiveData<*>? = null
    var result: Any? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Store the result, flag the continuation as resumed and re-enter the suspend function
        this.result = `$result`
        // Setting only the top bit keeps the lower bits of label unchanged.
        this.label = this.label or Int.MIN_VALUE
        return outer.setPersistentWaiTime(null, null, null, this)
    }
}
