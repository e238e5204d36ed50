/*
 * Declares the typed view holder for the fragment_supportedtypes layout. It has four final view
 * references, filled once by the constructor, and two bindable variables, a MainViewModel and an
 * AppColors. Their setters are left to a subclass, which turns them into view updates. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_supportedtypes, so the layout id alone ties the returned object to this
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentSupportedtypesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView supportedTypesList;

  /**
   * Holds the last value given to setMainViewModel; the subclass setter stores it here before
   * flagging a rebind, and it stays null until then.
   */
  public MainViewModel mMainViewModel;

  @NonNull
  public final TextView subTitleText;

  public AppColors mAppColors;

  @NonNull
  public final TextView titleText;

  public FragmentSupportedtypesBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView supportedTypesList, TextView titleText,
      TextView subTitleText) {
    // The third argument is the count of observed local fields; it is zero here because neither
    // variable is watched for inner changes.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.supportedTypesList = supportedTypesList;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  public abstract void setAppColors(@Nullable AppColors appColors);

  @NonNull
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with no parent and does not
    // attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding class registered for fragment_supportedtypes is this
    // type or a subclass.
    return (FragmentSupportedtypesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_supportedtypes, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSupportedtypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSupportedtypesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_supportedtypes, null, false, component);
  }

  public static FragmentSupportedtypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportedtypesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_supportedtypes, because the layout id selects
    // which binding class is built.
    return (FragmentSupportedtypesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_supportedtypes);
  }

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }
}
