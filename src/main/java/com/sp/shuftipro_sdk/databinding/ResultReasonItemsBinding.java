/*
 * Declares the view references and inflation entry points for the result_reason_items layout,
 * which has one bound variable, an AppColors palette held in mColors. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those inflate or
 * bind through ViewDataBinding and cast the result to this type. setColors is implemented by the
 * generated subclass, which writes the field that getColors returns.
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

public abstract class ResultReasonItemsBinding extends ViewDataBinding {
  public AppColors mColors;

  public final ConstraintLayout rootLayout;

  public final TextView reasonText;

  public ResultReasonItemsBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, TextView reasonText) {
    // The 0 tells ViewDataBinding that there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.reasonText = reasonText;
  }

  public abstract void setColors(AppColors colors);

  @NonNull
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ResultReasonItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires that the binding created for result_reason_items is this type or a
    // subclass of it.
    return (ResultReasonItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_reason_items, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResultReasonItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (ResultReasonItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.result_reason_items, null, false, component);
  }

  @Deprecated
  public static ResultReasonItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view of this layout that is already inflated, instead of inflating a
    // new one.
    return (ResultReasonItemsBinding) ViewDataBinding.bind(component, view, R.layout.result_reason_items);
  }

    @Nullable
    public AppColors getColors() {
        // Null until setColors has stored a palette.
        return mColors;
    }
}
