/*
 * Static helpers that mark a text field for autofill and build a 10 millisecond vibration.
 */
package com.sp.shuftipro_sdk.utilities;

import android.os.VibrationEffect;

public final class DeviceEffects {
   public static void enableAutofill(PasteAwareEditText text) {
     text.setImportantForAutofill(1);
   }

   public static VibrationEffect oneShotVibration() {
     return VibrationEffect.createOneShot(10L, VibrationEffect.DEFAULT_AMPLITUDE);
   }
}
