/*
 * On each dialog show, calls a static handler with the stored fragment and the shown dialog.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

// Forwards a dialog's show event to ConsentFragment (kind 0) or PhoneFragment.
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Fragment fragment;

    public DialogShowListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Any kind other than 0 casts to PhoneFragment, so the fragment passed in must match its
        // kind or the cast throws ClassCastException.
        switch (kind) {
            case 0: ConsentFragment.onViewCreated$lambda$10((ConsentFragment) fragment, dialog); break;
            default: PhoneFragment.dialog$lambda$10((PhoneFragment) fragment, dialog); break;
        }
    }
}
