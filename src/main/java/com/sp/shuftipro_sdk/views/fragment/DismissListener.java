/*
 * Dialog dismiss listener that forwards the dialog to a static handler picked by kind. Kinds 0, 2
 * and 3 go to OcrFragment handlers, kind 1 goes to EddFragment, and any other kind goes to
 * PhoneFragment.onDialogCancelled. Only the dialog is passed on.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
   public final int kind;

   public DismissListener(int kind) {
     this.kind = kind;
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
     switch (kind) {
       case 0: OcrFragment$clickListener$1.logDismiss(dialogInterface); break;
       case 1: EddFragment.onDialogCancel(dialogInterface); break;
       case 2: OcrFragment.onDialogCancel(dialogInterface); break;
       case 3: OcrFragment.onDialogDismiss(dialogInterface); break;
       default: PhoneFragment.onDialogCancelled(dialogInterface); break;
     }
   }
}
