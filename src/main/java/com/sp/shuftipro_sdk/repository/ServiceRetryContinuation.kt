// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import androidx.lifecycle.MutableLiveData
import com.sp.shuftipro_sdk.models.ShuftiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds serviceRetry's arguments, result and step number while the call is suspended.
 */
internal class ServiceRetryContinuation(private val outer: IShuftiRepositoryImp, completion : Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var repository: IShuftiRepositoryImp? = null
    var liveData: MutableLiveData<ShuftiResult<*>>? = null
    var result: Any? = null
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        // Store the result, flag the continuation as resumed and re-enter the suspend function
        this.result = `$result`
        // OR with Int.MIN_VALUE sets only the top bit, so the step number in the lower bits is
        // kept.
        this.label = this.label or Int.MIN_VALUE
        // The arguments are null; only this object carries the stored state.
        return outer.serviceRetry(null, null, null, this)
    }
}
