/*
 * Declares the typed handle for the chip item layout, which exposes a Chip and its enclosing
 * ConstraintLayout, plus the static factories that build it. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.item_chip, and each bind overload resolves to
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent(),
 * while the deprecated ones accept it as an Object.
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

import com.google.android.material.chip.Chip;
import com.sp.shuftipro_sdk.R;

public abstract class ItemChipBinding extends ViewDataBinding {
  public final Chip chip;

  public final ConstraintLayout chipContainer;

  public ItemChipBinding(DataBindingComponent _bindingComponent, View _root, Chip chip,
      ConstraintLayout chipContainer) {
    // No observable fields are tracked (count 0), so no field change can schedule a rebind.
    super(_bindingComponent, _root, 0);
    this.chip = chip;
    this.chipContainer = chipContainer;
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false still lets that root supply layout params,
    // leaving the caller to add the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemChipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the item detached, without container layout params.
    return (ItemChipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chip, null, false, component);
  }

  public static ItemChipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChipBinding) ViewDataBinding.bind(component, view, R.layout.item_chip);
  }
}
