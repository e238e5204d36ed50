/*
 * Gives typed access to the views of the edd_item_checklist_field layout: a title, description
 * text and image, an answer input with a dropdown icon, a chip group inside a chip layout, and an
 * error text. It also stores three binding variables, a LifecycleCoroutineScope, a Question and an
 * AppColors. Their setters are left to the concrete subclass, which reads the variables when
 * bindings run to fill and color the views. Instances come from the static inflate or bind
 * methods, each of which passes this layout id into the data binding library.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.google.android.material.chip.ChipGroup;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public abstract class EddItemChecklistFieldBinding extends ViewDataBinding {
  public final ChipGroup chipGroup;

  public final ConstraintLayout chipLayout;

  public final ImageView descriptionImage;

  public final TextView descriptionText;

  public final AutoCompleteTextView answerInput;

  public final TextView questionTitle;

  public final TextView errorText;

  public final ImageView dropdownIcon;

  /**
   * Scope handed to loadImageFromUrl together with the question's image URL; null until
   * setLifecycleScope is called.
   */
  public LifecycleCoroutineScope mLifecycleScope;

  /**
   * Question whose name, description, required flag and image URL feed the title, description text
   * and description image.
   */
  public Question mQuestion;

  public AppColors mAppColors;

  public EddItemChecklistFieldBinding(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root, @NonNull final ChipGroup chipGroup,
      @NonNull final ConstraintLayout chipLayout, @NonNull final ImageView descriptionImage,
      @NonNull final TextView descriptionText,
      @NonNull final AutoCompleteTextView answerInput, @NonNull final TextView questionTitle,
      @NonNull final TextView errorText, @NonNull final ImageView dropdownIcon) {
    // Passes 0 observable local fields, so changes made inside a Question or AppColors are not
    // tracked. A caller must call the setter again to refresh the views.
    super(_bindingComponent, _root, 0);
    this.chipGroup = chipGroup;
    this.chipLayout = chipLayout;
    this.descriptionImage = descriptionImage;
    this.descriptionText = descriptionText;
    this.answerInput = answerInput;
    this.questionTitle = questionTitle;
    this.errorText = errorText;
    this.dropdownIcon = dropdownIcon;
  }

  public abstract void setLifecycleScope(@Nullable final LifecycleCoroutineScope lifecycleScope);

  public abstract void setQuestion(@Nullable final Question question);

  public abstract void setAppColors(@Nullable final AppColors appColors);

  @NonNull
  public static EddItemChecklistFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemChecklistFieldBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EddItemChecklistFieldBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemChecklistFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it; attachToRoot
    // decides whether the new view is added to root.
    return (EddItemChecklistFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_checklist_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EddItemChecklistFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (EddItemChecklistFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_checklist_field, null, false, component);
  }

  @Deprecated
  public static EddItemChecklistFieldBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (EddItemChecklistFieldBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_checklist_field);
  }

    @Nullable
    public LifecycleCoroutineScope getLifecycleScope() {
        return mLifecycleScope;
    }

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }
}
