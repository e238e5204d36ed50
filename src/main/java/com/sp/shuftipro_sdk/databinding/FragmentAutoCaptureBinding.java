/*
 * Declares the view handles and screen state for the auto-capture screen, where the camera
 * preview, overlays, zoom control, step list and several included layouts sit together. Most views
 * arrive through the constructor from the layout mapping. A second group is looked up by id on the
 * root, and the header and loading layouts are bound from their own roots. Two kinds of state live
 * here: m-prefixed variables whose abstract setters a subclass implements, and plain fields that
 * the screen writes and reads directly without any rebind. setIsCameraVisible links the two by
 * forwarding its value to the loading and capture-enabled setters.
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
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.LocalOverlayView;
import com.sp.shuftipro_sdk.utilities.SingleStepRecyclerView;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentAutoCaptureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SingleStepRecyclerView stepRecyclerView;

  /**
   * capturePreviewLayout, docLayout and faceLayout are bindings of included layouts; their inner
   * views are reached through these objects, not through fields of this class.
   */
  @NonNull
  public final CapturePreviewLayoutBinding capturePreviewLayout;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final ZoomClass zoomControl;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final AutoCaptureDocLayoutBinding docLayout;

  @NonNull
  public final AutoCaptureFaceLayoutBinding faceLayout;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LocalOverlayView localOverlay;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final View scanLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  /**
   * This class never assigns mColors or the m-prefixed fields after it; it only hands them back
   * through the getters at the end, so each is null until code outside this class sets it.
   */
  public AppColors mColors;

  public MainViewModel mViewModel;

  /**
   * The mode, flash, torch, capture, loading, overlay and zoom flags are Boolean objects, so null
   * is possible and callers reading them must allow for it.
   */
  public Boolean mIsDocumentMode;

  public Boolean mIsFaceMode;

  public Boolean mIsFlashOn;

  public Boolean mIsTorchAvailable;

  public Boolean mIsCaptureEnabled;

  public Boolean mIsLoading;

  public Boolean mIsOverlayVisible;

  public Boolean mIsZoomEnabled;

  public FragmentAutoCaptureBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView previewImage, SingleStepRecyclerView stepRecyclerView,
      CapturePreviewLayoutBinding capturePreviewLayout, FrameLayout cameraFrame,
      GraphicOverlay graphicOverlay, ImageView topIcon, ImageView flashIcon, ImageView closeIcon,
      TextView instructionText, ZoomClass zoomControl, ImageView bottomIcon, LinearLayout topBar,
      AutoCaptureDocLayoutBinding docLayout, AutoCaptureFaceLayoutBinding faceLayout,
      LinearLayout bottomBar, LocalOverlayView localOverlay, ConstraintLayout rootConstraintLayout,
      View topDivider, PreviewView cameraPreview, ConstraintLayout guideLayout, ImageView guideImage,
      View bottomDivider, LottieAnimationView lottieAnimation, View scanLine, TextView titleText,
      TextView subtitleText, TextView statusText, TextView hintText) {
    // The 4 passed to super reserves four observable-field slots; nothing in this class registers
    // one.
    super(_bindingComponent, _root, 4);
    this.previewImage = previewImage;
    this.stepRecyclerView = stepRecyclerView;
    this.capturePreviewLayout = capturePreviewLayout;
    this.cameraFrame = cameraFrame;
    this.graphicOverlay = graphicOverlay;
    this.topIcon = topIcon;
    this.flashIcon = flashIcon;
    this.closeIcon = closeIcon;
    this.instructionText = instructionText;
    this.zoomControl = zoomControl;
    this.bottomIcon = bottomIcon;
    this.topBar = topBar;
    this.docLayout = docLayout;
    this.faceLayout = faceLayout;
    this.bottomBar = bottomBar;
    this.localOverlay = localOverlay;
    this.rootConstraintLayout = rootConstraintLayout;
    this.topDivider = topDivider;
    this.cameraPreview = cameraPreview;
    this.guideLayout = guideLayout;
    this.guideImage = guideImage;
    this.bottomDivider = bottomDivider;
    this.lottieAnimation = lottieAnimation;
    this.scanLine = scanLine;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.hintText = hintText;
    // These lookups run after the mapped views are stored and search the whole tree under _root,
    // so they also reach views inside included layouts. Each field holds whatever findViewById
    // returns for its id.
    this.tvFlag = _root.findViewById(R.id.sp_ac_flag);
    this.ovalOverlay = _root.findViewById(R.id.sp_ac_oval_overlay);
    this.ivButtonCapture = _root.findViewById(R.id.sp_ac_capture_button);
    this.ivCapturedFace = _root.findViewById(R.id.sp_ac_captured_face);
    this.captureScreen = _root.findViewById(R.id.sp_ac_capture_screen);
    this.previewScreen = _root.findViewById(R.id.sp_ac_preview_screen);
    this.ivZoomBack = _root.findViewById(R.id.sp_ac_zoom_back);
    this.ivHelp = _root.findViewById(R.id.sp_ac_help);
    this.ivGetHelp = _root.findViewById(R.id.sp_ac_get_help);
    // DataBindingUtil.bind turns the included header and loading roots into their own binding
    // objects; the binding type is taken from the field each result is assigned to.
    this.headerLayout = DataBindingUtil.bind(_root.findViewById(R.id.sp_ac_header));
    this.loadingLayout = DataBindingUtil.bind(_root.findViewById(R.id.sp_ac_loading));
  }

  /** The step header and the loading text, included at the end of the layout. */
  @NonNull
  public final SpHeaderBinding headerLayout;
  @NonNull
  public final AutoCaptureLoadingLayoutBinding loadingLayout;

  /** The chosen country (opens the country sheet). */
  @NonNull
  public final TextView tvFlag;
  /** Follows the oval's size and anchor over the camera preview. */
  @NonNull
  public final View ovalOverlay;
  /** The manual capture button. */
  @NonNull
  public final ImageView ivButtonCapture;
  /** The captured face beside the captured image. */
  @NonNull
  public final ImageView ivCapturedFace;
  /** The camera part of the screen and the preview part, shown in turn. */
  @NonNull
  public final FrameLayout captureScreen;
  @NonNull
  public final FrameLayout previewScreen;
  /** Closes the zoomed image. */
  @NonNull
  public final ImageView ivZoomBack;
  /** Open the help sheet. */
  @NonNull
  public final TextView ivHelp;
  @NonNull
  public final TextView ivGetHelp;

  /**
   * Plain state the screen sets or reads: previews, capture and camera visibility, upload and zoom
   * flags, the screen's options (crop, orientation, flip, address quality, face frames) and its
   * handler. A null value counts as false.
   */
  @Nullable
  public Boolean isPreviewVisible;
  @Nullable
  public Boolean isCaptureVisible;
  @Nullable
  public Boolean isCropEnabled;
  @Nullable
  public Boolean isPortrait;
  @Nullable
  public Boolean inDoc;
  @Nullable
  public Boolean flipViewProvided;
  @Nullable
  public Boolean flipAnimationEnabled;
  @Nullable
  public Boolean isFlipEnabled;
  @Nullable
  public Boolean addressFullQuality;
  @Nullable
  public Boolean sdkCustomisation;
  @Nullable
  public Boolean useFaceBitmap;
  @Nullable
  public Boolean useFaceFrame;
  @Nullable
  public Boolean isInstructionShown;
  /**
   * Typed as Object, so whoever reads it must cast it back to the type that was stored.
   */
  @Nullable
  public Object handler;
  @Nullable
  public Boolean isCameraVisible;
  @Nullable
  public Boolean isUploading;
  @Nullable
  public Boolean showZoomView;

  /** The camera shows with its capture controls (loading, captureEnabled); hidden, the capture preview shows. */
  public void setIsCameraVisible(@Nullable Boolean isCameraVisible) {
    // One call drives three states: setIsCameraVisible(true) also passes true to setIsLoading and
    // setIsCaptureEnabled, false passes false, and null passes null to both setters.
    this.isCameraVisible = isCameraVisible;
    setIsLoading(isCameraVisible);
    setIsCaptureEnabled(isCameraVisible);
  }

  /**
   * Only stores the value; nothing here schedules a rebind or touches a view, so code that reacts
   * to uploading must read the field itself.
   */
  public void setIsUploading(@Nullable Boolean isUploading) {
    this.isUploading = isUploading;
  }

  /**
   * Like setIsUploading, this stores the flag and does nothing else.
   */
  public void setShowZoomView(@Nullable Boolean showZoomView) {
    this.showZoomView = showZoomView;
  }

  public abstract void setColors(AppColors colors);

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setIsDocumentMode(Boolean isDocumentMode);

  public abstract void setIsFaceMode(Boolean isFaceMode);

  public abstract void setIsFlashOn(Boolean isFlashOn);

  public abstract void setIsTorchAvailable(Boolean isTorchAvailable);

  /**
   * setIsCameraVisible calls this setter and setIsLoading with its own argument, so changing
   * either implementation also changes what that method does.
   */
  public abstract void setIsCaptureEnabled(Boolean isCaptureEnabled);

  public abstract void setIsLoading(Boolean isLoading);

  public abstract void setIsOverlayVisible(Boolean isOverlayVisible);

  public abstract void setIsZoomEnabled(Boolean isZoomEnabled);

  @NonNull
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing this binding type for
    // R.layout.fragment_auto_capture.
    return (FragmentAutoCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_capture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place the returned root itself.
    return (FragmentAutoCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_capture, null, false, component);
  }

  public static FragmentAutoCaptureBinding bind(@NonNull View view) {
    // Wraps a fragment_auto_capture root that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAutoCaptureBinding) ViewDataBinding.bind(component, view, R.layout.fragment_auto_capture);
  }

    /**
     * This getter and those after it return the stored values unchanged; null means nothing has
     * been stored or null was stored.
     */
    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getIsDocumentMode() {
        return mIsDocumentMode;
    }

    @Nullable
    public Boolean getIsFaceMode() {
        return mIsFaceMode;
    }

    @Nullable
    public Boolean getIsFlashOn() {
        return mIsFlashOn;
    }

    @Nullable
    public Boolean getIsTorchAvailable() {
        return mIsTorchAvailable;
    }

    @Nullable
    public Boolean getIsCaptureEnabled() {
        return mIsCaptureEnabled;
    }

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    @Nullable
    public Boolean getIsOverlayVisible() {
        return mIsOverlayVisible;
    }

    @Nullable
    public Boolean getIsZoomEnabled() {
        return mIsZoomEnabled;
    }
}
