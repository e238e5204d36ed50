/*
 * Concrete binding for a layout with one WebView and no bound variables, so a rebind does nothing
 * beyond clearing the dirty bit set by invalidateAll.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentEidvBindingImpl extends FragmentEidvBinding  {

    public long dirtyFlags;

    public FragmentEidvBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot, with no includes and no id map; slot 0 is cast to the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentEidvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (WebView) bindings[0]);
        // The -1 is replaced by 0x1 through invalidateAll, so hasPendingBindings returns true
        // until the first pass.
        this.dirtyFlags = -1L;
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentEidvBindingImpl(DataBindingComponent bindingComponent, View root, WebView webView) {
        super(bindingComponent, root, webView);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, since this binding declares no variables.
        return false;
    }
}
