/*
 * Declares the typed handle for the OTP item layout, which exposes only its root ConstraintLayout,
 * along with the static factories that create it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.item_otp, and each bind overload reaches
 * ViewDataBinding.bind with the same id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class ItemOtpBinding extends ViewDataBinding {
  public final ConstraintLayout otpLayout;

  public ItemOtpBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout otpLayout) {
    // The 0 means no observable fields are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.otpLayout = otpLayout;
  }

  @NonNull
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the item detached and without container layout params, since root is null and
    // attachToRoot is false.
    return (ItemOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_otp, null, false, component);
  }

  public static ItemOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding made for the view be an ItemOtpBinding; any other type
    // throws ClassCastException.
    return (ItemOtpBinding) ViewDataBinding.bind(component, view, R.layout.item_otp);
  }
}
