/*
 * Declares the binding for the sp_dialog_help layout: eight view references and two bound
 * variables, an AppColors palette and a MainViewModel held in mColors and mViewModel. The
 * constructor stores the views handed in by the generated subclass. setColors and setViewModel are
 * implemented there, and the getters return whatever those setters stored. The overloads without a
 * component route through the deprecated ones with DataBindingUtil's default component, which
 * inflate or bind via ViewDataBinding and cast to this type.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class SpDialogHelpBinding extends ViewDataBinding {
  /**
   * Null until setColors runs. The subclass reads it at each rebind.
   */
  public AppColors mColors;

  /**
   * Null until setViewModel runs. Its phraseList is read at rebind.
   */
  public MainViewModel mViewModel;

  public final Button actionButton;

  public final TextView subtitleText;

  public final EditText inputField;

  public final ImageView iconImage;

  public final RadioGroup radioGroup;

  public final ConstraintLayout dialogContainer;

  public final TextView messageText;

  public final TextView titleText;

  public SpDialogHelpBinding(DataBindingComponent _bindingComponent, View _root,
      Button actionButton, TextView subtitleText, EditText inputField, ImageView iconImage,
      RadioGroup radioGroup, ConstraintLayout dialogContainer, TextView messageText,
      TextView titleText) {
    // The 0 means no observable local fields are tracked. Each view argument is stored as it is
    // passed in.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.iconImage = iconImage;
    this.radioGroup = radioGroup;
    this.dialogContainer = dialogContainer;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  /**
   * The implementation marks a pending bit and requests a rebind instead of restyling views right
   * away.
   */
  public abstract void setColors(AppColors colors);

  /**
   * Stored the same way as colors. Its phraseList feeds every phrase text in the
   * dialog.
   */
  public abstract void setViewModel(MainViewModel viewModel);

  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SpDialogHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires that the binding created for sp_dialog_help is this type or a subclass of
    // it.
    return (SpDialogHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_dialog_help, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (SpDialogHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sp_dialog_help, null, false, component);
  }

  @Deprecated
  public static SpDialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a dialog view that is already inflated.
    return (SpDialogHelpBinding) ViewDataBinding.bind(component, view, R.layout.sp_dialog_help);
  }

    @Nullable
    public AppColors getColors() {
        // Null when no palette has been set.
        return mColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        // Null when no view model has been set.
        return mViewModel;
    }
}
