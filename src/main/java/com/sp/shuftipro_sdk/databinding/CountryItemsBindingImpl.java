/*
 * Applies an AppColors value to a country row. setColors stores it, marks a dirty bit and asks for
 * a rebind; executeBindings then copies the body title text color onto the name and the background
 * color onto the root. The flag text gets no color here. The dirty bits are read and cleared under
 * the binding's lock before any view work, so a setColors arriving mid-bind marks a new pass
 * rather than being lost.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Bit 0x1 means mColors changed and 0x2 is a full invalidation.
 */
public class CountryItemsBindingImpl extends CountryItemsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to the full-invalidation bit.
     */
    public long mDirtyFlags = -1L;

    public CountryItemsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CountryItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.flagText.setTag(null);
        this.countryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 6 is the same id that setColors announces through notifyPropertyChanged.
        if (variableId == 6) {
            setColors((AppColors) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setColors(@Nullable AppColors colors) {
        this.mColors = colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        AppColors colors = mColors;
        // Mask 0x3 runs on either a colors change or a full invalidation. With null colors the
        // views keep their previous colors, since nothing resets them.
        if ((dirtyFlags & 0x3L) != 0 && colors != null) {
            BindingAdapter.setCustomTextColor(this.countryName, colors.getBodyTitleTextColor());
            BindingAdapter.setBackgroundColor(this.rootLayout, colors.getBackGroundColor());
        }
    }
}
