package com.sp.shuftipro_sdk.views.fragment;

import androidx.appcompat.app.AlertDialog;

import com.kal.rackmonthpicker.listener.OnCancelMonthDialogListener;

public final class MonthDialogCancelListener implements OnCancelMonthDialogListener {
   /**
    * Hands the cancelled month dialog to the OCR click handler.
    */
   public final void a(AlertDialog alertDialog) {
     OcrFragment$clickListener$5.dismissDialog(alertDialog);
   }
}
