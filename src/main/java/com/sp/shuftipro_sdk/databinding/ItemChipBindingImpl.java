package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.Chip;
import com.sp.shuftipro_sdk.R_2;

public class ItemChipBindingImpl extends ItemChipBinding {

    /**
     * Maps the chip id to slot 1. This constructor takes chip and chipContainer as arguments
     * rather than reading slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.chip, 1);
    }

    public long mDirtyFlags;

    public ItemChipBindingImpl(DataBindingComponent bindingComponent, View root,
        Chip chip, ConstraintLayout chipContainer) {
        super(bindingComponent, root
                , chip, chipContainer);
    }

    /**
     * 0x1 is the only dirty bit this class uses. k() clears it and updates no views, since nothing
     * is bound.
     */
    @Override
    public final void A() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        L();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
