/*
 * Declares the binding for the slider_item_full_width layout, with no bound variables and only its
 * root ConstraintLayout exposed. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component to the deprecated overloads. Those inflate or bind through
 * ViewDataBinding and cast the result to this type.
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

public abstract class SliderItemFullWidthBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public SliderItemFullWidthBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Reports 0 observable local fields, because the layout declares no variables.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SliderItemFullWidthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires that the binding created for slider_item_full_width is this type or a
    // subclass of it.
    return (SliderItemFullWidthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item_full_width, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderItemFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return (SliderItemFullWidthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item_full_width, null, false, component);
  }

  @Deprecated
  public static SliderItemFullWidthBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view of this layout that is already inflated.
    return (SliderItemFullWidthBinding) ViewDataBinding.bind(component, view, R.layout.slider_item_full_width);
  }
}
