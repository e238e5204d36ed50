/*
 * Exposes the check box and container of the dropdown_item layout as typed fields and holds an
 * AppColors value used to theme them. Callers get an instance from the static inflate or bind
 * methods, which all end in the data binding library's inflateInternal or bind with this layout
 * id. They then call setAppColors, and the concrete subclass turns that value into colors on the
 * check box when bindings run.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class DropdownItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final LinearLayout container;

  /**
   * Last value passed to setAppColors, returned by getAppColors and read by the subclass when
   * bindings execute; null until it is set.
   */
  public AppColors mAppColors;

  public DropdownItemBinding(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root, @NonNull final CheckBox checkBox,
      @NonNull final LinearLayout container) {
    // The 0 tells ViewDataBinding that this layout observes no fields, so no change listeners are
    // registered on AppColors.
    super(_bindingComponent, _root, 0);
    this.checkBox = checkBox;
    this.container = container;
  }

  public abstract void setAppColors(@Nullable final AppColors appColors);

  @NonNull
  public static DropdownItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Falls back to the default binding component held by DataBindingUtil, which is null when none
    // has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DropdownItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DropdownItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DropdownItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return (DropdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DropdownItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (DropdownItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dropdown_item, null, false, component);
  }

  @Deprecated
  public static DropdownItemBinding bind(@NonNull final View view, @Nullable final Object component) {
    return (DropdownItemBinding) ViewDataBinding.bind(component, view, R.layout.dropdown_item);
  }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }
}
