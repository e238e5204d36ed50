package com.sp.shuftipro_sdk.views.fragment

/**
 * No-argument callback that marks the fragment blurred and capture-ready each time it runs.
 */
class InstructionSheetCallback(private val fragment: AutoCaptureFragment) : () -> Unit {
    override fun invoke() {
        fragment.isBlurred = true
        fragment.isCaptureReady = true
    }
}
