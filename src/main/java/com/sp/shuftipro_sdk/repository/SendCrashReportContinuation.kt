/*
 * Holds resume state with no parent continuation; resuming stores the result and sets the sign bit
 * of stateFlags, keeping its other bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.sp.shuftipro_sdk.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendCrashReportContinuation protected constructor() : ContinuationImpl(null) {
    var result: Any? = null
    var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        throw NullPointerException()
    }
}
