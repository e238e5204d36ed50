/*
 * Binds the single radio button and has no variables. The only dirty state is bit 2, set by
 * invalidateAll. Each rebind that sees it calls setCustomTextColorLink on the button with two zero
 * arguments. setVariable rejects every id.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class RadioButtonItemBindingImpl extends RadioButtonItemBinding {
    public long mDirtyFlags;

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RadioButtonItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RadioButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (RadioButton) bindings[0]);
        // Replaced by the value invalidateAll writes at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.rb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RadioButtonItemBindingImpl(DataBindingComponent dataBindingComponent, View view, RadioButton radioButton) {
        super(dataBindingComponent, view, radioButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding ever sets.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 matches the invalidation bit. After construction the flags are 2, so the first
        // pass makes the adapter call, and later passes skip it until invalidateAll runs again.
        if ((dirtyFlags & 3) != 0) {
            BindingAdapter.setCustomTextColorLink(this.rb, 0, 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
