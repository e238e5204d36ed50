/*
 * Applies the body subtitle text color from an AppColors palette to a result reason item's text.
 * setColors stores the palette, sets bit 0x1 under the instance lock and requests a rebind, and
 * invalidateAll replaces the bits with 0x2. executeBindings takes and clears the bits. When either
 * bit is set, it reads the color and passes it to BindingAdapter.setCustomTextColor.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.models.AppColors;

public class ResultReasonItemsBindingImpl extends ResultReasonItemsBinding {
    /**
     * Only bullet_view_left is found by id, and it goes into slot 2 of the 3-slot array. No field
     * keeps it.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.bullet_view_left, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-rebind bit.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ResultReasonItemsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses 3 slots: the root layout at 0, the reason text at 1 and the bullet view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    private ResultReasonItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]);
        // This value is replaced by 0x2 in invalidateAll below.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ResultReasonItemsBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout
            , TextView reasonText
    ) {
        super(bindingComponent, root, rootLayout
                , reasonText

        );


    }
    @Override
    protected final void executeBindings() {
        // Copies and clears the bits under the lock, so a setColors call made during this pass
        // sets a new bit instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorsBodySubTitleTextColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = this.mColors;

        // Mask 0x3 covers colors (0x1) and a full rebind (0x2). With null colors, the text color
        // passed on stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (colors != null) {
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                }
        }
        // Repeats the first mask, so the view is set only in passes where the color was read.
        if ((dirtyFlags & 0x3L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.reasonText, colorsBodySubTitleTextColor);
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
        switch (variableId) {
            // Only id 6 (colors) is accepted. Any other id returns false, and a wrong value type
            // throws ClassCastException.
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
