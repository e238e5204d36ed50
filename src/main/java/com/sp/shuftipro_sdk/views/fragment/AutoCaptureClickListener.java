/*
 * Click listener that passes only the view: kind 0 calls AutoCaptureFragment.ignoreView and any
 * other kind calls EddFragment.onViewClicked.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;

public final class AutoCaptureClickListener implements View.OnClickListener {
   public final int kind;

   public AutoCaptureClickListener(int kind) {
     this.kind = kind;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       case 0: AutoCaptureFragment.ignoreView(view); break;
       default: EddFragment.onViewClicked(view); break;
     }
   }
}
