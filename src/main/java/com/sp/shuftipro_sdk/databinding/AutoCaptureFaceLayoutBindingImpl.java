/*
 * Binds the face auto-capture layout, mapping its views into the base fields and driving the hint
 * text's visibility from the showHint variable. setShowHint records bit 0x2 in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the instance lock and
 * updates the hint only when that bit or the full-rebind bit 0x8 is set. The view model is stored
 * without marking anything dirty.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class AutoCaptureFaceLayoutBindingImpl extends AutoCaptureFaceLayoutBinding  {

    /**
     * Slots 2 to 11 come from these ids. The constructor casts slots 0 to 5 and 11 into the base
     * fields, so each slot number here must agree with those casts; slots 6 to 10 are mapped but
     * not kept.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 2);
        sViewsWithIds.put(R.id.error_text, 3);
        sViewsWithIds.put(R.id.timer_text, 4);
        sViewsWithIds.put(R.id.fl_main, 5);
        sViewsWithIds.put(R.id.fl_face_capture, 6);
        sViewsWithIds.put(R.id.view_one, 7);
        sViewsWithIds.put(R.id.view_twos, 8);
        sViewsWithIds.put(R.id.view_threes, 9);
        sViewsWithIds.put(R.id.view_fours, 10);
        sViewsWithIds.put(R.id.temp_frame, 11);
    }

    public AutoCaptureFaceLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 12 is the array length, one past the highest slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private AutoCaptureFaceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[11]
            , (AppCompatTextView) bindings[4]
            );
        // The hint text and root layout have their tags cleared, and the root is tagged, before
        // the first rebind is scheduled.
        this.hintText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass applies the hint state and hides
        // the hint if setShowHint was never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which both checks in executeBindings
                // include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // With no observable fields bound, a field change never dirties this binding.
        return false;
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
    public final void setViewModel(MainViewModel viewModel) {
        // Stores the model only; executeBindings never reads it, so no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public final void setShowHint(Boolean showHint) {
        // Sets bit 0x2 under the lock shared with executeBindings, then notifies property 22 and
        // schedules a rebind.
        this.mShowHint = showHint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one step means a setter that runs later starts a
            // fresh set of bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showHint = mShowHint;
        int showHintViewVISIBLEViewGONE = 0;

        // 0xa combines the showHint bit 0x2 with the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean showHintJavaLangBooleanFalse = false;
                // null unboxes to false: null or FALSE give GONE and only TRUE gives VISIBLE.
                showHintJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showHint);
            if((dirtyFlags & 0xaL) != 0) {
                if(showHintJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // showHint ? View.VISIBLE : View.GONE
                showHintViewVISIBLEViewGONE = (showHintJavaLangBooleanFalse) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.hintText.setVisibility(showHintViewVISIBLEViewGONE);
        }
    }

    // 0x2: showHint changed, 0x8: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only variable id 22 is accepted, routed to setShowHint; any other id returns false.
            case 22: setShowHint((Boolean) variable); return true;
            default: return false;
        }
    }
}
