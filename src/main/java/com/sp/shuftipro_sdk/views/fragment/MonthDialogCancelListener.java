/*
 * Month picker cancel listener that passes the picker's AlertDialog to
 * ExpiryDateClickListener.Companion.dismissDialog and keeps no state of its own.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.appcompat.app.AlertDialog;

import com.kal.rackmonthpicker.listener.OnCancelMonthDialogListener;

public final class MonthDialogCancelListener implements OnCancelMonthDialogListener {
   @Override
   public final void onCancel(AlertDialog alertDialog) {
     ExpiryDateClickListener.Companion.dismissDialog(alertDialog);
   }
}
