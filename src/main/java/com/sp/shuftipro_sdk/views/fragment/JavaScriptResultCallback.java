/*
 * WebView value callback that hands each received string to
 * RiskAssessmentFragment.logBridgeInjected.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.webkit.ValueCallback;

public final class JavaScriptResultCallback implements ValueCallback<String> {
   @Override
   public final void onReceiveValue(String value) {
     RiskAssessmentFragment.logBridgeInjected(value);
   }
}
