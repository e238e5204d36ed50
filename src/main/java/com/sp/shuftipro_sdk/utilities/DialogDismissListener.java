/*
 * Dismiss listener that passes the dismissed dialog straight to SPUtils.onDismissAllDialogs and
 * adds no logic of its own.
 */
package com.sp.shuftipro_sdk.utilities;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
     SPUtils.onDismissAllDialogs(dialogInterface);
   }
}
