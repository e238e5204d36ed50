/*
 * Click listener that maps a kind to one of ten UploadFragment click handlers: front and back
 * retake, upload, capture and zoom, plus country and instruction.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;

public final class UploadClickListener implements View.OnClickListener {
   public final int kind;

   public final UploadFragment fragment;

   public UploadClickListener(UploadFragment fragment, int kind) {
     this.kind = kind;
     this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
     switch (kind) {
       // The kinds are not grouped by side; for example, 3 is back capture and 6 is front capture.
       // Any kind above 8 or below 0 calls onBackZoomClick.
       case 0: fragment.onFrontRetakeClick(view); break;
       case 1: fragment.onBackRetakeClick(view); break;
       case 2: fragment.onCountryClick(view); break;
       case 3: fragment.onBackCaptureClick(view); break;
       case 4: fragment.onInstructionClick(view); break;
       case 5: fragment.onFrontUploadClick(view); break;
       case 6: fragment.onFrontCaptureClick(view); break;
       case 7: fragment.onBackUploadClick(view); break;
       case 8: fragment.onFrontZoomClick(view); break;
       default: fragment.onBackZoomClick(view); break;
     }
   }
}
