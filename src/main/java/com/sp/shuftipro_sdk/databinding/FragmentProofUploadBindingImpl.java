/*
 * Binds the proof-upload layout to seven variables: a MainViewModel, an AppColors palette and five
 * Boolean switches. Each setter stores its value, sets its own bit in mDirtyFlags, notifies
 * observers and asks for a rebind. executeBindings later takes and clears those bits and reruns
 * only the blocks whose mask contains a set bit. Bit 0x800 is set only by invalidateAll and
 * appears in every mask, so the constructor's invalidateAll call makes the first pass apply
 * everything, including the fixed video player options. Two nested upload_dotted_container
 * bindings are rebound after this layout's own views.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

/**
 * Fills the views passed to FragmentProofUploadBinding and also keeps three views of its own,
 * mboundView2, mboundView6 and mboundView8, which get colors but have no field in the parent.
 */
public class FragmentProofUploadBindingImpl extends FragmentProofUploadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have an id but no binding expression to slots 21 through 25,
     * so mapBindings puts them in the same array as the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit per input: 4 cameraMode, 8 galleryMode, 16 viewModel, 64 hasError, 128 colors, 256
     * retryable, 512 uploading, 2048 full rebind, and 1 and 2 from the nested containers. It
     * starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 2048.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView2;
    public final ImageView mboundView6;
    public final View mboundView8;

    public FragmentProofUploadBindingImpl(View view, DataBindingComponent datacomponent) {
        // Walks the inflated view tree into a 26-entry array using the include and id tables, then
        // passes it to the private constructor, which picks views out by slot index.
        this(datacomponent, view, ViewDataBinding.mapBindings(datacomponent, view, 26, sIncludes, sViewsWithIds));
    }

    static {
        // Both include tags load upload_dotted_container. They sit inside the view in slot 2 and
        // take slots 19 and 20 of the array.
        String[] includedNames = {"upload_dotted_container", "upload_dotted_container"};
        int[] includedIds = {0x13, 0x14};
        int[] resourceIds = {R.layout.upload_dotted_container, R.layout.upload_dotted_container};
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(2, includedNames, includedIds, resourceIds);
        sViewsWithIds = new SparseIntArray();
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(R.id.sv_proof, 0x15);
        sparseIntArray.put(R.id.llFlagSupportedType, 0x16);
        sparseIntArray.put(R.id.llMaxSize, 0x17);
        sparseIntArray.put(R.id.uploadtext_container, 0x18);
        sparseIntArray.put(R.id.fl_buttons, 0x19);
    }

    private FragmentProofUploadBindingImpl(DataBindingComponent datacomponent, View view, Object[] os) {
        // Slots 19 and 20 hold the nested container bindings rather than plain views. Every other
        // slot is cast to the view type the parent expects at that position.
        super(datacomponent, view, (UploadDottedContainerBinding) os[20],
                (Button) os[13], (FrameLayout) os[5], (UploadDottedContainerBinding) os[19],
                (ZoomClass) os[17], (ImageView) os[18], (ConstraintLayout) os[15],
                (ConstraintLayout) os[1], (LinearLayout) os[22], (ConstraintLayout) os[0],
                (Button) os[14], (TextView) os[3], (TextView) os[11], (TextView) os[12],
                (TextView) os[9], (TextView) os[4], (TextView) os[7], (TextView) os[10],
                (VideoPlayerView) os[16]);
        ViewDataBinding frontBinding = this.frontUploadContainer;
        // setContainedBinding ties the nested binding to this one so that it takes part in this
        // binding's rebinds. The call is skipped if that slot came back empty.
        if (frontBinding != null) {
            setContainedBinding(frontBinding);
        }
        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.btnFrontUpload.setTag(null);
        this.documentFrame.setTag(null);
        ViewDataBinding backBinding = this.backUploadContainer;
        if (backBinding != null) {
            setContainedBinding(backBinding);
        }
        // imagePreview is the only view whose tag is set to a fixed text instead of being cleared,
        // so any code that reads its tag sees that string.
        this.imagePreview.setTag("touch_listener_applied");
        this.imageIcon.setTag(null);
        this.imageLayout.setTag(null);
        this.mainLayout.setTag(null);
        this.videoLayout.setTag(null);
        this.videoRetake.setTag(null);
        this.mboundView2 = (ConstraintLayout) os[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ImageView) os[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (View) os[8];
        this.mboundView8.setTag(null);
        this.selectedFileLabel.setTag(null);
        this.selectedFileLabelBack.setTag(null);
        this.subTextBack.setTag(null);
        this.subTextFront.setTag(null);
        this.titleText.setTag(null);
        this.uploadNoteBack.setTag(null);
        this.uploadNoteFront.setTag(null);
        this.videoPlayer.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        // Because the flags are snapshotted and zeroed under the lock, a setter that runs during
        // this pass adds its bit to the cleared field and causes another pass, so the change is
        // not lost.
        long dirtyFlags;
        // Take the pending dirty flags and reset them
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The inputs are read once into locals, so every block in this pass sees the same values
        // even if a setter replaces a field partway through.
        Boolean frontRequiredValue = this.mIsRequired;
        Boolean backRequiredValue = this.mIsRequiredBack;
        MainViewModel viewModel = this.mViewModel;
        Boolean hasErrorValue = this.mHasError;
        AppColors colors = this.mColors;
        Boolean retryableValue = this.mIsRetryable;
        Boolean uploadingValue = this.mIsUploading;
        // 0xa04 means a full rebind, uploading or cameraMode is pending. safeUnbox turns a null
        // Boolean into false. The 4096 bit, recorded when cameraMode is false, is one of the two
        // bits that later allow uploading to be read.
        long frontRequiredFlags = dirtyFlags & 0xa04L;
        boolean frontRequiredSafe;
        if (frontRequiredFlags != 0L) {
            frontRequiredSafe = ViewDataBinding.safeUnbox(frontRequiredValue);
            if (frontRequiredFlags != 0L) {
                dirtyFlags |= frontRequiredSafe ? 8192L : 4096L;
            }
        } else {
            frontRequiredSafe = false;
        }
        // 0xa08 means a full rebind, uploading or galleryMode is pending. When galleryMode is
        // false, 67108864 is recorded; it is the other bit that allows uploading to be read.
        long backRequiredFlags = dirtyFlags & 0xa08L;
        boolean backRequiredSafe;
        if (backRequiredFlags != 0L) {
            backRequiredSafe = ViewDataBinding.safeUnbox(backRequiredValue);
            if (backRequiredFlags != 0L) {
                dirtyFlags |= backRequiredSafe ? 134217728L : 67108864L;
            }
        } else {
            backRequiredSafe = false;
        }
        String verificationId;
        ArrayList phraseList;
        // Both viewModel fields are read only when the viewModel bit or a full rebind is pending.
        // With a null viewModel, the phrase and flag adapters receive null for both.
        if ((dirtyFlags & 0x810L) != 0L && viewModel != null) {
            verificationId = viewModel.verificationId;
            phraseList = viewModel.phraseList;
        } else {
            phraseList = null;
            verificationId = null;
        }
        // hasError true gives errorVisibility VISIBLE (0) and noErrorVisibility GONE (8). false or
        // null gives the reverse.
        long hasErrorFlags = dirtyFlags & 0x840L;
        int errorVisibility;
        int noErrorVisibility;
        if (hasErrorFlags != 0L) {
            boolean hasErrorSafe = ViewDataBinding.safeUnbox(hasErrorValue);
            if (hasErrorFlags != 0L) {
                dirtyFlags |= hasErrorSafe ? 524288L : 262144L;
            }
            if (hasErrorSafe) {
                errorVisibility = 0;
            } else {
                errorVisibility = 8;
            }
            if ((dirtyFlags & 0x840L) != 0L) {
                dirtyFlags |= !hasErrorSafe ? 33554432L : 16777216L;
            }
            if (hasErrorSafe) {
                noErrorVisibility = 8;
            } else {
                noErrorVisibility = 0;
            }
        } else {
            // These zeros are never applied, because the setVisibility block below uses the same
            // mask.
            errorVisibility = 0;
            noErrorVisibility = 0;
        }
        int primaryBtnBorderColor;
        int secondaryBtnTextColor;
        int secondaryBtnBorderColor;
        int secondaryBtnBackGroundColor;
        int primaryBtnBackGroundColor;
        int primaryBtnTextColor;
        int themeColor;
        int themeLightColor;
        int backGroundColor;
        Integer iconColor;
        int bodySubTitleTextColor;
        int strokeColor;
        int cardBackgroundColor;
        int bodyTitleTextColor;
        // A null palette does not stop the color block from running when its bit is set. In that
        // case every int color passed to the adapters is 0 and iconColor is null.
        if ((dirtyFlags & 0x880L) != 0L && colors != null) {
            secondaryBtnTextColor = colors.getSecondaryBtnTextColor();
            backGroundColor = colors.getBackGroundColor();
            strokeColor = colors.getStrokeColor();
            secondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
            secondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
            primaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
            primaryBtnTextColor = colors.getPrimaryBtnTextColor();
            iconColor = colors.getIconColor();
            bodyTitleTextColor = colors.getBodyTitleTextColor();
            themeLightColor = colors.getThemeLightColor();
            themeColor = colors.getThemeColor();
            cardBackgroundColor = colors.getCardBackgroundColor();
            bodySubTitleTextColor = colors.getBodySubTitleTextColor();
            primaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
        } else {
            primaryBtnBorderColor = 0;
            primaryBtnTextColor = 0;
            secondaryBtnTextColor = 0;
            backGroundColor = 0;
            strokeColor = 0;
            secondaryBtnBorderColor = 0;
            secondaryBtnBackGroundColor = 0;
            primaryBtnBackGroundColor = 0;
            iconColor = null;
            bodyTitleTextColor = 0;
            themeLightColor = 0;
            themeColor = 0;
            cardBackgroundColor = 0;
            bodySubTitleTextColor = 0;
        }
        // retryable true shows imagePreview without zoom and hides videoPlayer. false or null
        // hides imagePreview, makes it zoomable and shows videoPlayer.
        long retryableFlags = dirtyFlags & 0x900L;
        int videoPlayerVisibility;
        int zoomViewVisibility;
        boolean zoomable;
        if (retryableFlags != 0L) {
            boolean retryableSafe = ViewDataBinding.safeUnbox(retryableValue);
            if (retryableFlags != 0L) {
                dirtyFlags |= retryableSafe ? 8388608L : 4194304L;
            }
            zoomViewVisibility = retryableSafe ? 0 : 8;
            zoomable = !retryableSafe;
            if ((dirtyFlags & 0x900L) != 0L) {
                dirtyFlags |= !retryableSafe ? 131072L : 65536L;
            }
            videoPlayerVisibility = !retryableSafe ? 0 : 8;
        } else {
            videoPlayerVisibility = 0;
            zoomViewVisibility = 0;
            zoomable = false;
        }
        boolean uploadingSafe;
        // 0x4001000 holds the two bits recorded above when cameraMode or galleryMode is false.
        // uploading is unboxed only then, because when both are true neither visibility rule
        // depends on it.
        if ((dirtyFlags & 0x4001000L) != 0L) {
            uploadingSafe = ViewDataBinding.safeUnbox(uploadingValue);
        } else {
            uploadingSafe = false;
        }
        // uploadNoteFront is shown when cameraMode or uploading is true. Example: cameraMode false
        // and uploading true give showCaption true and VISIBLE; both false give GONE.
        long captionFlags = dirtyFlags & 0xa04L;
        int captionVisibility;
        if (captionFlags != 0L) {
            boolean showCaption;
            if (frontRequiredSafe) {
                showCaption = true;
            } else {
                showCaption = uploadingSafe;
            }
            if (captionFlags != 0L) {
                dirtyFlags |= showCaption ? 2097152L : 1048576L;
            }
            if (!showCaption) {
                captionVisibility = 8;
            } else {
                captionVisibility = 0;
            }
        } else {
            captionVisibility = 0;
        }
        // This block has to stay after the caption block. It overwrites uploadingSafe with true
        // when galleryMode is set, and that value would otherwise feed showCaption.
        long backFieldsFlags = dirtyFlags & 0xa08L;
        int backFieldsVisibility;
        // selectedFileLabelBack and subTextFront are shown when galleryMode or uploading is true.
        // Example: galleryMode true and uploading false still give VISIBLE.
        if (backFieldsFlags != 0L) {
            if (backRequiredSafe) {
                uploadingSafe = true;
            }
            if (backFieldsFlags != 0L) {
                dirtyFlags |= uploadingSafe ? 32768L : 16384L;
            }
            if (!uploadingSafe) {
                backFieldsVisibility = 8;
            } else {
                backFieldsVisibility = 0;
            }
        } else {
            backFieldsVisibility = 0;
        }
        // Applies the palette to every themed view. Most background calls take a border color, a
        // fill color and null; documentFrame is the only call with a non-null fourth argument,
        // 50.0.
        if ((dirtyFlags & 0x880L) != 0L) {
            BindingAdapter.setCustomTextColor(this.btnFrontUpload, primaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.btnFrontUpload, primaryBtnBorderColor, primaryBtnBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.documentFrame, themeLightColor, themeLightColor, 50.0F);
            BindingAdapter.setBackgroundColor(this.imagePreview, backGroundColor);
            BindingAdapter.setCustomTint(this.imageIcon, themeColor);
            BindingAdapter.setBackgroundColor(this.imageLayout, backGroundColor);
            BindingAdapter.setBackgroundColor(this.mainLayout, backGroundColor);
            BindingAdapter.setBackgroundColor(this.videoLayout, backGroundColor);
            BindingAdapter.setCustomTextColor(this.videoRetake, secondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.videoRetake, secondaryBtnBorderColor, secondaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.mboundView2, backGroundColor);
            BindingAdapter.setCustomIconTint(this.mboundView6, iconColor);
            BindingAdapter.setBackgroundColor(this.mboundView8, themeLightColor);
            BindingAdapter.setCustomDrawableTint(this.selectedFileLabel, iconColor);
            BindingAdapter.setCustomBackGround(this.selectedFileLabel, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomDrawableTint(this.selectedFileLabelBack, iconColor);
            BindingAdapter.setCustomTextColor(this.selectedFileLabelBack, bodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.selectedFileLabelBack, strokeColor, cardBackgroundColor, null);
            BindingAdapter.setCustomTextColor(this.subTextBack, bodySubTitleTextColor);
            BindingAdapter.setCustomDrawableTint(this.subTextFront, iconColor);
            BindingAdapter.setCustomTextColor(this.subTextFront, bodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.subTextFront, strokeColor, cardBackgroundColor, null);
            BindingAdapter.setCustomDrawableTint(this.titleText, iconColor);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
            BindingAdapter.setCustomBackGround(this.titleText, themeLightColor, themeLightColor, null);
            BindingAdapter.setCustomTextColor(this.uploadNoteBack, bodyTitleTextColor);
            BindingAdapter.setCustomDrawableTint(this.uploadNoteFront, iconColor);
            BindingAdapter.setCustomTextColor(this.uploadNoteFront, bodySubTitleTextColor);
            BindingAdapter.setCustomBackGround(this.uploadNoteFront, strokeColor, cardBackgroundColor, null);
        }
        if ((dirtyFlags & 0x810L) != 0L) {
            // Each text view pairs a fixed key string with phraseList. Changing a key
            // changes which text that view gets.
            BindingAdapter.setPhraseText(this.btnFrontUpload, "101", phraseList);
            // selectedFileLabel receives the verification id rather than a phrase key.
            BindingAdapter.setCountryFlag(this.selectedFileLabel, verificationId);
            BindingAdapter.setPhraseText(this.selectedFileLabelBack, "3565", phraseList);
            BindingAdapter.setPhraseText(this.subTextBack, "7393", phraseList);
            BindingAdapter.setPhraseText(this.subTextFront, "3391", phraseList);
            BindingAdapter.setPhraseText(this.uploadNoteFront, "3564", phraseList);
        }
        if ((dirtyFlags & 0x900L) != 0L) {
            // Zoom state and visibility are applied together, so both follow the current retryable
            // value.
            BindingAdapter.isZoomAbleView(this.imagePreview, zoomable);
            this.imagePreview.setVisibility(zoomViewVisibility);
            this.videoPlayer.setVisibility(videoPlayerVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0L) {
            this.imageIcon.setVisibility(noErrorVisibility);
            this.imageLayout.setVisibility(noErrorVisibility);
            this.mainLayout.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0xa08L) != 0L) {
            this.selectedFileLabelBack.setVisibility(backFieldsVisibility);
            this.subTextFront.setVisibility(backFieldsVisibility);
        }
        if ((0xa04L & dirtyFlags) != 0L) {
            this.uploadNoteFront.setVisibility(captionVisibility);
        }
        // Only a full rebind sets 0x800, so these fixed player options are applied after
        // construction and again after each invalidateAll.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.videoPlayer.setShowControls(true);
            this.videoPlayer.setFitToView(true);
        }
        // The nested containers are rebound after this layout's own views.
        executeBindingsOn(this.backUploadContainer);
        executeBindingsOn(this.frontUploadContainer);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 1 and local field 1 sets bit 2, but only for field id 0. Any
        // other field id or slot returns false, so no rebind follows.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            UploadDottedContainerBinding binding = (UploadDottedContainerBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        UploadDottedContainerBinding binding = (UploadDottedContainerBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        throw null;
    }

    /**
     * Each setter keeps the same order: store the value, set its bit under the lock, notify with
     * its id, then request a rebind. The id must match the case for that setter in setVariable.
     */
    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void setUploading(Boolean bl) {
        // uploading (bit 512) feeds both visibility rules, which is why it appears in masks 0xa04
        // and 0xa08.
        this.mIsUploading = bl;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setGalleryMode(Boolean bl) {
        // setGalleryMode writes mIsRequiredBack (bit 8), which controls selectedFileLabelBack and
        // subTextFront.
        this.mIsRequiredBack = bl;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public final void setCameraMode(Boolean bl) {
        // setCameraMode writes mIsRequired (bit 4), which controls uploadNoteFront.
        this.mIsRequired = bl;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void setRetryable(Boolean bl) {
        // retryable (bit 256) switches between imagePreview and videoPlayer.
        this.mIsRetryable = bl;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void setHasError(Boolean bl) {
        // hasError (bit 64) switches mainLayout against imageIcon and imageLayout.
        this.mHasError = bl;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work anywhere counts: this binding's own bits are checked first, then each
        // nested container.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.backUploadContainer.hasPendingBindings()) {
            return true;
        }
        return this.frontUploadContainer.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 2048 alone reaches every block in executeBindings.
            this.mDirtyFlags = 2048L;
        }
        this.backUploadContainer.invalidateAll();
        this.frontUploadContainer.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final void setColors(AppColors appColors) {
        // colors (bit 128) reruns the whole color block, even when only one color changed.
        this.mColors = appColors;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id to the typed setters. A value of the wrong type throws
        // ClassCastException at the cast, and unknown ids return false, which tells the caller the
        // variable does not belong to this layout.
        switch (variableId) {
            case 63: setViewModel((MainViewModel) variable); return true;
            case 18: setUploading((Boolean) variable); return true;
            case 44: setGalleryMode((Boolean) variable); return true;
            case 58: setCameraMode((Boolean) variable); return true;
            case 70: setRetryable((Boolean) variable); return true;
            case 74: setHasError((Boolean) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
