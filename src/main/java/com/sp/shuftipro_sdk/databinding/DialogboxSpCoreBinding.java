/*
 * Declares the view fields and factory methods for the dialogbox_sp_core layout: two buttons, a
 * close icon, and title and body text inside a container, plus the AppColors variable that a
 * subclass binds. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the overloads without a component supply
 * DataBindingUtil's default one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class DialogboxSpCoreBinding extends ViewDataBinding {

  @NonNull public final Button primaryButton;
  @NonNull public final Button secondaryButton;
  @NonNull public final ConstraintLayout container;
  @NonNull public final ImageView cancelButton;
  @NonNull public final TextView bodyText;
  @NonNull public final TextView titleText;

  /**
   * Holds the colors last passed to setColors; getColors returns this field, which is null until a
   * value is set.
   */
  public AppColors mColors;

  public DialogboxSpCoreBinding(@Nullable DataBindingComponent bindingComponent, View root,
      Button primaryButton, Button secondaryButton, ConstraintLayout container,
      ImageView cancelButton, TextView bodyText, TextView titleText) {
    // The 0 is the number of observable local fields, and none are observed here, matching an
    // onFieldChange in the subclass that always returns false.
    super(bindingComponent, root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.cancelButton = cancelButton;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  public abstract void setColors(AppColors colors);

  @NonNull
  public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogboxSpCoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogbox_sp_core, root, attachToRoot, component);
  }

  @NonNull
  public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogboxSpCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached, so the caller
    // must add it to a parent itself.
    return (DialogboxSpCoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogbox_sp_core, null, false, component);
  }

  /**
   * Unlike the inflate overloads, bind wraps a view that already exists instead of creating one.
   */
  public static DialogboxSpCoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogboxSpCoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogboxSpCoreBinding)ViewDataBinding.bind(component, view, R.layout.dialogbox_sp_core);
  }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }
}
