package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.LayoutResources;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class ImageViewContainerBindingImpl extends ImageViewContainerBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x2: colors changed, 0x4: full rebind requested
    public long mDirtyFlags;
    static {
        sViewsWithIds.put(LayoutResources.id.fl_retry_image, 3);
        sViewsWithIds.put(LayoutResources.id.imageIdTemp, 4);
        sViewsWithIds.put(LayoutResources.id.imageId, 5);
    }

    public ImageViewContainerBindingImpl(DataBindingComponent bindingComponent, View root,
            RoundedImageView roundedImage, ImageView imageView, ImageView tintedImage,
            LinearLayout container, TextView titleText) {
        super(bindingComponent, root, roundedImage, imageView, tintedImage, container, titleText);
    }

    /**
     * This assigns rather than ORs, so a pending 0x2 is dropped. k() still applies everything
     * because it tests the 0x6 mask.
     */
    @Override
    public final void A() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final void setColors(AppColors Colors) {
        // The field is written before the flag is set, so the next k() sees the new value.
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        e(6);
        L();
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        // Always false, so no observable field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void k() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock. A setColors that arrives while the views are
        // updating leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = this.colors;
        int colorsStrokeColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsCardBackgroundColor = 0;
        int colorsThemeColor = 0;

        // Either bit triggers the update: 0x2 & 0x6 = 0x2 and 0x4 & 0x6 = 0x4. With 0, nothing is
        // read or applied.
        if ((dirtyFlags & 0x6L) != 0) {
                // Null colors leave all four values at 0, and the adapters below are still called
                // with them.
                if (colors != null) {
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.cardBackgroundColor
                    colorsCardBackgroundColor = colors.getCardBackgroundColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapter.setCustomTint(this.tintedImage, colorsThemeColor);
            BindingAdapter.setCustomBackGround(this.container, colorsStrokeColor, colorsCardBackgroundColor, 15f);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
    }
}
