/*
 * Gives typed access to the title, description text, description image and answer input of the
 * edd_item_dropdown_field layout, and holds the lifecycle scope, Question and AppColors that feed
 * those views. The setters for the three variables are abstract and are implemented by the
 * concrete subclass, which also writes text typed into the answer input back to the question.
 * Callers get an instance from the static inflate or bind methods.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public abstract class EddItemDropdownFieldBinding extends ViewDataBinding {
  public final ImageView descriptionImage;

  public final TextView descriptionText;

  /**
   * Shows the question's answer. Through a two-way listener in the subclass, it also sends edits
   * back to the bound Question.
   */
  public final AutoCompleteTextView answerInput;

  public final TextView questionTitle;

  public LifecycleCoroutineScope mLifecycleScope;

  /**
   * Source of the title, description, image URL and answer; edits made in answerInput are written
   * into this object.
   */
  public Question mQuestion;

  public AppColors mAppColors;

  public EddItemDropdownFieldBinding(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root,
      @NonNull final ImageView descriptionImage, @NonNull final TextView descriptionText,
      @NonNull final AutoCompleteTextView answerInput, @NonNull final TextView questionTitle) {
    // With 0 observed fields, changes made inside the Question are not pushed to the views until
    // setQuestion is called again.
    super(_bindingComponent, _root, 0);
    this.descriptionImage = descriptionImage;
    this.descriptionText = descriptionText;
    this.answerInput = answerInput;
    this.questionTitle = questionTitle;
  }

  public abstract void setLifecycleScope(@Nullable final LifecycleCoroutineScope lifecycleScope);

  public abstract void setQuestion(@Nullable final Question question);

  public abstract void setAppColors(@Nullable final AppColors appColors);

  @NonNull
  public static EddItemDropdownFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemDropdownFieldBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EddItemDropdownFieldBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemDropdownFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Every factory here uses the same layout id, so all overloads produce the same view
    // hierarchy.
    return (EddItemDropdownFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_dropdown_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EddItemDropdownFieldBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (EddItemDropdownFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_dropdown_field, null, false, component);
  }

  @Deprecated
  public static EddItemDropdownFieldBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return (EddItemDropdownFieldBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_dropdown_field);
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
