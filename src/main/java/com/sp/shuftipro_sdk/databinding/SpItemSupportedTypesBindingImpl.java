/*
 * Applies an IconTextModel and app colors to the icon and text views of a supported-type item,
 * updating only the views whose inputs changed. The setters set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the lock, reads the model and colors,
 * and passes them to BindingAdapter and TextViewBindingAdapter. Nothing is observed, so
 * onFieldChange never reports a change.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.IconTextModel;

public class SpItemSupportedTypesBindingImpl extends SpItemSupportedTypesBinding {

    // Dirty bits: 0x1 icon text model, 0x2 app colors, 0x4 full rebind
    public long mDirtyFlags;

    public SpItemSupportedTypesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private SpItemSupportedTypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        // invalidateAll below overwrites this value, leaving only the full-rebind bit 0x4.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.mainContentLayout.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Queues the first pass, which fills both views even if no variable has been set.
        invalidateAll();
    }

    public SpItemSupportedTypesBindingImpl(DataBindingComponent bindingComponent, View root, ImageView icon,
            ConstraintLayout mainContentLayout, TextView value) {
        super(bindingComponent, root, icon, mainContentLayout, value);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks in executeBindings, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setIconTextModel(IconTextModel iconTextModel) {
        this.mIconTextModel = iconTextModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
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
        IconTextModel iconTextModel = mIconTextModel;
        int iconTextModelIcon = 0;
        int appColorsBodySubTitleTextColor = 0;
        Integer appColorsIconColor = null;
        AppColors appColors = mAppColors;
        String iconTextModelValue = null;

        // 0x5 means model or full rebind. Example: setAppColors alone leaves mask 0x2, and 0x2 &
        // 0x5 is 0. The icon image and text are not reloaded; only the tint and text color below
        // change.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null model leaves icon at 0 and value at null, and both are still applied
                // below.
                if (iconTextModel != null) {
                    // read iconTextModel.icon
                    iconTextModelIcon = iconTextModel.getIcon();
                    // read iconTextModel.value
                    iconTextModelValue = iconTextModel.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // iconColor is an Integer, so it stays null when appColors is null, while the text
                // color falls back to 0.
                if (appColors != null) {
                    // read appColors.bodySubTitleTextColor
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.iconColor
                    appColorsIconColor = appColors.getIconColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapter.loadImageFromUrl(this.icon, iconTextModelIcon);
            TextViewBindingAdapter.setText(this.value, iconTextModelValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // In a full pass both blocks run, so the tint is applied after loadImageFromUrl.
            BindingAdapter.setCustomIconTint(this.icon, appColorsIconColor);
            BindingAdapter.setCustomTextColor(this.value, appColorsBodySubTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 6: setAppColors((AppColors) variable); return true;
            // Id 65 matches the id setIconTextModel passes to notifyPropertyChanged.
            case 65: setIconTextModel((IconTextModel) variable); return true;
            default: return false;
        }
    }
}
