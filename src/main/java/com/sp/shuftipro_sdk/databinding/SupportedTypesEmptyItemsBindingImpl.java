package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class SupportedTypesEmptyItemsBindingImpl extends SupportedTypesEmptyItemsBinding {

    public long mDirtyFlags;

    public SupportedTypesEmptyItemsBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void A() {
        synchronized (this) {
            // This is the only bit this class ever sets. 2 & 0x3 is non-zero, so the next k()
            // applies the background.
            mDirtyFlags = 2L;
        }
        L();
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void k() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a bit raised after the clear survives for
            // the next pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both int arguments are fixed at 0 and the last is null, because no variable feeds
            // them.
            BindingAdapter.setCustomBackGround(rootLayout, 0, 0, null);
        }
    }
}
