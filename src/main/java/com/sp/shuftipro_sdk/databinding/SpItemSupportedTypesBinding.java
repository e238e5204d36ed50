/*
 * Exposes the icon, text and container views of the sp_item_supported_types layout together with
 * two variables, app colors and an IconTextModel. All inflate and bind overloads reach
 * ViewDataBinding with R.layout.sp_item_supported_types, using DataBindingUtil's default component
 * when none is given. The abstract setters are where the concrete subclass schedules a rebind.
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
import com.sp.shuftipro_sdk.models.IconTextModel;

public abstract class SpItemSupportedTypesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final TextView value;

  /**
   * Holds the colors the concrete binding reads on its next pass. Unlike setAppColors, assigning
   * this field directly sets no dirty bit.
   */
  public AppColors mAppColors;

  public IconTextModel mIconTextModel;

  public SpItemSupportedTypesBinding(DataBindingComponent bindingComponent, View root,
      ImageView icon, ConstraintLayout mainContentLayout, TextView value) {
    // Zero local observer slots: neither variable is watched from inside, so updates arrive only
    // through the setters.
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.mainContentLayout = mainContentLayout;
    this.value = value;
  }

  public abstract void setAppColors(AppColors appColors);

  public abstract void setIconTextModel(IconTextModel iconTextModel);

  /**
   * Passes the parent and the attach flag on to the inflater, together with DataBindingUtil's
   * default component.
   */
  @NonNull
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpItemSupportedTypesBinding>inflateInternal(inflater, R.layout.sp_item_supported_types, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpItemSupportedTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpItemSupportedTypesBinding>inflateInternal(inflater, R.layout.sp_item_supported_types, null, false, component);
  }

  /**
   * Wraps a view of this layout that was inflated elsewhere, using the default component.
   */
  public static SpItemSupportedTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpItemSupportedTypesBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpItemSupportedTypesBinding) ViewDataBinding.bind(component, view, R.layout.sp_item_supported_types);
  }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }

    @Nullable
    public IconTextModel getIconTextModel() {
        return mIconTextModel;
    }
}
