/*
 * Feeds each frame of a ValueAnimator to an AutoCaptureFragment method chosen by kind, so an
 * animator drives the timer text size, the main view width or the main view height.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.animation.ValueAnimator;

public final class CaptureAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;

   public final AutoCaptureFragment fragment;

   public CaptureAnimationListener(AutoCaptureFragment fragment, int kind) {
     this.kind = kind;
     this.fragment = fragment;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
     switch (kind) {
       case 0: fragment.updateTimerTextSize(animator); break;
       case 1: fragment.setMainViewWidth(animator); break;
       // Any kind other than 0 or 1 sets the height.
       default: fragment.setMainViewHeight(animator); break;
     }
   }
}
