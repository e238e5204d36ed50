/*
 * A no-argument callback; invoking it has no effect whatsoever.
 */
package com.sp.shuftipro_sdk.views.fragment

object InstructionShowCallback : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }

}
