/*
 * Applies four variables to the retry screen and drives the three included bindings along with it.
 * Setters record a bit in mDirtyFlags and request a rebind. executeBindings clears the flags under
 * the lock, updates whichever preview, loading and color groups have their bits set, and then runs
 * the pending bindings of the included layouts on every pass. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to the same three children, so a rebind of the parent also
 * flushes the children, and a lifecycle owner set here reaches them too.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Dirty bits: 0x1 mainViewModel, 0x2 appColors, 0x4 isImagePreviewVisible, 0x8 isLoading and 0x10
 * a full invalidation. The included pictures and decline reasons bind themselves.
 */
public class FragmentLoaderBindingImpl extends FragmentLoaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Eleven slots, matching the count passed to mapBindings: the root, seven plain views and
        // three includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The decline reasons layout is included directly under the root (slot 0), and its binding
        // lands in slot 7.
        sIncludes.setIncludes(0, new String[] {"decline_reasons_layout"}, new int[] {7},
                new int[] {R.layout.decline_reasons_layout});
        // Both picture containers are included inside layoutImages (slot 4) and land in slots 5
        // and 6. The order of these arrays decides which becomes the front picture and which the
        // back.
        sIncludes.setIncludes(4, new String[] {"image_view_container", "image_view_container"}, new int[] {5, 6},
                new int[] {R.layout.image_view_container, R.layout.image_view_container});
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows the flags to 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentLoaderBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings resolves the plain views and creates the included bindings in one pass over
        // the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (Button) bindings[2], (Button) bindings[3],
                (LinearLayout) bindings[4], (ImageViewContainerBinding) bindings[5], (ImageViewContainerBinding) bindings[6],
                (DeclineReasonsLayoutBinding) bindings[7], (ZoomClass) bindings[8], (FrameLayout) bindings[9],
                (ProgressBar) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.btnTryAgain.setTag(null);
        this.btnCancel.setTag(null);
        this.layoutImages.setTag(null);
        // Included bindings have no tag to clear. setContainedBinding links each child to this
        // parent, so a child's rebind request goes through the parent.
        setContainedBinding(this.layoutFrontImage);
        setContainedBinding(this.layoutBackImage);
        setContainedBinding(this.declineReasonsLayout);
        this.ivImagePreview.setTag(null);
        this.previewLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full bit and belongs to every group mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so the first parent pass also redraws the included
        // layouts.
        layoutFrontImage.invalidateAll();
        layoutBackImage.invalidateAll();
        declineReasonsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent's bits are checked under the lock; the children are asked only when the
            // parent has nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return layoutFrontImage.hasPendingBindings() || layoutBackImage.hasPendingBindings()
                || declineReasonsLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        switch (variableId) {
            case 63: setMainViewModel((MainViewModel) variable); return true;
            case 6: setAppColors((AppColors) variable); return true;
            case 70: setIsImagePreviewVisible((Boolean) variable); return true;
            case 11: setIsLoading((Boolean) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        dirty(0x1L, 63);
    }

    @Override
    public void setAppColors(@Nullable AppColors appColors) {
        this.mAppColors = appColors;
        dirty(0x2L, 6);
    }

    @Override
    public void setIsImagePreviewVisible(@Nullable Boolean isImagePreviewVisible) {
        this.mIsImagePreviewVisible = isImagePreviewVisible;
        dirty(0x4L, 70);
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
        dirty(0x8L, 11);
    }

    /**
     * Bits accumulate until the next pass, so several setters called in a row share one rebind.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included bindings, so they share this screen's lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFrontImage.setLifecycleOwner(lifecycleOwner);
        layoutBackImage.setLifecycleOwner(lifecycleOwner);
        declineReasonsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing in one locked step lets a setter running mid-pass schedule its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors appColors = mAppColors;
        boolean loading = safeUnbox(mIsLoading);

        // The full-screen preview covers the screen while a picture is looked at.
        if ((dirtyFlags & 0x14L) != 0) {
            // A null preview flag unboxes to false and hides the preview.
            this.previewLayout.setVisibility(safeUnbox(mIsImagePreviewVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setIsLoading(true) sets 0x8, and 0x8 & 0x18 is nonzero, so the spinner
            // shows and both buttons are disabled. The preview (0x14) and color (0x12) blocks are
            // skipped.
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.btnTryAgain.setEnabled(!loading);
            this.btnCancel.setEnabled(!loading);
        }
        // If appColors is null the block is skipped, and earlier colors stay in place.
        if ((dirtyFlags & 0x12L) != 0 && appColors != null) {
            BindingAdapter.setBackgroundColor(this.mboundView0, appColors.getBackGroundColor());
            BindingAdapter.setCustomTextColor(this.btnTryAgain, appColors.getPrimaryBtnTextColor());
            BindingAdapter.setCustomBackGround(this.btnTryAgain, appColors.getPrimaryBtnBorderColor(), appColors.getPrimaryBtnBackGroundColor(), null);
            BindingAdapter.setCustomTextColor(this.btnCancel, appColors.getSecondaryBtnTextColor());
            BindingAdapter.setCustomBackGround(this.btnCancel, appColors.getSecondaryBtnBorderColor(), appColors.getSecondaryBtnBackGroundColor(), null);
            BindingAdapter.setCustomTint(this.imageView, appColors.getColorWhite());
            BindingAdapter.setProgressTint(this.progressBar, appColors);
        }
        // Runs after the parent's own updates on every pass, so any pending work in the children
        // is flushed together with the parent.
        executeBindingsOn(layoutFrontImage);
        executeBindingsOn(layoutBackImage);
        executeBindingsOn(declineReasonsLayout);
    }
}
