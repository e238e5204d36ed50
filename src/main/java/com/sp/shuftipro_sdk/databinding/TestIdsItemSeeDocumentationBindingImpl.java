/*
 * Fills in the two views of the documentation item and, on its binding pass, tints the icon with a
 * fixed value. The constructor maps the layout's views into a four-slot array and keeps slots 1
 * and 0 as icon and container. It then calls invalidateAll, which sets bit 0x2 and schedules
 * executeBindings. That pass reads and clears the flags under the lock, and it tints only if a bit
 * in 0x3 was set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;

public class TestIdsItemSeeDocumentationBindingImpl extends TestIdsItemSeeDocumentationBinding {

    /**
     * These views are found by id and stored at slots 2 and 3 of the bindings array; neither slot
     * is kept in a field.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_need_more_option, 2);
        sViewsWithIds.put(R.id.tv_explore_documentation, 3);
    }

    public TestIdsItemSeeDocumentationBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TestIdsItemSeeDocumentationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the tags that were used to locate these views.
        this.icon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TestIdsItemSeeDocumentationBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView icon, ConstraintLayout container) {
        super(bindingComponent, root, icon, container);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // tint runs. A second pass without invalidateAll finds 0 and does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapter.setCustomTint(this.icon, 0);
        }
    }

    public long mDirtyFlags;
}
