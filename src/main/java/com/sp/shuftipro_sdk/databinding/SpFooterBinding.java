/*
 * Declares the typed view handles and the inflate and bind entry points for the sp_footer layout.
 * The layout has two image views, two constraint layouts, a brand logo image, a text view and two
 * web views. Unlike the dialog bindings, it reserves two listener slots, which the implementing
 * subclass uses to observe two LiveData values on the view model. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the sp_footer layout id, using the
 * default component when none is given. The getters return the last value set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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

public abstract class SpFooterBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivFooterEnd;

  @NonNull
  public final ImageView ivFooterStart;

  @NonNull
  public final ConstraintLayout layoutFooterEnd;

  @NonNull
  public final ConstraintLayout layoutFooterStart;

  @NonNull
  public final TextView tvFooterText;

  @NonNull
  public final WebView webViewBrandLogo;

  @NonNull
  public final WebView webViewTerms;

  /**
   * Holds the last value passed to setColors; while it is null the subclass applies zero for the
   * background and text colours.
   */
  public AppColors mColors;

  /**
   * The subclass reads two LiveData fields from this view model on each pass, and a null view
   * model makes both of them count as false.
   */
  public MainViewModel mViewModel;

  public SpFooterBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivFooterStart, ImageView ivFooterEnd, ConstraintLayout layoutFooterStart,
      ConstraintLayout layoutFooterEnd, ImageView ivBrandLogo, TextView tvFooterText,
      WebView webViewBrandLogo, WebView webViewTerms) {
    // Reserves two observer slots; the implementation registers the document LiveData in slot 0
    // and the address LiveData in slot 1.
    super(_bindingComponent, _root, 2);
    this.ivFooterStart = ivFooterStart;
    this.ivFooterEnd = ivFooterEnd;
    this.layoutFooterStart = layoutFooterStart;
    this.layoutFooterEnd = layoutFooterEnd;
    this.ivBrandLogo = ivBrandLogo;
    this.tvFooterText = tvFooterText;
    this.webViewBrandLogo = webViewBrandLogo;
    this.webViewTerms = webViewTerms;
  }

  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpFooterBinding>inflateInternal(inflater, R.layout.sp_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpFooterBinding>inflateInternal(inflater, R.layout.sp_footer, null, false, component);
  }

  public static SpFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated sp_footer layout for the cast to hold.
    return (SpFooterBinding) ViewDataBinding.bind(component, view, R.layout.sp_footer);
  }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
