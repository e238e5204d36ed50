/*
 * Click handler that dismisses the given dialog first, then runs the cancel action.
 */
package com.sp.shuftipro_sdk.utilities

import android.app.Dialog
import android.view.View

class NoInternetDismissClick(private val dialog: Dialog ,private val onCancelAction: () -> Unit):(View)-> Unit{
    override fun invoke(view: View) {
        dialog.dismiss()
        onCancelAction.invoke()
    }
}
