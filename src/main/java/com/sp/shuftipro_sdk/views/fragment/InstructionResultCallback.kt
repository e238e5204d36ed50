/*
 * Accepts a Boolean result and ignores it, so nothing happens.
 */
package com.sp.shuftipro_sdk.views.fragment

object InstructionResultCallback : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        // Intentionally empty.

    }
}
