/*
 * Concrete camera-mode item binding that wraps the root TextView; no values are bound, so a
 * binding pass only clears the dirty flags. Construction maps one slot from the root, passes that
 * TextView up through the chained constructors, then sets the flags, clears the tag, registers on
 * the root and invalidates.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemCameraModeBindingImpl extends ItemCameraModeBinding {

    public long mDirtyFlags;

    public ItemCameraModeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One slot and no id map: slot 0 is the root view itself, cast to TextView below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemCameraModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (TextView) bindings[0]);
        // invalidateAll overwrites this a few lines on, so the first pass starts from 0x2.
        this.mDirtyFlags = -1L;
        this.cameraModeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemCameraModeBindingImpl(DataBindingComponent bindingComponent, View root,
        TextView cameraModeText) {
        super(bindingComponent, root
                , cameraModeText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // Nothing is bound, so a pass only zeroes the flags, which ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
