/*
 * Concrete binding for the single-WebView layout. The view is found in slot 0, which is the root
 * itself, and because nothing is bound, a rebind only clears the dirty mask.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentRiskAssessmentBindingImpl extends FragmentRiskAssessmentBinding {

    public FragmentRiskAssessmentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses one slot, no includes and no id map, because the root WebView is the only view
        // kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentRiskAssessmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (WebView) bindings[0]);
        // The -1 is at once narrowed to 0x1 by invalidateAll, so the first pass still runs once.
        this.mDirtyFlags = -1L;
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentRiskAssessmentBindingImpl(DataBindingComponent bindingComponent, View root0
            , WebView webView) {
        super(bindingComponent, root0, webView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingLocalizedLifecyclesIndex) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass only resets the mask, and hasPendingBindings returns
        // false afterward.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }
}
