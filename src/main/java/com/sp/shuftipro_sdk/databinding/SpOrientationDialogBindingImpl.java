/*
 * Applies three colors from AppColors to the orientation dialog: a background for the container
 * and text colors for the title and message. setAppColors marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock. If 0x1 or the full-rebind bit
 * 0x2 is set, it reads the colors and passes them to BindingAdapter.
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

public class SpOrientationDialogBindingImpl extends SpOrientationDialogBinding {

    // Dirty bits: 0x1 app colors, 0x2 full rebind
    public long mDirtyFlags;

    public SpOrientationDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SpOrientationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title and slot 2 the message, the reverse of the constructor's parameter
        // order.
        this(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mainContentLayout.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the -1 starting value with 0x2 and queues the first pass, so the dialog is
        // colored even before setAppColors is called.
        invalidateAll();
    }

    public SpOrientationDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout mainContentLayout, TextView message, TextView title) {
        super(bindingComponent, root, mainContentLayout, message, title);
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
    public final void setAppColors(AppColors appColors) {
        this.mAppColors = appColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors appColors = mAppColors;
        int appColorsBodyTextColor = 0;
        int appColorsBackGroundColor = 0;
        int appColorsBodyTitleTextColor = 0;

        // Example: a call to setAppColors leaves mask 0x1, and 0x1 & 0x3 is nonzero, so all three
        // colors are re-read. A null appColors leaves them at 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColors != null) {
                    // read appColors.bodyTextColor
                    appColorsBodyTextColor = appColors.getBodyTextColor();
                    // read appColors.backGroundColor
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background color is passed for both color arguments, with 20.f as the last
            // argument.
            BindingAdapter.setCustomBackGround(this.mainContentLayout, appColorsBackGroundColor, appColorsBackGroundColor, 20.f);
            BindingAdapter.setCustomTextColor(this.message, appColorsBodyTextColor);
            BindingAdapter.setCustomTextColor(this.title, appColorsBodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 6 is the id setAppColors reports through notifyPropertyChanged; any other id
            // returns false.
            case 6: setAppColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
