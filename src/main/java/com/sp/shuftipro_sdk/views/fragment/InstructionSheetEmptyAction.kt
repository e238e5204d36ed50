package com.sp.shuftipro_sdk.views.fragment

/**
 * Shared no-op callback; invoking it has no effect.
 */
object InstructionSheetEmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }

}
