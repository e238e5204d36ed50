/*
 * Binds the supported_types_empty_items layout, whose only exposed view is the ConstraintLayout
 * rootLayout. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id, and casts the returned object to this type.
 * The non-deprecated overloads only add DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class SupportedTypesEmptyItemsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public SupportedTypesEmptyItemsBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout) {
    // The 0 tells ViewDataBinding that this layout observes no local fields, which matches the
    // Impl's onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SupportedTypesEmptyItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_empty_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SupportedTypesEmptyItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root's layout_ parameters are not resolved
    // against any container. Use the three-argument form when the view goes into a parent.
    return (SupportedTypesEmptyItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_empty_items, null, false, component);
  }

  public static SupportedTypesEmptyItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportedTypesEmptyItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportedTypesEmptyItemsBinding)ViewDataBinding.bind(component, view, R.layout.supported_types_empty_items);
  }
}
