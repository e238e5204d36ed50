/*
 * Binds the auto-capture document layout: it maps the layout's views into the base binding's
 * fields and keeps one bound value, the loading flag, which drives the visibility of the detection
 * text. Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and applies only the view updates
 * whose bits are set. The view model is stored but marks nothing dirty, so setting it alone never
 * causes a rebind.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class AutoCaptureDocLayoutBindingImpl extends AutoCaptureDocLayoutBinding  {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 0 and 1 are absent here,
     * and the constructor reads slots by number, so a slot changed here must be changed in the
     * matching cast too.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_model, 2);
        sViewsWithIds.put(R.id.fl_main, 3);
        sViewsWithIds.put(R.id.timer_text, 4);
        sViewsWithIds.put(R.id.fl_main_temp, 5);
        sViewsWithIds.put(R.id.spLottieFlipAnimation, 6);
        sViewsWithIds.put(R.id.view_one, 7);
        sViewsWithIds.put(R.id.view_twos, 8);
        sViewsWithIds.put(R.id.view_threes, 9);
        sViewsWithIds.put(R.id.view_fours, 10);
        sViewsWithIds.put(R.id.error_layout, 11);
        sViewsWithIds.put(R.id.error_text, 12);
        sViewsWithIds.put(R.id.temp_frame, 13);
    }

    public AutoCaptureDocLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 14 is the length of the bindings array, one past the highest slot, 13, listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private AutoCaptureDocLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Tags are cleared on these views and the root is tagged before the first rebind is
        // requested.
        this.etxtDetectionText.setTag(null);
        this.guideline.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit makes the first executeBindings apply the loading state even
        // if setIsLoading was never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by the
                // full-rebind bit 0x8, which every check in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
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
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public final void setIsLoading(Boolean isLoading) {
        // Bit 0x1 is set under the same lock that executeBindings uses to take the flags; then
        // listeners of property 22 are notified and a rebind is scheduled.
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together, so a setter that runs after this point
            // sets fresh bits and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x9 is the loading bit 0x1 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                boolean isLoadingJavaLangBooleanFalse = false;
                // safeUnbox turns null into false, so null or FALSE give GONE and only TRUE gives
                // VISIBLE.
                isLoadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x9L) != 0) {
                if(isLoadingJavaLangBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // isLoading ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = (isLoadingJavaLangBooleanFalse) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.etxtDetectionText.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }

    // 0x1: isLoading changed, 0x8: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only variable id 22 is accepted, the same id setIsLoading notifies; any other id returns
     * false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 22: setIsLoading((Boolean) variable); return true;
            default: return false;
        }
    }
}
