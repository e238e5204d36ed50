package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class LanguageItemsBindingImpl extends LanguageItemsBinding {
    /**
     * Bit 1 means mColors changed and bit 2 is set by A(). k() checks both with mask 3.
     */
    public long mDirtyFlags;

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public LanguageItemsBindingImpl(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(dataBindingComponent, view, constraintLayout, textView);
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
    public final void setColors(AppColors appColors) {
        this.mColors = appColors;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        e(6);
        L();
    }

    @Override
    public final void k() {
        long dirtyFlags;
        int textColor;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter that runs during this pass
            // raises fresh bits, and the next pass handles them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppColors appColors = this.mColors;
        // For example, after A() the flags are 2, and 2 & 3 = 2. The text color is then applied
        // even if setColors was never called, using 0 when mColors is null.
        long colorsChanged = dirtyFlags & 3;
        if (colorsChanged == 0 || appColors == null) {
            textColor = 0;
        } else {
            textColor = appColors.getBodySubTitleTextColor();
        }
        if (colorsChanged != 0) {
            BindingAdapter.setCustomTextColor(this.text, textColor);
        }
    }
}
