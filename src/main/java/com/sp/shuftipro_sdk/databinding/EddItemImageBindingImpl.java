/*
 * Binds an image item layout: it resolves a container frame and two image views from the inflated
 * tree, then on each rebind styles them through the shared BindingAdapter helpers with fixed zero
 * colors and a 20f corner value. It accepts no variables and watches no observable fields, so the
 * only trigger for a rebind is invalidateAll, which the constructor calls once.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class EddItemImageBindingImpl extends EddItemImageBinding  {

    /**
     * Views found by id instead of by binding tag; imageView goes to slot 3 of the four-slot
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
    }

    public EddItemImageBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, slots 1 and 2 are the tagged container and image, and
     * slot 3 is the id-mapped view; the casts depend on this order, and the tags are cleared once
     * the views are resolved.
     */
    private EddItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.imageContainer.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and executeBindings tests against mask 0x3, so
                // setting this bit alone is enough to run the styling block.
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The arguments are constants, so this block reapplies the same styling whenever a rebind
        // finds a bit of 0x3 set.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapter.setCustomTextColor(this.imageContainer, 0);
                BindingAdapter.setCustomBackGround(this.imageContainer, 0, 0, 20.0f);
                BindingAdapter.setCustomTint(this.image, 0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
