// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation with no completion and a protected constructor; it keeps only the resume result and
 * a label.
 */
internal class PostServiceRequestWithMultiPartContinuation protected constructor() : ContinuationImpl(
    null
) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the low bits, so label 0 becomes Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
