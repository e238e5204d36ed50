package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;

/**
 * No expressions are bound, so executeBindings only clears the flag. webView is passed in directly
 * instead of being cast from a slot array.
 */
public class FragmentRiskAssessmentBindingImpl extends FragmentRiskAssessmentBinding {

    public FragmentRiskAssessmentBindingImpl(DataBindingComponent bindingComponent, View root0
            , WebView webView) {
        super(bindingComponent, root0, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This single bit only keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean J(int localFieldId, int bindingLocalizedLifecyclesIndex, Object object) {
        // Always false: this binding has no observed slots to dispatch.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
