/*
 * Declares the binding for the slider_item layout. The layout has no bound variables and exposes
 * only its root ConstraintLayout. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those create or attach the
 * binding through ViewDataBinding and cast it to this type.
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

public abstract class SliderItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public SliderItemBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Reports 0 observable local fields, matching the absence of variables.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. The cast requires that the
    // slider_item binding is this type or a subclass of it.
    return (SliderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (SliderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slider_item, null, false, component);
  }

  @Deprecated
  public static SliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing slider_item view instead of inflating a new one.
    return (SliderItemBinding) ViewDataBinding.bind(component, view, R.layout.slider_item);
  }
}
