/*
 * Maps the root ConstraintLayout and applies one fixed background through
 * BindingAdapter.setCustomBackGround on each rebind, passing colors 0 and 0 and a null last
 * argument. It takes no variables and observes nothing. Its only trigger is invalidateAll, which
 * sets dirty bit 0x2 and requests a rebind that executeBindings consumes.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class SupportedTypesEmptyItemsBindingImpl extends SupportedTypesEmptyItemsBinding {

    public long mDirtyFlags;

    public SupportedTypesEmptyItemsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a one-slot array from root's view tree, and slot 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SupportedTypesEmptyItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ConstraintLayout) bindings[0]);
        // invalidateAll just below replaces this -1 with 2 and requests the first rebind, so
        // executeBindings still runs once after construction.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SupportedTypesEmptyItemsBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 0x3 includes bit 0x2 from invalidateAll, so 2 & 3 = 2 and each full invalidation
        // repaints the root.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomBackGround(rootLayout, 0, 0, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
