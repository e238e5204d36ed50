/*
 * Set or clear the light appearance of the status bars or the navigation bars.
 */
package com.sp.shuftipro_sdk.utilities;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
   public static void setLightStatusBars(WindowInsetsController controller, int appearance) {
     // Only the masked bit changes: passing APPEARANCE_LIGHT_STATUS_BARS turns the bars light and
     // passing 0 clears it, while other bits in appearance are ignored.
     controller.setSystemBarsAppearance(appearance,WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
   }

   public static void setLightNavigationBars(WindowInsetsController controller, int appearance) {
     controller.setSystemBarsAppearance(appearance,WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
   }
}
