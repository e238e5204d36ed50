/*
 * Turns on the platform's Safe Browsing checks in the given WebSettings.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.webkit.WebSettings;

public final class WebSettingsHelper {
   public static void enableSafeBrowsing(WebSettings settings) {
     settings.setSafeBrowsingEnabled(true);
   }
}
