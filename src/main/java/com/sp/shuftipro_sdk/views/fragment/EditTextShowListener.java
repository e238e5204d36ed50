/*
 * Stores one EditText and a kind, and on each dialog show passes that EditText and the dialog to
 * one of two static handlers.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

// Forwards a dialog's show event with its EditText to EddFragment (kind 0) or OcrFragment.
public final class EditTextShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final EditText editText;

    public EditTextShowListener(EditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Kind 0 calls EddFragment's country-picker handler; any other value calls OcrFragment's
        // search-bar handler.
        switch (kind) {
            case 0: EddFragment.showCountryPicker$lambda$12(editText, dialog); break;
            default: OcrFragment.lambda$clearSearchBar$31(editText, dialog); break;
        }
    }
}
