/*
 * Concrete binding for the slider item layout, which has nothing to bind. It locates the views and
 * keeps only the root, and its rebind pass just clears the pending bits. invalidateAll sets bit
 * 0x1 and requests a rebind, and executeBindings resets the bits to 0 under the lock.
 * hasPendingBindings reports whether any bit is still set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SliderItemBindingImpl extends SliderItemBinding {
    /**
     * The five views found by id fill slots 1 to 5 of the 6-slot array. Only slot 0, the root, is
     * kept in a field.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.doc_preview_txt_rl, 1);
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.iv_resultImage, 2);
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.tv_zoomableImage, 3);
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.video_container, 4);
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.sliderVideoPreview, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SliderItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses 6 slots: the tagged root at 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private SliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ConstraintLayout) bindings[0]);
        // This value is replaced by 0x1 in invalidateAll below. The empty pass that follows clears
        // that bit.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SliderItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, rootLayout
        );


    }
    @Override
    protected final void executeBindings() {
        // There are no variables to apply. Clearing the bits is all that makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variable ids, so every id is rejected.
        return false;
    }
}
