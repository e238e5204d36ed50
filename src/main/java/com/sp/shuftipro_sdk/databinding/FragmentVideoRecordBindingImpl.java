/*
 * Implements the video recording binding. Static tables map view ids and the included
 * record_preview_layout to slots of the 36-entry array that mapBindings fills, and the constructor
 * hands those slots to the superclass. Each setter records a change as a bit in mDirtyFlags before
 * requesting a rebind. executeBindings takes and clears the bits under the lock, turns each
 * Boolean flag into VISIBLE or GONE, reads colors and view model data, and applies only the groups
 * whose bit or the full-invalidate bit 0x1000 is set. It finishes by running the included layout's
 * pending bindings, and setVariable routes layout variable ids to the same setters.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.autoML.FocusView;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.SingleStepRecyclerView;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class FragmentVideoRecordBindingImpl extends FragmentVideoRecordBinding {

    /**
     * Slot 0, the root, includes record_preview_layout as slot 18; 36 is the total number of slots
     * mapBindings allocates.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that carry no binding tag, mapped to slots 19 to 35 so that mapBindings can
     * still place them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1000.
     */
    public long mDirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(36);
        sIncludes = includedLayouts;

        includedLayouts.setIncludes(0, new String[]{"record_preview_layout"}, new int[]{18}, new int[]{R.layout.record_preview_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_main_supportedType, 19);
        sViewsWithIds.put(R.id.fl_face_capture, 20);
        sViewsWithIds.put(R.id.previewView, 21);
        sViewsWithIds.put(R.id.preview_temp_view, 22);
        sViewsWithIds.put(R.id.tv_countDown, 23);
        sViewsWithIds.put(R.id.llFlagSupportedType, 24);
        sViewsWithIds.put(R.id.tv_supportedType, 25);
        sViewsWithIds.put(R.id.tv_model, 26);
        sViewsWithIds.put(R.id.spLottieFlipAnimation, 27);
        sViewsWithIds.put(R.id.iv_button_Flash, 28);
        sViewsWithIds.put(R.id.iv_get_help, 29);
        sViewsWithIds.put(R.id.iv_button_capture, 30);
        sViewsWithIds.put(R.id.temp_view_for_iv_image, 31);
        sViewsWithIds.put(R.id.cameraModeRecyclerView, 32);
        sViewsWithIds.put(R.id.powered_by_container, 33);
        sViewsWithIds.put(R.id.powered_by, 34);
        sViewsWithIds.put(R.id.powered_by_shuftipro, 35);
    }

    public FragmentVideoRecordBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, with the
        // included binding at slot 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentVideoRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Slot order is fixed by the tables. For example, slot 13 becomes ivBackground and slot 0
        // (the root) is passed as clPoweredBy. Slot 33 (id powered_by_container) becomes
        // clCountdown, and slot 6 becomes flFaceCapture while the view with id fl_face_capture
        // sits in slot 20.
        super(bindingComponent, root, (ImageView) mapBindings[13], (SingleStepRecyclerView) mapBindings[32],
                (RecordPreviewLayoutBinding) mapBindings[18], (ConstraintLayout) mapBindings[1],
                (View) mapBindings[12], (View) mapBindings[9], (View) mapBindings[11], (View) mapBindings[10],
                (FrameLayout) mapBindings[8], (FrameLayout) mapBindings[6], (FrameLayout) mapBindings[19],
                (FrameLayout) mapBindings[7], (ImageView) mapBindings[30], (ImageView) mapBindings[28],
                (ImageView) mapBindings[29], (TextView) mapBindings[14], (ImageView) mapBindings[17],
                (LinearLayout) mapBindings[24], (ConstraintLayout) mapBindings[0], (ConstraintLayout) mapBindings[33],
                (View) mapBindings[22], (PreviewView) mapBindings[21], (LottieAnimationView) mapBindings[27],
                (View) mapBindings[31], (TextView) mapBindings[23], (TextView) mapBindings[15],
                (TextView) mapBindings[26], (TextView) mapBindings[25], (VideoPlayerView) mapBindings[16],
                (View) mapBindings[5], (View) mapBindings[2], (View) mapBindings[4], (View) mapBindings[3]);

        // These casts require slots 20, 34 and 35 to hold a FocusView, a TextView and an
        // ImageView; any other type throws ClassCastException during construction.
        FocusView faceCaptureView = (FocusView) mapBindings[20];
        TextView poweredBy = (TextView) mapBindings[34];
        ImageView poweredByLogo = (ImageView) mapBindings[35];

        // Clearing tags removes the markers mapBindings used to locate the tagged views.
        this.ivBackground.setTag(null);
        // Link the included preview layout to this binding
        ViewDataBinding previewBinding = this.recordPreviewLayout;
        // Registers the included binding as a child of this one; the check skips registration when
        // slot 18 was empty.
        if (previewBinding != null) {
            setContainedBinding(previewBinding);
        }
        this.mainContainer.setTag(null);
        this.overlayTop.setTag(null);
        this.overlayStart.setTag(null);
        this.overlayEnd.setTag(null);
        this.overlayBottom.setTag(null);
        this.flSupportedType.setTag(null);
        this.flFaceCapture.setTag(null);
        this.flPoweredBy.setTag(null);
        this.tvPhrase.setTag(null);
        this.ivFlashIcon.setTag(null);
        this.clPoweredBy.setTag(null);
        this.tvCountryFlag.setTag(null);
        this.videoPlayer.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerStart.setTag(null);
        this.dividerEnd.setTag(null);
        this.dividerBottom.setTag(null);

        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first binding pass to apply every group.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs: 0x1000 is part of every mask executeBindings tests, so all
        // groups are applied. The included layout is invalidated too.
        synchronized (this) { mDirtyFlags = 0x1000L; }
        recordPreviewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding has any bit set or the included layout still has work.
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        if (recordPreviewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        throw null;
    }

    // Marks the included preview layout as dirty when it reports a change
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the included preview layout, is handled. Field id 0 sets bit 0x1,
        // which none of executeBindings' masks contain, so it shows up through hasPendingBindings
        // and the rebind the base class requests when this returns true.
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        RecordPreviewLayoutBinding binding = (RecordPreviewLayoutBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setColors(AppColors appColors) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // observers of the property id, then request a rebind. Here bit 0x40 drives the background
        // color and the flash icon tint.
        this.appColors = appColors;
        synchronized (this) { mDirtyFlags |= 0x40L; }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x10 drives the phrase text and the country flag.
        synchronized (this) { mDirtyFlags |= 0x10L; }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void setSupportedTypeVisible(Boolean showSupportedType) {
        this.showSupportedType = showSupportedType;
        // Bit 0x200 drives the four overlays and flSupportedType.
        synchronized (this) { mDirtyFlags |= 0x200L; }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setPreviewVisible(Boolean showPreview) {
        this.showPreview = showPreview;
        // Bit 0x2 drives the preview layout and mainContainer, which always get opposite
        // visibilities.
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void setCountdownVisible(Boolean showCountdown) {
        this.showCountdown = showCountdown;
        // Bit 0x100 drives the face-capture and powered-by frames and the four dividers.
        synchronized (this) { mDirtyFlags |= 0x100L; }
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void setFlashVisible(Boolean showFlash) {
        this.showFlash = showFlash;
        // Bit 0x800 drives the flash icon and the video player.
        synchronized (this) { mDirtyFlags |= 0x800L; }
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock: a setter called while this runs sets a fresh bit that the
        // next pass handles, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every group works from one snapshot.
        Boolean showSupportedType = this.showSupportedType;
        Boolean showPreview = this.showPreview;
        MainViewModel viewModel = this.mViewModel;
        AppColors mAppColors = this.appColors;

        Boolean showFlash = this.showFlash;
        Boolean showCountdown = this.showCountdown;
        int visibility = 0;
        int viewVisibility3 = 0;
        int viewVisibility = 0;
        int viewVisibility2 = 0;

        // Each mask is the variable's own bit plus 0x1000, and safeUnbox turns null into false.
        // Example: showPreview null gives previewVisible false, so the preview layout becomes
        // VISIBLE and mainContainer GONE.
        if ((dirtyFlags & 0x1002L) != 0) {
            boolean previewVisible = safeUnbox(showPreview);
            if ((dirtyFlags & 0x1002L) != 0) {
                dirtyFlags |= previewVisible ? 0x100000L : 0x80000L;
            }
            visibility = previewVisible ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0x1002L) != 0) {
                dirtyFlags |= !previewVisible ? 0x4000L : 0x2000L;
            }
            viewVisibility = !previewVisible ? View.VISIBLE : View.GONE;
        }

        // enableFlash is a local null, so backgroundVisible is false and ivBackground is set GONE
        // whenever this group runs. No setter sets bit 0x8, so the group runs on the pass after
        // invalidateAll.
        Boolean enableFlash = null;
        if ((dirtyFlags & 0x1008L) != 0) {
            boolean backgroundVisible = safeUnbox(enableFlash);
            if ((dirtyFlags & 0x1008L) != 0) {
                dirtyFlags |= backgroundVisible ? 0x40000L : 0x20000L;
            }
            viewVisibility2 = backgroundVisible ? View.VISIBLE : View.GONE;
        }

        String name = null;
        ArrayList phrases = null;
        // With no view model, name and phrases stay null and null is passed to both adapters
        // below; tvCountryFlag receives verificationId.
        if ((dirtyFlags & 0x1010L) != 0 && viewModel != null) {
            name = viewModel.verificationId;
            phrases = viewModel.phraseList;
        }

        int bgColor = 0;
        int tint = 0;
        // Without colors both values stay 0, and 0 is passed as the background color and the tint.
        if ((dirtyFlags & 0x1040L) != 0 && mAppColors != null) {
            bgColor = mAppColors.getBackGroundColor();
            tint = mAppColors.getThemeColor();
        }

        if ((dirtyFlags & 0x1100L) != 0) {
            boolean countdownVisible = safeUnbox(showCountdown);
            if ((dirtyFlags & 0x1100L) != 0) {
                dirtyFlags |= countdownVisible ? 0x1000000L : 0x800000L;
            }
            viewVisibility3 = countdownVisible ? View.VISIBLE : View.GONE;
        }

        int supportedTypeVisibility = 0;
        if ((dirtyFlags & 0x1200L) != 0) {
            boolean supportedTypeVisible = safeUnbox(showSupportedType);
            if ((dirtyFlags & 0x1200L) != 0) {
                dirtyFlags |= supportedTypeVisible ? 0x10000L : 0x8000L;
            }
            supportedTypeVisibility = supportedTypeVisible ? View.VISIBLE : View.GONE;
        }

        int flashVisibility = 0;
        if ((dirtyFlags & 0x1800L) != 0) {
            boolean flashVisible = safeUnbox(showFlash);
            if ((dirtyFlags & 0x1800L) != 0) {
                dirtyFlags |= flashVisible ? 0x400000L : 0x200000L;
            }
            flashVisibility = flashVisible ? View.VISIBLE : View.GONE;
        }

        // Views are written only for groups whose mask matched, so a pass after setColors alone
        // touches just the background and the tint.
        if ((dirtyFlags & 0x1008L) != 0) this.ivBackground.setVisibility(viewVisibility2);
        if ((dirtyFlags & 0x1002L) != 0) {
            recordPreviewLayout.getRoot().setVisibility(viewVisibility);
            this.mainContainer.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            BindingAdapter.setBackgroundColor(this.mainContainer, bgColor);
            BindingAdapter.setCustomTint(this.ivFlashIcon, tint);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.overlayTop.setVisibility(supportedTypeVisibility);
            this.overlayStart.setVisibility(supportedTypeVisibility);
            this.overlayEnd.setVisibility(supportedTypeVisibility);
            this.overlayBottom.setVisibility(supportedTypeVisibility);
            this.flSupportedType.setVisibility(supportedTypeVisibility);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.flFaceCapture.setVisibility(viewVisibility3);
            this.flPoweredBy.setVisibility(viewVisibility3);
            this.dividerTop.setVisibility(viewVisibility3);
            this.dividerStart.setVisibility(viewVisibility3);
            this.dividerEnd.setVisibility(viewVisibility3);
            this.dividerBottom.setVisibility(viewVisibility3);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            BindingAdapter.setPhraseText(this.tvPhrase, "3680", phrases);
            BindingAdapter.setCountryFlag(this.tvCountryFlag, name);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // ivFlashIcon also gets its tint in the color group; tint and visibility are separate
            // properties, so the order of the two groups has no effect.
            this.ivFlashIcon.setVisibility(flashVisibility);
            this.videoPlayer.setVisibility(flashVisibility);
        }

        // Runs after this layout's own views, so the included preview layout applies its pending
        // changes in the same pass.
        executeBindingsOn(recordPreviewLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, telling the caller the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 6: setColors((AppColors) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            case 39: setSupportedTypeVisible((Boolean) variable); return true;
            case 52: setPreviewVisible((Boolean) variable); return true;
            case 53: setCountdownVisible((Boolean) variable); return true;
            case 62: setFlashVisible((Boolean) variable); return true;
            default: return false;
        }
    }
}
