/*
 * Cancel listener that hands the cancelled dialog to SPUtils.onCancelAllDialogs and adds no logic
 * of its own.
 */
package com.sp.shuftipro_sdk.utilities;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   @Override
   public final void onCancel(DialogInterface dialogInterface) {
     SPUtils.onCancelAllDialogs(dialogInterface);
   }
}
