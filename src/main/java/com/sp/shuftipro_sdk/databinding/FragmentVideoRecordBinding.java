/*
 * Declares the data-binding view holder for the video recording screen. It keeps final references
 * to the views of the inflated layout, the layout variables (colors, view model and four
 * visibility flags), and static factories that inflate or bind the layout. The abstract setters
 * are implemented by FragmentVideoRecordBindingImpl, which records each change as a dirty bit and
 * applies it to the views in executeBindings. The getters here only return the last stored value.
 * Five more views are found by id in the constructor, and two Boolean fields are state that no
 * binding pass reads.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.SingleStepRecyclerView;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentVideoRecordBinding extends ViewDataBinding {

    /**
     * Layout variables: each holds the value last given to its setter and may be null. The
     * subclass's executeBindings reads them and treats a null flag as false.
     */
    public AppColors appColors;
    public Boolean showCountdown;
    public Boolean showFlash;
    /**
     * Protected, unlike the other flags, so outside code writes it through setPreviewVisible or
     * setShowPreview, which also schedule a rebind.
     */
    protected Boolean showPreview;
    @NonNull
    public final ImageView ivBackground;
    public Boolean showSupportedType;
    @NonNull
    public final SingleStepRecyclerView cameraModeRecyclerView;
    @NonNull
    public final RecordPreviewLayoutBinding recordPreviewLayout;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final View overlayBottom;
    @NonNull
    public final View overlayEnd;
    @NonNull
    public final View overlayStart;
    @NonNull
    public final View overlayTop;
    @NonNull
    public final FrameLayout flFaceCapture;
    @NonNull
    public final FrameLayout flMainSupportedType;
    @NonNull
    public final FrameLayout flPoweredBy;
    @NonNull
    public final FrameLayout flSupportedType;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerEnd;
    @NonNull
    public final View dividerStart;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ImageView ivButtonCapture;
    @NonNull
    public final ImageView ivButtonFlash;
    @NonNull
    public final ImageView ivFlashIcon;
    @NonNull
    public final ImageView ivGetHelp;
    @NonNull
    public final LinearLayout llFlagSupportedType;
    @NonNull
    public final VideoPlayerView videoPlayer;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView tvCountryFlag;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvPhrase;
    @NonNull
    public final TextView tvSupportedType;
    @NonNull
    public final ConstraintLayout clPoweredBy;
    @NonNull
    public final ConstraintLayout clCountdown;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final View previewTempView;
    @NonNull
    public final LottieAnimationView lottieFlipAnimation;
    @NonNull
    public final View tempViewForImage;
    /**
     * Supplies phraseList and verificationId to the binding pass; when it is null, null is passed
     * on to both adapters.
     */
    public MainViewModel mViewModel;

    public FragmentVideoRecordBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBackground, SingleStepRecyclerView cameraModeRecyclerView, RecordPreviewLayoutBinding recordPreviewLayout, ConstraintLayout mainContainer, View overlayTop, View overlayStart, View overlayEnd, View overlayBottom, FrameLayout flSupportedType, FrameLayout flFaceCapture, FrameLayout flMainSupportedType, FrameLayout flPoweredBy, ImageView ivButtonCapture, ImageView ivButtonFlash, ImageView ivGetHelp, TextView tvPhrase, ImageView ivFlashIcon, LinearLayout llFlagSupportedType, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View previewTempView, PreviewView previewView, LottieAnimationView lottieFlipAnimation, View tempViewForImage, TextView tvCountDown, TextView tvCountryFlag, TextView tvModel, TextView tvSupportedType, VideoPlayerView videoPlayer, View dividerTop, View dividerStart, View dividerEnd, View dividerBottom) {
        // The 1 reserves one observable slot; the subclass's onFieldChange treats local field id 0
        // as the included record preview layout.
        super(_bindingComponent, _root, 1);
        this.ivBackground = ivBackground;
        this.cameraModeRecyclerView = cameraModeRecyclerView;
        this.recordPreviewLayout = recordPreviewLayout;
        this.mainContainer = mainContainer;
        this.overlayTop = overlayTop;
        this.overlayStart = overlayStart;
        this.overlayEnd = overlayEnd;
        this.overlayBottom = overlayBottom;
        this.flSupportedType = flSupportedType;
        this.flFaceCapture = flFaceCapture;
        this.flMainSupportedType = flMainSupportedType;
        this.flPoweredBy = flPoweredBy;
        this.ivButtonCapture = ivButtonCapture;
        this.ivButtonFlash = ivButtonFlash;
        this.ivGetHelp = ivGetHelp;
        this.tvPhrase = tvPhrase;
        this.ivFlashIcon = ivFlashIcon;
        this.llFlagSupportedType = llFlagSupportedType;
        // clPoweredBy and clCountdown come from the parameters named constraintLayout and
        // constraintLayout2; the subclass fills the first from binding slot 0, the root of the
        // layout.
        this.clPoweredBy = constraintLayout;
        this.clCountdown = constraintLayout2;
        this.previewTempView = previewTempView;
        this.previewView = previewView;
        this.lottieFlipAnimation = lottieFlipAnimation;
        this.tempViewForImage = tempViewForImage;
        this.tvCountDown = tvCountDown;
        this.tvCountryFlag = tvCountryFlag;
        this.tvModel = tvModel;
        this.tvSupportedType = tvSupportedType;
        this.videoPlayer = videoPlayer;
        this.dividerTop = dividerTop;
        this.dividerStart = dividerStart;
        this.dividerEnd = dividerEnd;
        this.dividerBottom = dividerBottom;
        // Unlike the fields above, these five are not handed in by the subclass but looked up by
        // id in the inflated tree; findViewById returns null when no descendant carries the id.
        this.flMain = _root.findViewById(R.id.sp_video_main_frame);
        this.ivHelp = _root.findViewById(R.id.sp_video_help);
        this.ivZoomBack = _root.findViewById(R.id.sp_video_back);
        this.clCameraBottom = _root.findViewById(R.id.sp_video_camera_bottom);
        this.ivFrameOverlay = _root.findViewById(R.id.sp_video_frame_overlay);
    }

    /** The document frame; its ratio follows the document (1 for a passport). */
    @NonNull
    public final FrameLayout flMain;
    /** Opens the instruction sheet. */
    @NonNull
    public final ImageView ivHelp;
    /** Back (the same as the system back). */
    @NonNull
    public final ImageView ivZoomBack;
    /** The bar under the camera that holds the record button. */
    @NonNull
    public final ConstraintLayout clCameraBottom;
    /** The document outline over the camera; hidden for the face video. */
    @NonNull
    public final ImageView ivFrameOverlay;
    /** SDK_CUSTOMISATION_53672 of the configuration, and whether a face is recorded (plain state). */
    @Nullable
    public Boolean sdkCustomisation;
    @Nullable
    public Boolean isFace;

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setSdkCustomisation(@Nullable Boolean sdkCustomisation) {
        this.sdkCustomisation = sdkCustomisation;
    }

    @Nullable
    public Boolean getSdkCustomisation() {
        return sdkCustomisation;
    }

    public void setIsFace(@Nullable Boolean isFace) {
        this.isFace = isFace;
    }

    @Nullable
    public Boolean getIsFace() {
        return isFace;
    }

    /**
     * Implemented by the subclass. Each of these setters stores the value, marks its own dirty
     * bit, notifies its property id and requests a rebind, so the views change on the next binding
     * pass rather than at once.
     */
    public abstract void setColors(@Nullable AppColors appColors);

    /**
     * In the subclass, true shows the face-capture frame, the powered-by frame and the four
     * dividers; false or null sets them GONE.
     */
    public abstract void setCountdownVisible(@Nullable Boolean showCountdown);

    /**
     * In the subclass, true shows the flash icon and the video player; false or null sets both
     * GONE.
     */
    public abstract void setFlashVisible(@Nullable Boolean showFlash);

    /**
     * In the subclass, true shows mainContainer and hides the included preview layout; false or
     * null does the reverse.
     */
    public abstract void setPreviewVisible(@Nullable Boolean showPreview);

    /**
     * In the subclass, true shows the four overlays and flSupportedType; false or null sets them
     * GONE.
     */
    public abstract void setSupportedTypeVisible(@Nullable Boolean showSupportedType);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Inflates fragment_video_record with the default binding component; root supplies layout
     * params and, when attachToRoot is true, the parent the view is added to.
     */
    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id resolves to this binding type; the component is
        // passed through as given.
        return (FragmentVideoRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_record, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentVideoRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_record, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_video_record, using the default component.
     */
    public static FragmentVideoRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideoRecordBinding) ViewDataBinding.bind(component, view, R.layout.fragment_video_record);
    }

    /**
     * These getters return the stored field as it is, null included; they never read the views.
     */
    @Nullable
    public AppColors getColors() {
        return appColors;
    }

    @Nullable
    public Boolean getCountdownVisible() {
        return showCountdown;
    }

    @Nullable
    public Boolean getFlashVisible() {
        return showFlash;
    }

    @Nullable
    public Boolean getPreviewVisible() {
        return showPreview;
    }

    /** The layout's variable showPreview as the screen sets it: false shows the recorded videos. */
    public void setShowPreview(@Nullable Boolean showPreview) {
        // Routes through the abstract setter so the subclass sets the same dirty bit and schedules
        // a rebind; getShowPreview and getPreviewVisible return the same field.
        setPreviewVisible(showPreview);
    }

    @Nullable
    public Boolean getShowPreview() {
        return showPreview;
    }

    @Nullable
    public Boolean getSupportedTypeVisible() {
        return showSupportedType;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
