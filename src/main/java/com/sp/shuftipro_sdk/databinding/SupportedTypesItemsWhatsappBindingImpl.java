package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.LayoutResources;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SupportedTypesItemsWhatsappBindingImpl extends SupportedTypesItemsWhatsappBinding {

    /**
     * Static table, filled once at class load and keyed by layout id. It includes iv_langIcon as
     * well as the ids shared with the item layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(LayoutResources.id.iv_langIcon, 5);
        sViewsWithIds.put(LayoutResources.id.sup_type_inner_ll, 6);
        sViewsWithIds.put(LayoutResources.id.tempView, 7);
    }

    public long mDirtyFlags;

    public SupportedTypesItemsWhatsappBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout backgroundFrame, ImageView langIcon, ImageView tintImage, ConstraintLayout lightContainer, TextView subTitleText, TextView titleText) {
        super(bindingComponent, root, backgroundFrame, langIcon, tintImage, lightContainer, subTitleText, titleText);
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
            // Overwrites any pending bits with 2. Because 2 & 0x3 is non-zero, every style is
            // reapplied on the next k().
            mDirtyFlags = 2L;
        }
        L();
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        // Assigned before the locked bit update, so a k() that finds bit 0x1 reads this value.
        this.mColors = Colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        e(6);
        L();
    }

    @Override
    public final void k() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bodyTitleTextColor = 0;
        int themeLightColor = 0;
        // Taken after the flags are cleared. A concurrent setColors then leaves its bit for a
        // later pass.
        AppColors colors = mColors;
        int themeBackGroundColor = 0;
        int themeColor = 0;
        int bodySubTitleTextColor = 0;

        // With colors null, all five colours stay 0 and are still applied.
        if ((dirtyFlags & 0x3L) != 0) {
            if(colors != null) {
                bodyTitleTextColor = colors.getBodyTitleTextColor();
                themeLightColor = colors.getThemeLightColor();
                themeBackGroundColor = colors.getThemeBackGroundColor();
                bodySubTitleTextColor = colors.getBodySubTitleTextColor();
                themeColor = colors.getThemeColor();
            }
        }
        // Five views are styled here, and langIcon is not touched.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomBackGround(this.backgroundFrame, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomTint(this.tintImage, themeColor);
            BindingAdapter.setCustomBackGround(this.lightContainer, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.subTitleText, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
        }
    }
}
