/*
 * Implements the loading layout's binding with a word of dirty bits. Setting the view model or
 * invalidating sets a bit and asks for a rebind, and executeBindings later only clears the bits,
 * because no view reads the model. hasPendingBindings reports whether any bit is still set, and
 * every read and write of the bits is synchronized on the binding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Bit 0x1 means mViewModel changed and 0x2 is a full invalidation. The layout binds no expression:
 * the screen sets the loading text itself.
 */
public class AutoCaptureLoadingLayoutBindingImpl extends AutoCaptureLoadingLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll resets it to the full-invalidation bit.
     */
    public long mDirtyFlags = -1L;

    public AutoCaptureLoadingLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Two is the number of views collected, matching the two array slots that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AutoCaptureLoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.loadingContainer.setTag(null);
        this.tvLoading.setTag(null);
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
        switch (variableId) {
            // 63 must be the same id that setViewModel passes to notifyPropertyChanged, so setting
            // the variable by id and calling the setter directly behave alike.
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
