/*
 * Click handler that cancels the given dialog; cancel also runs its cancel listener, if any.
 */
package com.sp.shuftipro_sdk.views.fragment

import android.app.Dialog
import android.view.View

internal class OtpDialogCloseClick(private val dialog: Dialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        dialog.cancel()
    }
}
