/*
 * Declares the binding for the auto_capture_doc_layout layout. It holds final references to its
 * text labels, camera frame container, bottom and guideline containers and a Lottie animation
 * view, plus a MainViewModel and a Boolean loading flag set through abstract setters. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and cast the returned binding to
 * this type. A separate socket-connection flag is kept as a public field with its own setter.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class AutoCaptureDocLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView etxtDetectionText;

  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final TextView fragVerifyFace;

  @NonNull
  public final FrameLayout frameCameraContainer;

  @NonNull
  public final ConstraintLayout guideline;

  @NonNull
  public final LottieAnimationView guidelineAnimation;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView captionText;

  public MainViewModel mViewModel;

  public Boolean mIsLoading;

  public AutoCaptureDocLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      TextView etxtDetectionText, ConstraintLayout flBottom, TextView fragVerifyFace,
      FrameLayout frameCameraContainer, ConstraintLayout guideline,
      LottieAnimationView guidelineAnimation, TextView hintText, TextView captionText) {
    // The 0 means this binding watches no observable fields of its own.
    super(_bindingComponent, _root, 0);
    this.etxtDetectionText = etxtDetectionText;
    this.flBottom = flBottom;
    this.fragVerifyFace = fragVerifyFace;
    this.frameCameraContainer = frameCameraContainer;
    this.guideline = guideline;
    this.guidelineAnimation = guidelineAnimation;
    this.hintText = hintText;
    this.captionText = captionText;
  }

  /** Whether the frame socket is connected (plain state). */
  @Nullable
  public Boolean isSocketConnected;

  /**
   * Only assigns the field; it neither notifies a property change nor requests a rebind, so no
   * bound view updates when it changes.
   */
  public void setIsSocketConnected(@Nullable Boolean isSocketConnected) {
    this.isSocketConnected = isSocketConnected;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  /**
   * Takes a boxed Boolean, so null is accepted as a value distinct from false.
   */
  public abstract void setIsLoading(Boolean isLoading);

  /**
   * Inflates through the default DataBindingComponent; when attachToRoot is true the new view is
   * added to root.
   */
  @NonNull
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AutoCaptureDocLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.auto_capture_doc_layout, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller must add the returned root to a container.
   */
  @NonNull
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoCaptureDocLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AutoCaptureDocLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.auto_capture_doc_layout, null, false, component);
  }

  /**
   * Wraps an existing view inflated from auto_capture_doc_layout rather than inflating a new one.
   */
  public static AutoCaptureDocLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoCaptureDocLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutoCaptureDocLayoutBinding) ViewDataBinding.bind(component, view, R.layout.auto_capture_doc_layout);
  }

    /**
     * Both getters return the last values stored in the fields, or null before any assignment.
     */
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }
}
