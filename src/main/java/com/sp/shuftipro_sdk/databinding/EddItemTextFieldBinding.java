/*
 * Declares the typed handle for the free-text question layout: an icon, description text, input
 * field, question name, error text and root layout, plus the colors, question and coroutine scope
 * variables. Static inflate and bind overloads create the binding for edd_item_text_field or
 * attach it to a view that is already inflated. The setters are abstract, and the getters only
 * return the stored fields.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class EddItemTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Hold the bound variables; every accessor here allows null.
   */
  public AppColors mColors;

  public Question mQuestion;

  public LifecycleCoroutineScope mCoroutineScope;

  public EddItemTextFieldBinding(DataBindingComponent bindingComponent, View root,
      ImageView icon, TextView descriptionText, EditText inputField, TextView questionName,
      TextView errorText, LinearLayout rootLayout) {
    // The trailing 0 means this binding tracks no observable local fields.
    super(bindingComponent, root, 0);
    this.icon = icon;
    this.descriptionText = descriptionText;
    this.inputField = inputField;
    this.questionName = questionName;
    this.errorText = errorText;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by the concrete binding that inflate and bind return.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setQuestion(@Nullable Question question);

  public abstract void setCoroutineScope(@Nullable LifecycleCoroutineScope coroutineScope);

  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent, so the root element's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<EddItemTextFieldBinding>inflateInternal(inflater, R.layout.edd_item_text_field, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EddItemTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EddItemTextFieldBinding>inflateInternal(inflater, R.layout.edd_item_text_field, root, attachToRoot, component);
  }

  public static EddItemTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from edd_item_text_field; the cast relies on that
    // layout.
    return (EddItemTextFieldBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_text_field);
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
