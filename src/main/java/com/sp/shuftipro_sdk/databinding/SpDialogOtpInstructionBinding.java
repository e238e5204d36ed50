/*
 * Declares the typed view handles and the inflate and bind entry points for the
 * sp_dialog_otp_instruction layout. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. Overloads that take no component fall back to the
 * default DataBindingComponent. After inflating or binding, callers pass a MainViewModel and an
 * AppColors through the abstract setters, and the implementing subclass turns those values into
 * view updates. The getters return whatever was last set, which may be null.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class SpDialogOtpInstructionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView tvInstructionOne;

  @NonNull
  public final TextView tvInstructionTwo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setViewModel and stays null until then; the subclass reads it
   * on every binding pass.
   */
  public MainViewModel mViewModel;

  /**
   * Holds the last value passed to setColors; a null here makes the subclass push zero colours to
   * the views.
   */
  public AppColors mColors;

  public SpDialogOtpInstructionBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivIcon, ConstraintLayout layoutCard, TextView tvTitle, TextView tvSubTitle,
      TextView tvInstructionOne, TextView tvInstructionTwo) {
    // The zero tells ViewDataBinding that this layout observes no LiveData or observable fields,
    // so it allocates no change-listener slots.
    super(_bindingComponent, _root, 0);
    this.ivIcon = ivIcon;
    this.layoutCard = layoutCard;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvInstructionOne = tvInstructionOne;
    this.tvInstructionTwo = tvInstructionTwo;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setColors(@Nullable AppColors colors);

  @NonNull
  public static SpDialogOtpInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpDialogOtpInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpDialogOtpInstructionBinding>inflateInternal(inflater, R.layout.sp_dialog_otp_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static SpDialogOtpInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and any layout params that depend on a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpDialogOtpInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpDialogOtpInstructionBinding>inflateInternal(inflater, R.layout.sp_dialog_otp_instruction, null, false, component);
  }

  public static SpDialogOtpInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpDialogOtpInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated sp_dialog_otp_instruction layout, and the cast
    // relies on the library returning this binding type for that layout id.
    return (SpDialogOtpInstructionBinding) ViewDataBinding.bind(component, view, R.layout.sp_dialog_otp_instruction);
  }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }
}
