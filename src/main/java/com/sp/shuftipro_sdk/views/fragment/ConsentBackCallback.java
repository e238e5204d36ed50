/*
 * Back-gesture callback that forwards each onBackInvoked call to the held ConsentFragment's
 * onBackRequested.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.window.OnBackInvokedCallback;

public final class ConsentBackCallback implements OnBackInvokedCallback {
    public final ConsentFragment consentFragment;

    public ConsentBackCallback(ConsentFragment consentFragment) {
        this.consentFragment = consentFragment;
    }

    @Override
    public final void onBackInvoked() {
        consentFragment.onBackRequested();
    }
}
