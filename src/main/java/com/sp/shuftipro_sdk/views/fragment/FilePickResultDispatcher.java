/*
 * Wraps a screen and a kind number into one picker-result callback; the fragment is cast to the
 * handler's screen type only when the result arrives.
 */
package com.sp.shuftipro_sdk.views.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sp.shuftipro_sdk.base.BaseFragment;

// Forwards an activity result to EddFragment (kind 0) or UploadFragment.
public final class FilePickResultDispatcher implements ActivityResultCallback {
    public final int kind;
    public final BaseFragment fragment;

    public FilePickResultDispatcher(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Every kind other than 0 goes to UploadFragment; a fragment of the wrong type throws
        // ClassCastException here.
        switch (kind) {
            case 0: EddFragment.onFilePickResult((EddFragment) fragment, (ActivityResult) result); break;
            default: UploadFragment.onFilePickerResult((UploadFragment) fragment, (ActivityResult) result); break;
        }
    }
}
