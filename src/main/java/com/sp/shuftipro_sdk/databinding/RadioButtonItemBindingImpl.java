package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class RadioButtonItemBindingImpl extends RadioButtonItemBinding {
    /**
     * This class has no setter, so A() is the only method here that raises a bit (bit 2).
     */
    public long mDirtyFlags;

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public RadioButtonItemBindingImpl(DataBindingComponent dataBindingComponent, View view, RadioButton radioButton) {
        super(dataBindingComponent, view, radioButton);
    }

    @Override
    public final void A() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        L();
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void k() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both values are fixed at 0. The call repeats only after another A() sets bit 2 again.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapter.setCustomTextColorLink(this.rb, 0, 0);
        }
    }
}
