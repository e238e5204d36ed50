/*
 * Returns EddFragment's static handler result for each key event; true marks the event as
 * consumed.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.KeyEvent;
import android.view.View;

public final class EddKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return EddFragment.showCountryPicker$lambda$17(view, keyCode, event);
    }
}
