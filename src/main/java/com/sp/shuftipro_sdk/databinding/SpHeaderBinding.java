/*
 * Exposes the views of the sp_header layout and its two variables, app colors and a MainViewModel,
 * to code that inflates or binds that layout. Each static inflate and bind overload ends in
 * ViewDataBinding with R.layout.sp_header. The overloads without a component argument pass
 * DataBindingUtil's default component. Variables are set through the abstract setters, which the
 * concrete subclass implements to schedule a rebind; the getters only return the stored fields.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class SpHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyHeading;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Read by the concrete binding when it rebinds. Assigning this field directly sets no dirty bit,
   * so no rebind follows; setAppColors does both.
   */
  public AppColors mAppColors;

  public MainViewModel mViewModel;

  public SpHeaderBinding(DataBindingComponent bindingComponent, View root,
      TextView bodyHeading, ConstraintLayout clHeader, LinearProgressIndicator progressBar,
      TextView subTitle, TextView title) {
    // The 2 reserves two local observer slots, which the subclass fills with the view model's
    // step-count and current-service LiveData.
    super(bindingComponent, root, 2);
    this.bodyHeading = bodyHeading;
    this.clHeader = clHeader;
    this.progressBar = progressBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setAppColors(AppColors appColors);

  public abstract void setViewModel(MainViewModel viewModel);

  @NonNull
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpHeaderBinding>inflateInternal(inflater, R.layout.sp_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SpHeaderBinding>inflateInternal(inflater, R.layout.sp_header, null, false, component);
  }

  /**
   * Attaches to an sp_header view that is already inflated instead of inflating a new one. The
   * cast in the two-argument overload expects the view to come from that layout.
   */
  public static SpHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpHeaderBinding) ViewDataBinding.bind(component, view, R.layout.sp_header);
  }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
