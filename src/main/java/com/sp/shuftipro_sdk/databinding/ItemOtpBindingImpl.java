/*
 * Concrete OTP item binding that holds the PasteAwareEditText from slot 1 in addition to the
 * parent's otpLayout, and styles it on each full pass. Construction maps two slots, passes the
 * root up, fills otpEditText, clears both tags, registers on the root and invalidates.
 * executeBindings then applies a text colour and a background to the edit text.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText;

public class ItemOtpBindingImpl extends ItemOtpBinding {

    public long mDirtyFlags = -1L;
    
    /**
     * Declared here and not in ItemOtpBinding, so it can be reached only through this class.
     */
    public final PasteAwareEditText otpEditText;


    public ItemOtpBindingImpl(View root, DataBindingComponent bindingComponent) {
        // No id map is passed, so mapBindings can fill slot 1 only from a binding tag on the view,
        // not by its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                );
        this.otpLayout.setTag(null);
        // Assigned after super because the parent constructor accepts only otpLayout; the cast
        // fails if slot 1 holds a different view type.
        this.otpEditText = (PasteAwareEditText) bindings[1];
        this.otpEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers the 0x2 that invalidateAll sets, so every full pass reapplies both calls;
        // what their numeric arguments select lies in BindingAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomTextColor(this.otpEditText, 0);
            BindingAdapter.setCustomBackGround(this.otpEditText, 0, 0, 10.0F);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
