/*
 * Click listener that dispatches on kind to a static handler, passing two stored objects and the
 * clicked view. Kinds 0, 1 and 2 call SPUtils.dismissAndAcceptOnClick, dismissAndCrossOnClick and
 * dismissAndRejectOnClick, and any other kind calls ModeViewHolder.handleItemClick.
 */
package com.sp.shuftipro_sdk.utilities;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
   public final int kind;

   public final Object first;

   public final Object second;

   public DialogClickListener(int kind, Object first, Object second) {
     this.kind = kind;
     this.first = first;
     this.second = second;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       // For kinds 0 to 2, first must be a Dialog and second a Function0; for other kinds, first
       // is a ModeViewHolder and second its CameraModeSelectorAdapter.
       case 0: SPUtils.dismissAndAcceptOnClick((Dialog) first, (Function0) second, view); break;
       case 1: SPUtils.dismissAndCrossOnClick((Dialog) first, (Function0) second, view); break;
       case 2: SPUtils.dismissAndRejectOnClick((Dialog) first, (Function0) second, view); break;
       default: CameraModeSelectorAdapter.ModeViewHolder.handleItemClick((CameraModeSelectorAdapter.ModeViewHolder) first, (CameraModeSelectorAdapter) second, view); break;
     }
   }
}
