/*
 * Binds the country selection layout to an AppColors palette: the search field's text and border
 * colors, the outer layout's rounded top background and the title color. setAppColors and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings snapshots and clears
 * the bits, then reads and applies all five colors together when either bit is set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.models.AppColors;

public class FragmentCountryBindingImpl extends FragmentCountryBinding  {

    /**
     * Maps the RecyclerView's id to slot 3 of the four-slot bindings array.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(com.sp.shuftipro_sdk.R.id.rv_country_list, 3);
    }

    /**
     * Bit 0x2 marks an appColors change and 0x4 a full rebind; the mask 0x6 in executeBindings
     * covers both.
     */
    public long dirtyFlags;

    public FragmentCountryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private FragmentCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (EditText) bindings[2],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],
                (TextView) bindings[1]);
        // The -1 is replaced by 0x4 through invalidateAll, so the first pass applies the colors
        // even without setAppColors.
        this.dirtyFlags = -1L;
        this.countryText.setTag(null);
        this.countryLayout.setTag(null);
        this.countryList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentCountryBindingImpl(DataBindingComponent bindingComponent, View root, EditText countryText,
            ConstraintLayout countryLayout, RecyclerView countryList, TextView titleText) {
        super(bindingComponent, root, countryText, countryLayout, countryList, titleText);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void setAppColors(AppColors value) {
        this.appColors = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under the lock, so a concurrent setAppColors keeps its bit for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors appColors = this.appColors;
        int appColorsStrokeColor = 0;
        int appColorsBodyBackGroundColor = 0;
        int appColorsBackGroundColor = 0;
        int appColorsBodyTitleTextColor = 0;
        int appColorsBodySubTitleTextColor = 0;

        // Example: after setAppColors alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so the colors
        // are read; with null appColors every color stays 0 and is still applied.
        if ((dirtyFlags & 0x6L) != 0) {
                if (appColors != null) {
                    // read appColors.strokeColor
                    appColorsStrokeColor = appColors.getStrokeColor();
                    // read appColors.bodyBackGroundColor
                    appColorsBodyBackGroundColor = appColors.getBodyBackGroundColor();
                    // read appColors.backGroundColor
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.bodySubTitleTextColor
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.countryText, appColorsBodySubTitleTextColor);
            // The search field's fill uses bodyBackGroundColor, while the outer layout below uses
            // backGroundColor.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.countryText, appColorsStrokeColor, appColorsBodyBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.countryLayout, appColors, appColorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, appColorsBodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 6 is known; a value that is not an AppColors throws ClassCastException, and any
        // other id returns false.
        switch (variableId) {
            case 6: setAppColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
