/*
 * Follows the same dirty-flag cycle as the plain supported-types item, but paints five views.
 * setColors sets bit 0x1 and invalidateAll sets bit 0x2, both under a lock on this.
 * executeBindings takes and clears the bits, then pushes five colors from mColors through
 * BindingAdapter. The constructor maps an eight-slot view array and invalidates, so a first
 * binding pass is requested.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SupportedTypesItemsWhatsappBindingImpl extends SupportedTypesItemsWhatsappBinding {

    /**
     * Maps ids that have no binding expression to slots: iv_langIcon to 5, sup_type_inner_ll to 6
     * and tempView to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_langIcon, 5);
        sViewsWithIds.put(R.id.sup_type_inner_ll, 6);
        sViewsWithIds.put(R.id.tempView, 7);
    }

    public long mDirtyFlags;

    public SupportedTypesItemsWhatsappBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots, indexes 0 to 7, which must cover every index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SupportedTypesItemsWhatsappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the plain item: titleText is slot 2, subTitleText 3,
        // tintImage 4 and langIcon 5, with lightContainer again slot 0.
        this(bindingComponent, root,
                (FrameLayout) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // invalidateAll below overwrites this -1 with 2 and requests the first rebind.
        this.mDirtyFlags = -1L;
        this.backgroundFrame.setTag(null);
        this.langIcon.setTag(null);
        this.tintImage.setTag(null);
        this.lightContainer.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SupportedTypesItemsWhatsappBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout backgroundFrame, ImageView langIcon, ImageView tintImage, ConstraintLayout lightContainer, TextView subTitleText, TextView titleText) {
        super(bindingComponent, root, backgroundFrame, langIcon, tintImage, lightContainer, subTitleText, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        // Only mDirtyFlags is locked. OR-ing in 0x1 leaves a pending 0x2 in place.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id that setVariable routes to setColors.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {

        long dirtyFlags;
        // The snapshot and the clear happen under one lock, so a concurrent setColors sets its bit
        // again and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bodyTitleTextColor = 0;
        int themeLightColor = 0;
        AppColors colors = mColors;
        int themeBackGroundColor = 0;
        int themeColor = 0;
        int bodySubTitleTextColor = 0;

        // With null colors all five ints stay 0. Unlike the plain item, no icon color is read
        // here.
        if ((dirtyFlags & 0x3L) != 0) {
            if(colors != null) {
                bodyTitleTextColor = colors.getBodyTitleTextColor();
                themeLightColor = colors.getThemeLightColor();
                themeBackGroundColor = colors.getThemeBackGroundColor();
                bodySubTitleTextColor = colors.getBodySubTitleTextColor();
                themeColor = colors.getThemeColor();
            }
        }
        // Example: setColors leaves 0x1, and 0x1 & 0x3 = 1, so all five views repaint. langIcon is
        // not among them.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomBackGround(this.backgroundFrame, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomTint(this.tintImage, themeColor);
            BindingAdapter.setCustomBackGround(this.lightContainer, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.subTitleText, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 6 is cast to AppColors and passed to setColors. Other ids return false.
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
