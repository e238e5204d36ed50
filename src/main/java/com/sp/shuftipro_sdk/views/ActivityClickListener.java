/*
 * Click listener that calls one of three static ShuftiProMainActivity methods with the stored
 * activity and the clicked view. Kind 0 calls hideTestOverlay, kind 1 calls showTestOverlay, and
 * any other kind calls showTestIdsIfAllowed.
 */
package com.sp.shuftipro_sdk.views;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
   public final int kind;

   public final ShuftiProMainActivity activity;

   public ActivityClickListener(ShuftiProMainActivity activity, int kind) {
     this.kind = kind;
     this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       case 0: ShuftiProMainActivity.hideTestOverlay(activity, view); break;
       case 1: ShuftiProMainActivity.showTestOverlay(activity, view); break;
       default: ShuftiProMainActivity.showTestIdsIfAllowed(activity, view); break;
     }
   }
}
