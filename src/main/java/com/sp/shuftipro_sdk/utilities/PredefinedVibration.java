/*
 * Returns the platform's predefined EFFECT_TICK vibration, leaving its strength and length to the
 * device.
 */
package com.sp.shuftipro_sdk.utilities;

import android.os.VibrationEffect;

public final class PredefinedVibration {
   public static VibrationEffect predefinedVibration() {
     return VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK);
   }
}
