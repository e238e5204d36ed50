/*
 * Icon click handler that shows the same instruction dialog as InstructionButtonClick and also
 * needs an attached fragment.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class InstructionIconClick(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireActivity()
        fragment.showInstructionDialog(context)
    }

}
