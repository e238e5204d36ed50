/*
 * Binds one decline-reason row with three dirty bits. setReason and setColors each set their own
 * bit and request a rebind. executeBindings reads and clears the bits under the binding's lock,
 * then redoes only the parts whose bits are set. Text comes from the reason and text colors from
 * the colors; the cross is tinted with the error color only on a full invalidation, which the
 * constructor triggers once. The root view is kept in a private field, since the base class
 * declares none for it.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.DeclineReasonObject;

/**
 * Bit 0x1 means mReason changed, 0x2 mColors, and 0x4 is a full invalidation. The description
 * hides when the reason has none.
 */
public class DeclineReasonCrossBindingImpl extends DeclineReasonCrossBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public DeclineReasonCrossBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four views are collected: the root in slot 0 and the icon and the two texts in slots 1
        // to 3, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DeclineReasonCrossBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.crossIcon.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // These ids match the ones the setters announce: 65 with setReason and 6 with
            // setColors.
            case 65: setReason((DeclineReasonObject) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setReason(@Nullable DeclineReasonObject reason) {
        this.mReason = reason;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeclineReasonObject reason = mReason;
        AppColors colors = mColors;
        // Mask 0x5 runs on a reason change or a full invalidation. A null reason clears both texts
        // and hides the description, since its description is then null; an empty description
        // hides it too.
        if ((dirtyFlags & 0x5L) != 0) {
            String title = reason != null ? reason.getTitle() : null;
            String description = reason != null ? reason.getDescription() : null;
            this.titleText.setText(title);
            this.descriptionText.setText(description);
            this.descriptionText.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Mask 0x6 covers a colors change or a full invalidation; null colors skip this step and
        // leave the current text colors.
        if ((dirtyFlags & 0x6L) != 0 && colors != null) {
            BindingAdapter.setCustomTextColor(this.titleText, colors.getBodyTitleTextColor());
            BindingAdapter.setCustomTextColor(this.descriptionText, colors.getBodySubTitleTextColor());
        }
        // Only the full-invalidation bit retints the cross, because its color comes from resources
        // rather than from a variable; setReason or setColors alone never repaint it.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapter.setCustomTint(this.crossIcon, this.crossIcon.getResources().getColor(R.color.sp_error_color));
        }
    }
}
