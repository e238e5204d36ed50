package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Applies an AppColors palette to the country screen. Bit 0x2 marks a new palette and 0x4 the
 * initial state.
 */
public class FragmentCountryBindingImpl extends FragmentCountryBinding  {

    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        // The list view is mapped to slot 3 here, not slot 4 as in the bottom sheet binding.
        viewIdIndexes.put(com.sp.shuftipro_sdk.LayoutResources.id.rv_country_list, 3);
    }

    /**
     * Starts at 0, so x() reports nothing pending until A() or setAppColors runs.
     */
    public long dirtyFlags;

    public FragmentCountryBindingImpl(DataBindingComponent bindingComponent, View root, EditText countryText,
            ConstraintLayout countryLayout, RecyclerView countryList, TextView titleText) {
        super(bindingComponent, root, countryText, countryLayout, countryList, titleText);
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    @Override
    public final void setAppColors(AppColors value) {
        this.appColors = value;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        e(6);
        super.L();
    }

    @Override
    public final void A() {
        synchronized(this) {
            // This assigns instead of OR-ing, so a pending palette bit is replaced. Mask 0x6 still
            // covers the initial bit.
            dirtyFlags = 0x4L;
        }
        L();
    }

    @Override
    public final boolean x() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        long dirtyFlags = 0;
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

        if ((dirtyFlags & 0x6L) != 0) {
                // A null palette leaves every colour at 0, and 0 is then applied to the views.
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
            // The field is filled with bodyBackGroundColor, while the bottom sheet uses
            // backGroundColor for its search field.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.countryText, appColorsStrokeColor, appColorsBodyBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.countryLayout, appColors, appColorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, appColorsBodyTitleTextColor);
        }
    }
}
