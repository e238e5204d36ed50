/*
 * Declares the typed handle for the radio-button question layout: it holds the six resolved views,
 * the three bound variables (colors, question, coroutine scope) and static factories that inflate
 * or bind edd_item_radio_button_field. Callers get an instance through inflate or bind, which
 * return the concrete subclass, and then call the abstract setters. The subclass stores each
 * value, marks it dirty and schedules a rebind, while the getters here simply read the stored
 * fields.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public abstract class EddItemRadioButtonFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Backing fields for the bound variables; write them through the setters, because a direct
   * assignment skips dirty marking and schedules no rebind.
   */
  public AppColors mColors;

  public Question mQuestion;

  public LifecycleCoroutineScope mCoroutineScope;

  public EddItemRadioButtonFieldBinding(DataBindingComponent bindingComponent, View root,
      ImageView descriptionImage, TextView description, TextView questionName,
      RadioGroup optionsGroup, TextView errorText, LinearLayout rootLayout) {
    // The 0 tells ViewDataBinding that no observable local fields are tracked, which matches
    // onFieldChange in the subclass always returning false.
    super(bindingComponent, root, 0);
    this.descriptionImage = descriptionImage;
    this.description = description;
    this.questionName = questionName;
    this.optionsGroup = optionsGroup;
    this.errorText = errorText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind, so the views pick it up
   * on the next executeBindings pass.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setQuestion(@Nullable Question question);

  public abstract void setCoroutineScope(@Nullable LifecycleCoroutineScope coroutineScope);

  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<EddItemRadioButtonFieldBinding>inflateInternal(inflater, R.layout.edd_item_radio_button_field, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EddItemRadioButtonFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EddItemRadioButtonFieldBinding>inflateInternal(inflater, R.layout.edd_item_radio_button_field, root, attachToRoot, component);
  }

  public static EddItemRadioButtonFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemRadioButtonFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes that view came from
    // edd_item_radio_button_field.
    return (EddItemRadioButtonFieldBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_radio_button_field);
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
