/*
 * Declares the typed handle for the camera-mode item layout, which exposes a single TextView,
 * together with the static entry points that create one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_camera_mode, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take it as a plain Object.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class ItemCameraModeBinding extends ViewDataBinding {
  public final TextView cameraModeText;

  public ItemCameraModeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView cameraModeText) {
    // The 0 tells the base class that this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.cameraModeText = cameraModeText;
  }

  @NonNull
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemCameraModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_camera_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCameraModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCameraModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_camera_mode, null, false, component);
  }

  public static ItemCameraModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCameraModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for the view is of another type.
    return (ItemCameraModeBinding) ViewDataBinding.bind(component, view, R.layout.item_camera_mode);
  }
}
