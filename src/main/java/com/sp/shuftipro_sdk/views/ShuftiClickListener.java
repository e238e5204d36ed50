/*
 * Click listener with no stored target: kind 0 calls ShuftiProMainActivity.ignoreClick and any
 * other kind calls ignoreClickView, each given only the clicked view.
 */
package com.sp.shuftipro_sdk.views;

import android.view.View;

public final class ShuftiClickListener implements View.OnClickListener {
   public final int kind;

   public ShuftiClickListener(int kind) {
     this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       case 0: ShuftiProMainActivity.ignoreClick(view); break;
       default: ShuftiProMainActivity.ignoreClickView(view); break;
     }
   }
}
