/*
 * Click handler that dismisses the given bottom sheet dialog whatever view was clicked.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetDismissListener(private val sheetDialog: BottomSheetDialog) : (View) -> Unit {

    override fun invoke(it: View) {
        sheetDialog.dismiss()
    }
}
