/*
 * Runnable carrying a fragment and one argument whose type depends on kind, so the call can run
 * later on whatever thread executes it. Kind 0 hands over a Bitmap, kind 1 a map for the web
 * bridge, kind 2 a future for starting the camera, kind 3 a socket message string, and any other
 * kind a future for binding a camera provider.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.graphics.Bitmap;

import com.google.common.util.concurrent.ListenableFuture;
import com.sp.shuftipro_sdk.base.BaseFragment;

import java.util.LinkedHashMap;

public final class FragmentTask implements Runnable {
   public final int kind;

   public final BaseFragment fragment;

   public final Object argument;

   public FragmentTask(BaseFragment fragment, Object argument, int kind) {
     this.kind = kind;
     this.fragment = fragment;
     this.argument = argument;
   }

   @Override
   public final void run() {
     switch (kind) {
       // Each cast must match the kind; for example, kind 2 needs an AutoCaptureFragment and a
       // ListenableFuture, while the default needs a VideoRecordFragment.
       case 0: AutoCaptureFragment$initiateSocketConnectionAndCamera$1$1$1.sendFrameOrCapture((AutoCaptureFragment) fragment, (Bitmap) argument); break;
       case 1: RiskAssessmentFragment.WebViewJavaScriptBridge.deliverMessage((RiskAssessmentFragment) fragment, (LinkedHashMap) argument); break;
       case 2: AutoCaptureFragment.startCamera((AutoCaptureFragment) fragment, (ListenableFuture) argument); break;
       case 3: AutoCaptureFragment.onSocketMessage((AutoCaptureFragment) fragment, (String) argument); break;
       default: VideoRecordFragment.bindCameraProvider((VideoRecordFragment) fragment, (ListenableFuture) argument); break;
     }
   }
}
