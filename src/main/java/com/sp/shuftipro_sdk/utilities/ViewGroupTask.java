/*
 * Runnable whose kind picks a SetBlurringViewCallback.Companion call, blurAndAttach or removeBlur,
 * or a call to SensorCollector.registerSensors.
 */
package com.sp.shuftipro_sdk.utilities;

import android.view.ViewGroup;

public final class ViewGroupTask implements Runnable {
   public final int kind;

   public final Object target;

   public ViewGroupTask(int kind, Object target) {
     this.kind = kind;
     this.target = target;
   }

   @Override
   public final void run() {
     switch (kind) {
       case 0: SetBlurringViewCallback.Companion.blurAndAttach((ViewGroup) target); break;
       case 1: SetBlurringViewCallback.Companion.removeBlur((ViewGroup) target); break;
       // Any kind other than 0 or 1 needs a SensorCollector as the target, while kinds 0 and 1
       // need a ViewGroup.
       default: SensorCollector.registerSensors((SensorCollector) target); break;
     }
   }
}
