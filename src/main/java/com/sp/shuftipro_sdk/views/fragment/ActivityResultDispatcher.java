/*
 * Activity result callback for a RiskAssessmentFragment, whose kind decides how the untyped result
 * is read.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultDispatcher implements ActivityResultCallback {
   public final int kind;

   public final RiskAssessmentFragment fragment;

   public ActivityResultDispatcher(RiskAssessmentFragment fragment, int kind) {
     this.kind = kind;
     this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
     switch (kind) {
       // Kind 0 expects an ActivityResult.
       case 0: fragment.handleFileChooserResult((ActivityResult) result); break;
       default: {
         // Other kinds expect a non-null Boolean, since it is unboxed here before being passed to
         // handleCameraPermission.
         boolean granted = (Boolean) result;
         fragment.handleCameraPermission(granted); break;
       }
     }
   }
}
