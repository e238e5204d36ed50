/*
 * Callback that does nothing when invoked, for callers requiring a function.
 */
package com.sp.shuftipro_sdk.views

internal object GetDataApiFirstNoOp: (() -> Unit) {
    override fun invoke() {
        // no-op
    }
}
