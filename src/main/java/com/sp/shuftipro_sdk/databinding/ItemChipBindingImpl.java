/*
 * Concrete chip item binding that only holds its two views; no value is bound, so each binding
 * pass just clears mDirtyFlags. The root ConstraintLayout fills slot 0 of the mapped array, and
 * the Chip, found through R.id.chip, fills slot 1. The private constructor then sets the flags,
 * clears both tags, registers on the root and schedules a pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;
import com.sp.shuftipro_sdk.R;

public class ItemChipBindingImpl extends ItemChipBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must stay below the 2 passed to mapBindings, since the array is created with
        // exactly two entries.
        sViewsWithIds.put(R.id.chip, 1);
    }

    public long mDirtyFlags;

    public ItemChipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matches the parent constructor: the Chip from slot 1 first, then the root
        // container from slot 0.
        this(bindingComponent, root,
                (Chip) bindings[1],
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.chip.setTag(null);
        this.chipContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemChipBindingImpl(DataBindingComponent bindingComponent, View root,
        Chip chip, ConstraintLayout chipContainer) {
        super(bindingComponent, root
                , chip, chipContainer);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value this class stores, so any nonzero value means a full
                // pass is still pending.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
