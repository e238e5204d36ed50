/*
 * Click handler that calls initializeInstructionBottomSheet with false on every close tap.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

class InstructionCloseListener(private val fragment: AutoCaptureFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.initializeInstructionBottomSheet(false)
    }
}
