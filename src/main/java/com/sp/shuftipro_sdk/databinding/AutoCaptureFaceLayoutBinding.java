/*
 * Declares the face auto-capture layout binding: the layout's views as final fields, the bound
 * variables, and static bind and inflate entry points that all resolve to the
 * auto_capture_face_layout resource. The overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones that take a component, which call into
 * ViewDataBinding. A subclass supplies the setters that record changes and rebind. The socket flag
 * here is plain state with no rebind attached.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class AutoCaptureFaceLayoutBinding extends ViewDataBinding {
  public MainViewModel mViewModel;

  /**
   * In the shown implementation a null value here hides the hint text, the same as FALSE.
   */
  public Boolean mShowHint;

  public final TextView hintText;

  public final ConstraintLayout errorLayout;

  public final TextView errorText;

  public final FrameLayout mainFrame;

  public final ConstraintLayout rootLayout;

  public final ImageView tempFrame;

  public final AppCompatTextView timerText;

  public AutoCaptureFaceLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      TextView hintText, ConstraintLayout errorLayout, TextView errorText, FrameLayout mainFrame,
      ConstraintLayout rootLayout, ImageView tempFrame, AppCompatTextView timerText) {
    // The 0 passed on is the count of observable fields, so no field listeners are set up.
    super(_bindingComponent, _root, 0);
    this.hintText = hintText;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.mainFrame = mainFrame;
    this.rootLayout = rootLayout;
    this.tempFrame = tempFrame;
    this.timerText = timerText;
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static AutoCaptureFaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoCaptureFaceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view and layout id through ViewDataBinding and casts it to
    // this type.
    return (AutoCaptureFaceLayoutBinding) ViewDataBinding.bind(component, view, R.layout.auto_capture_face_layout);
  }

  @Deprecated
  @NonNull
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<AutoCaptureFaceLayoutBinding>inflateInternal(inflater, R.layout.auto_capture_face_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AutoCaptureFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place getRoot() in a view tree.
    return ViewDataBinding.<AutoCaptureFaceLayoutBinding>inflateInternal(inflater, R.layout.auto_capture_face_layout, null, false, component);
  }

  /** Whether the frame socket is connected (plain state). */
  @Nullable
  public Boolean isSocketConnected;

  /**
   * Only stores the value: no dirty bit, notification or rebind follows, so setting it changes no
   * view.
   */
  public void setIsSocketConnected(@Nullable Boolean isSocketConnected) {
    this.isSocketConnected = isSocketConnected;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setShowHint(Boolean showHint);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getShowHint() {
        return mShowHint;
    }
}
