/*
 * Runnable whose target type depends on kind: a View for 0, a RiskAssessmentFragment for 1, a
 * WebView PermissionRequest for 2, and a VideoRecordFragment for any other kind.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.View;
import android.webkit.PermissionRequest;

public final class PermissionViewTask implements Runnable {
   public final int kind;

   public final Object target;

   public PermissionViewTask(int kind, Object target) {
     this.kind = kind;
     this.target = target;
   }

   @Override
   public final void run() {
     // A target of the wrong type for its kind throws ClassCastException when the task runs, not
     // when it is built.
     switch (kind) {
       case 0: AutoCaptureFragment$playShutterFlash$1.hideView((View) target); break;
       case 1: RiskAssessmentFragment.onLoadingTimeout((RiskAssessmentFragment) target); break;
       case 2: RiskAssessmentFragment.grantCameraPermission((PermissionRequest) target); break;
       default: VideoRecordFragment.hideFlipAnimation((VideoRecordFragment) target); break;
     }
   }
}
