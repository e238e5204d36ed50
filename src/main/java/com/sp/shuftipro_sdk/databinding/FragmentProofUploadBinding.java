/*
 * Declares the binding for the proof-upload layout. The constructor receives the laid-out views
 * and stores them in final fields, and five more views are looked up by id in the root. Bound
 * state lives in public nullable Boolean fields plus the colors and view model, written through
 * abstract setters and read back through getters; several getters read a field with a different
 * name, such as getCameraMode returning mIsRequired. The static inflate and bind methods create or
 * attach an instance for R.layout.fragment_proof_upload, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * The class is abstract, so instances come from inflate or bind, which cast the ViewDataBinding
 * produced for this layout to this type.
 */
public abstract class FragmentProofUploadBinding extends ViewDataBinding {
    /**
     * These Booleans are nullable, and null is a third state distinct from false, so readers must
     * handle it before unboxing.
     */
    public Boolean mIsRequiredBack;
    public Boolean mIsRetryable;
    public Boolean mIsUploading;
    public AppColors mColors;
    public MainViewModel mViewModel;
    public Boolean mHasError;
    public Boolean mIsRequired;
    /**
     * frontUploadContainer and backUploadContainer are nested bindings with their own views, not
     * plain views.
     */
    public final UploadDottedContainerBinding frontUploadContainer;
    public final Button btnFrontUpload;
    public final FrameLayout documentFrame;
    public final UploadDottedContainerBinding backUploadContainer;
    public final ZoomClass imagePreview;
    public final ImageView imageIcon;
    public final ConstraintLayout imageLayout;
    public final ConstraintLayout mainLayout;
    public final LinearLayout uploadDottedContainerLyt;
    public final ConstraintLayout videoLayout;
    public final Button videoRetake;
    public final TextView selectedFileLabel;
    public final TextView selectedFileLabelBack;
    public final TextView subTextBack;
    public final TextView subTextFront;
    public final TextView titleText;
    public final TextView uploadNoteBack;
    public final TextView uploadNoteFront;
    public final VideoPlayerView videoPlayer;

    /**
     * The getters pair these setters with fields of other names: getCameraMode reads mIsRequired
     * and getGalleryMode reads mIsRequiredBack.
     */
    public abstract void setCameraMode(Boolean isCameraMode);

    public abstract void setColors(AppColors colors);

    public abstract void setGalleryMode(Boolean isGalleryMode);

    public abstract void setHasError(Boolean hasError);

    public abstract void setRetryable(Boolean isRetryable);

    public abstract void setUploading(Boolean isUploading);

    public abstract void setViewModel(MainViewModel viewModel);

    public FragmentProofUploadBinding(DataBindingComponent _bindingComponent, View _root, UploadDottedContainerBinding frontUploadContainer, Button btnFrontUpload, FrameLayout documentFrame, UploadDottedContainerBinding backUploadContainer, ZoomClass imagePreview, ImageView imageIcon, ConstraintLayout imageLayout, ConstraintLayout mainLayout, LinearLayout uploadDottedContainerLyt, ConstraintLayout videoLayout, Button videoRetake, TextView selectedFileLabel, TextView selectedFileLabelBack, TextView subTextBack, TextView subTextFront, TextView titleText, TextView uploadNoteBack, TextView uploadNoteFront, VideoPlayerView videoPlayer) {
        // The 2 is the number of local observable-field slots that ViewDataBinding allocates for
        // this binding.
        super(_bindingComponent, _root, 2);
        this.frontUploadContainer = frontUploadContainer;
        this.btnFrontUpload = btnFrontUpload;
        this.documentFrame = documentFrame;
        this.backUploadContainer = backUploadContainer;
        this.imagePreview = imagePreview;
        this.imageIcon = imageIcon;
        this.imageLayout = imageLayout;
        this.mainLayout = mainLayout;
        this.uploadDottedContainerLyt = uploadDottedContainerLyt;
        this.videoLayout = videoLayout;
        this.videoRetake = videoRetake;
        this.selectedFileLabel = selectedFileLabel;
        this.selectedFileLabelBack = selectedFileLabelBack;
        this.subTextBack = subTextBack;
        this.subTextFront = subTextFront;
        this.titleText = titleText;
        this.uploadNoteBack = uploadNoteBack;
        this.uploadNoteFront = uploadNoteFront;
        this.videoPlayer = videoPlayer;
        // These five views are found by id in the inflated root rather than passed in, once, at
        // construction. findViewById yields null for any id the root does not contain.
        this.labelText = _root.findViewById(R.id.sp_upload_label);
        this.actionsLayout = _root.findViewById(R.id.sp_upload_actions);
        this.instructionButton = _root.findViewById(R.id.sp_upload_instruction);
        this.ivZoomBack = _root.findViewById(R.id.sp_upload_zoom_back);
        this.manualCapture = _root.findViewById(R.id.sp_upload_manual_capture);
    }

    /** The instruction for the chosen document and side. */
    @NonNull
    public final TextView labelText;
    /** The row of actions under the upload boxes; hidden for the face. */
    @NonNull
    public final LinearLayout actionsLayout;
    /** Opens the instruction sheet. */
    @NonNull
    public final ImageView instructionButton;
    /** Back (the same as the system back). */
    @NonNull
    public final ImageView ivZoomBack;
    /** Switches an address proof to the camera. */
    @NonNull
    public final TextView manualCapture;
    /** Whether both sides are shown and whether the zoom was closed (plain state). */
    @Nullable
    public Boolean twoSided;
    @Nullable
    public Boolean hideZoom;

    /**
     * Only stores the value. No dirty bit, notification or rebind follows, so no bound expression
     * reacts to it.
     */
    public void setTwoSided(@Nullable Boolean twoSided) {
        this.twoSided = twoSided;
    }

    @Nullable
    public Boolean getTwoSided() {
        return twoSided;
    }

    /** Whether the image previews show in the side boxes: the variable setImagePreview, which setRetryable sets. */
    @Nullable
    public Boolean getIsPreviewShown() {
        // Reads the same field as getRetryable, so the two getters always return the same value.
        return mIsRetryable;
    }

    /**
     * Like setTwoSided, this is a plain store with no rebind.
     */
    public void setHideZoom(@Nullable Boolean hideZoom) {
        this.hideZoom = hideZoom;
    }

    @Nullable
    public Boolean getHideZoom() {
        return hideZoom;
    }

    @NonNull
    public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding created for this layout, and the cast relies on that
        // layout being this binding's.
        return (FragmentProofUploadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proof_upload, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProofUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentProofUploadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proof_upload, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static FragmentProofUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProofUploadBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProofUploadBinding) ViewDataBinding.bind(component, view, R.layout.fragment_proof_upload);
    }

    @Nullable
    public Boolean getCameraMode() {
        // Returns mIsRequired, so the camera-mode value and that field are the same state.
        return mIsRequired;
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public Boolean getGalleryMode() {
        return mIsRequiredBack;
    }

    @Nullable
    public Boolean getHasError() {
        return mHasError;
    }

    @Nullable
    public Boolean getRetryable() {
        return mIsRetryable;
    }

    @Nullable
    public Boolean getUploading() {
        return mIsUploading;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
