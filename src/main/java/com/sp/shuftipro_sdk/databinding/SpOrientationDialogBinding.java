/*
 * Exposes the container, title and message views of the sp_orientation_dialog layout, with app
 * colors as its single variable. Every inflate and bind overload resolves through ViewDataBinding
 * with R.layout.sp_orientation_dialog, using DataBindingUtil's default component when none is
 * passed. setAppColors is implemented by the concrete subclass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SpOrientationDialogBinding extends ViewDataBinding {
  /**
   * Read by the concrete binding on rebind; assigning it directly marks nothing dirty.
   */
  public AppColors mAppColors;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public SpOrientationDialogBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout mainContentLayout, TextView message, TextView title) {
    // Zero local observer slots, because no observable field is bound.
    super(bindingComponent, root, 0);
    this.mainContentLayout = mainContentLayout;
    this.message = message;
    this.title = title;
  }

  public abstract void setAppColors(AppColors appColors);

  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent. The root view is not attached anywhere, and its layout parameters
   * are not generated from a parent.
   */
  @NonNull
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpOrientationDialogBinding>inflateInternal(inflater, R.layout.sp_orientation_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpOrientationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpOrientationDialogBinding>inflateInternal(inflater, R.layout.sp_orientation_dialog, null, false, component);
  }

  /**
   * Binds an existing view of this layout through the default component.
   */
  public static SpOrientationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpOrientationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpOrientationDialogBinding) ViewDataBinding.bind(component, view, R.layout.sp_orientation_dialog);
  }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }
}
