package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Nothing is bound in this layout, so a pass only clears the dirty flags.
 */
public class ItemCameraModeBindingImpl extends ItemCameraModeBinding {

    public long mDirtyFlags;

    public ItemCameraModeBindingImpl(DataBindingComponent bindingComponent, View root,
        TextView cameraModeText) {
        super(bindingComponent, root
                , cameraModeText);
    }

    /**
     * 0x2 is the only bit this class sets. k() clears it without touching any view.
     */
    @Override
    public final void A() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
