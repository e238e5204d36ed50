/*
 * Colors the three text views of a phone country row. setColors stores the AppColors, sets dirty
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings copies and clears the
 * flags under the lock. When either bit is set, it gives all three views the body subtitle text
 * color, or 0 when no colors are held.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class PhoneCountryItemsBindingImpl extends PhoneCountryItemsBinding {
    public long mDirtyFlags;

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PhoneCountryItemsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Gathers four tagged views; the constructor below uses index 0 as the root, 2 as
        // phoneCode, 3 as phoneCodeText and 1 as countryName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private PhoneCountryItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        // Replaced by the value invalidateAll writes at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Clears the tags that were used to find the views during mapping.
        this.rootLayout.setTag(null);
        this.phoneCode.setTag(null);
        this.phoneCodeText.setTag(null);
        this.countryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PhoneCountryItemsBindingImpl(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        super(dataBindingComponent, view, constraintLayout, textView, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A plain assignment; bit 2 alone still matches mask 3 in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // 6 is the id that setVariable routes to setColors.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int textColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps a setColors call made during binding from being lost.
            this.mDirtyFlags = 0L;
        }
        AppColors appColors = this.mColors;
        long colorsChanged = dirtyFlags & 3;
        // Example: setColors(null) sets bit 1, and 1 & 3 is nonzero, so all three views receive
        // color 0.
        if (colorsChanged == 0 || appColors == null) {
            textColor = 0;
        } else {
            textColor = appColors.getBodySubTitleTextColor();
        }
        if (colorsChanged != 0) {
            BindingAdapter.setCustomTextColor(this.phoneCode, textColor);
            BindingAdapter.setCustomTextColor(this.phoneCodeText, textColor);
            BindingAdapter.setCustomTextColor(this.countryName, textColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Any id other than 6 returns false.
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
