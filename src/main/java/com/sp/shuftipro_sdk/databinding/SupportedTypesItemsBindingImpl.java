/*
 * Maps the view tree into an eight-slot array, assigns the slots to the base class's fields, then
 * invalidates. mDirtyFlags records what changed under a lock on this: bit 0x1 for setColors and
 * bit 0x2 for invalidateAll. executeBindings takes and clears those bits. If either is set, it
 * reads six colors from mColors and pushes them to six views through BindingAdapter.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SupportedTypesItemsBindingImpl extends SupportedTypesItemsBinding {

    /**
     * Views that carry an id but no binding expression. mapBindings puts sup_type_inner_ll in slot
     * 6 and tempView in slot 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sup_type_inner_ll, 6);
        sViewsWithIds.put(R.id.tempView, 7);
    }

    public long mDirtyFlags;

    public SupportedTypesItemsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The slot count must cover every index the private constructor reads. With 8 the highest
        // valid index is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SupportedTypesItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot number, not the field name, decides each view: lightContainer takes slot 0,
        // backgroundFrame 1, iconImage 2, titleText 3, subTitleText 4 and tintImage 5.
        this(bindingComponent, root,
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[6],
                (View) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.backgroundFrame.setTag(null);
        this.iconImage.setTag(null);
        this.tintImage.setTag(null);
        this.lightContainer.setTag(null);
        this.innerLayout.setTag(null);
        this.tempView.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SupportedTypesItemsBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout backgroundFrame, ImageView iconImage, ImageView tintImage, ConstraintLayout lightContainer, LinearLayout innerLayout, View tempView, TextView subTitleText, TextView titleText) {
        super(bindingComponent, root, backgroundFrame, iconImage, tintImage, lightContainer, innerLayout, tempView, subTitleText, titleText);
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
        // The lock guards only mDirtyFlags. OR-ing in bit 0x1 keeps any 0x2 already pending.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same variable id that setVariable accepts, so listeners on this binding are
        // told of the change.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {

        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a setColors during binding sets
        // its bit again and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bodyTitleTextColor = 0;
        int themeLightColor = 0;
        AppColors colors = mColors;
        int themeBackGroundColor = 0;
        // This is Integer rather than int, so with null colors the icon tint receives null while
        // every other color falls back to 0.
        Integer iconColor = null;
        int themeColor = 0;
        int bodySubTitleTextColor = 0;

        // Example: after setColors, mDirtyFlags is 0x1 and 0x1 & 0x3 is 1; after invalidateAll it
        // is 0x2 and 0x2 & 0x3 is 2. Either way all six views repaint.
        if ((dirtyFlags & 0x3L) != 0) {
            if(colors != null) {
                iconColor = colors.getIconColor();
                bodyTitleTextColor = colors.getBodyTitleTextColor();
                themeLightColor = colors.getThemeLightColor();
                themeBackGroundColor = colors.getThemeBackGroundColor();
                bodySubTitleTextColor = colors.getBodySubTitleTextColor();
                themeColor = colors.getThemeColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomBackGround(this.backgroundFrame, themeBackGroundColor, themeBackGroundColor, null);
            BindingAdapter.setCustomIconTint(this.iconImage, iconColor);
            BindingAdapter.setCustomTint(this.tintImage, themeColor);
            BindingAdapter.setCustomBackGround(this.lightContainer, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.subTitleText, bodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // A value for id 6 that is not an AppColors fails this cast. Any other id returns
            // false and changes nothing.
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
