package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Click listener class to dismiss Country Selection bottom sheet
 * */
internal class DismissSheetClickListener(
    private val dialog: BottomSheetDialog
) : (View) -> Unit {
    /**
     * Whatever view is clicked, only the bound sheet is dismissed.
     */
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
