/*
 * Reads the top inset of the given Insets into a local variable and returns nothing.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.graphics.Insets;

public final class InsetsHelper {
   public static void logInsetsTop(Insets insets) {
     int top = insets.top;
   }
}
