/*
 * Dialog show listener: kind 0 calls OcrFragment$clickListener$1.ignoreShow and any other kind
 * calls PhoneFragment.onDialogDismissed, each given only the shown dialog.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.content.DialogInterface;

public final class ShowListener implements DialogInterface.OnShowListener {
   public final int kind;

   public ShowListener(int kind) {
     this.kind = kind;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
     switch (kind) {
       case 0: OcrFragment$clickListener$1.ignoreShow(dialogInterface); break;
       default: PhoneFragment.onDialogDismissed(dialogInterface); break;
     }
   }
}
