/*
 * Click handler that opens the fragment's instruction dialog with the host activity;
 * requireActivity throws if the fragment is not attached.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View

internal class InstructionButtonClick(private val fragment: PhoneFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = fragment.requireActivity()
        fragment.showInstructionDialog(context)
    }
}
