/*
 * Declares the typed view handles and the inflate and bind entry points for the
 * sp_dialog_phone_email_instruction layout. It is shaped like the OTP dialog binding, but it adds
 * a third input, a nullable Boolean flag, beside the colours and the view model. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, using the default component when none is passed. The abstract setters feed the implementing
 * subclass. The getters return the last value set, which may be null.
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

public abstract class SpDialogPhoneEmailInstructionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutCard;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setColors; while it is null the subclass pushes zero colours.
   */
  public AppColors mColors;

  public MainViewModel mViewModel;

  /**
   * Holds a boxed flag that may be null; the subclass treats null as false when it picks phrase
   * keys.
   */
  public Boolean mEnabledFlag;

  public SpDialogPhoneEmailInstructionBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivIcon, ConstraintLayout layoutCard, TextView tvTitle, TextView tvSubTitle) {
    // The zero means that no LiveData or observable-field listener slots are reserved for this
    // layout.
    super(_bindingComponent, _root, 0);
    this.ivIcon = ivIcon;
    this.layoutCard = layoutCard;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpDialogPhoneEmailInstructionBinding>inflateInternal(inflater, R.layout.sp_dialog_phone_email_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpDialogPhoneEmailInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpDialogPhoneEmailInstructionBinding>inflateInternal(inflater, R.layout.sp_dialog_phone_email_instruction, null, false, component);
  }

  public static SpDialogPhoneEmailInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpDialogPhoneEmailInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated sp_dialog_phone_email_instruction layout, or the
    // cast does not hold.
    return (SpDialogPhoneEmailInstructionBinding) ViewDataBinding.bind(component, view, R.layout.sp_dialog_phone_email_instruction);
  }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getEnabledFlag() {
        // Returns the boxed value exactly as it was set, so callers must handle null themselves.
        return mEnabledFlag;
    }
}
