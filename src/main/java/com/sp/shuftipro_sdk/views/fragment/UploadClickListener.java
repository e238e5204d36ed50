package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;

/**
 * kind maps to an upload action: 0 and 1 retake, 2 picks the country, 3 and 6 capture, 4 shows
 * instructions, and 5 and 7 upload.
 */
public final class UploadClickListener implements View.OnClickListener {
   public final int kind;

   public final UploadFragment fragment;

   public UploadClickListener(UploadFragment fragment, int kind) {
     this.kind = kind;
     this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
     // Front and back variants are not adjacent kinds. kind 8 zooms the front image, and any other
     // value zooms the back.
     switch (kind) {
       case 0: UploadFragment.onFrontRetakeClick(fragment, view); break;
       case 1: UploadFragment.onBackRetakeClick(fragment, view); break;
       case 2: UploadFragment.onCountryClick(fragment, view); break;
       case 3: UploadFragment.onBackCaptureClick(fragment, view); break;
       case 4: UploadFragment.onInstructionClick(fragment, view); break;
       case 5: UploadFragment.onFrontUploadClick(fragment, view); break;
       case 6: UploadFragment.onFrontCaptureClick(fragment, view); break;
       case 7: UploadFragment.onBackUploadClick(fragment, view); break;
       case 8: UploadFragment.onFrontZoomClick(fragment, view); break;
       default: UploadFragment.onBackZoomClick(fragment, view); break;
     }
   }
}
