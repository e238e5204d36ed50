/*
 * Declares the typed handle for the range question layout: a slider flanked by start and end
 * labels, plus question name, description, description image and error text, along with the same
 * three bound variables as the other question items. Static inflate and bind overloads create or
 * attach the binding for edd_item_range and return the concrete subclass. That subclass implements
 * the setters, which store a value and schedule a rebind, while the getters here return the stored
 * fields.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.slider.Slider;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public abstract class EddItemRangeBinding extends ViewDataBinding {
  /**
   * On rebind, the slider's value, lower bound and upper bound are all driven from the question's
   * start and end range.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final TextView errorText;

  /**
   * Labels that show the two numeric ends of the range as text.
   */
  @NonNull
  public final TextView startRangeText;

  @NonNull
  public final TextView endRangeText;

  /**
   * Set these through the setters; a direct write is not applied until some other change triggers
   * a rebind.
   */
  public AppColors mColors;

  public Question mQuestion;

  public LifecycleCoroutineScope mCoroutineScope;

  public EddItemRangeBinding(DataBindingComponent bindingComponent, View root,
      Slider slider, ImageView descriptionImage, TextView description, TextView questionName,
      TextView errorText, TextView startRangeText, TextView endRangeText) {
    // No observable local fields are registered, so only the setters and invalidateAll cause
    // rebinds.
    super(bindingComponent, root, 0);
    this.slider = slider;
    this.descriptionImage = descriptionImage;
    this.description = description;
    this.questionName = questionName;
    this.errorText = errorText;
    this.startRangeText = startRangeText;
    this.endRangeText = endRangeText;
  }

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setQuestion(@Nullable Question question);

  public abstract void setCoroutineScope(@Nullable LifecycleCoroutineScope coroutineScope);

  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EddItemRangeBinding>inflateInternal(inflater, R.layout.edd_item_range, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EddItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EddItemRangeBinding>inflateInternal(inflater, R.layout.edd_item_range, root, attachToRoot, component);
  }

  public static EddItemRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from edd_item_range.
    return (EddItemRangeBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_range);
  }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @Nullable
    public LifecycleCoroutineScope getCoroutineScope() {
        return mCoroutineScope;
    }
}
