package com.sp.shuftipro_sdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.utilities.PasteAwareEditText;

/**
 * Each pass styles the OTP field with a custom text color and a custom background, both with fixed
 * arguments.
 */
public class ItemOtpBindingImpl extends ItemOtpBinding {

    /**
     * Starts with every bit set. The constructor's A() call replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    
    public final PasteAwareEditText otpEditText;


    public ItemOtpBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: 0 is the layout root handed to the superclass, and 1 is the
        // PasteAwareEditText kept by this class.
        Object[] bindings = ViewDataBinding.E(bindingComponent, root, 2, null, null);
        super(bindingComponent, root
                , (ConstraintLayout) bindings[0]
                );
        this.otpLayout.setTag(null);
        // Assigned after super because this final field belongs to the subclass.
        this.otpEditText = (PasteAwareEditText) bindings[1];
        this.otpEditText.setTag(null);
        R(root);
        A();
    }

    @Override
    public final void A() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void k() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x3 mask includes the 0x2 bit set by A(), so the first pass always styles the field.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomTextColor(this.otpEditText, 0);
            BindingAdapter.setCustomBackGround(this.otpEditText, 0, 0, 10.0F);
        }
    }
}
