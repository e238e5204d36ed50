/*
 * Registers a ConsentBackCallback on the given dispatcher at default priority, so back gestures
 * reach its ConsentFragment.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {
    public static void registerCallback(OnBackInvokedDispatcher d, ConsentBackCallback handler) {
        d.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, handler);
    }
}
