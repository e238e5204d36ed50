/*
 * Declares the binding for the activity_shufti_pro_main layout. It holds one final field per bound
 * view, including the included header and footer bindings, plus two variables: a MainViewModel and
 * an AppColors. The static inflate and bind methods hand the layout id to ViewDataBinding and cast
 * the binding it returns to this type. Callers then set the two variables through the abstract
 * setters, whose implementation records the change and schedules a rebind. The getters return
 * whatever was last stored.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class ActivityShuftiProMainBinding extends ViewDataBinding {
  /**
   * Set through setViewModel and null until then; the implementation treats a null view model as
   * absent LiveData and falls back to default visibilities.
   */
  public MainViewModel mViewModel;

  /**
   * Colour scheme used when binding icon tints, backgrounds and text colours; null until
   * setAppColor is called.
   */
  public AppColors mAppColor;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clSdkUpdate;

  @NonNull
  public final SpFooterBinding clFooter;

  @NonNull
  public final SpHeaderBinding clHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final ConstraintLayout loaderLayout;

  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final MaterialCardView mcvPhrases;

  @NonNull
  public final ConstraintLayout mcvSdkUpdate;

  @NonNull
  public final View tempIv;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvProcessing2;

  @NonNull
  public final TextView tvProcessing3;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSdkUpdatePhrase;

  @NonNull
  public final WebView webView;

  public ActivityShuftiProMainBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout clMain, ConstraintLayout clSdkUpdate, SpFooterBinding clFooter,
      SpHeaderBinding clHeader, ImageView ivBack, ImageView ivLogo, ImageView ivPdf,
      ImageView ivProfile, LinearLayout llBtns, ConstraintLayout loaderLayout,
      FragmentContainerView mainContainer, MaterialCardView mcvPhrases,
      ConstraintLayout mcvSdkUpdate, View tempIv, TextView tvProcessing, TextView tvProcessing2,
      TextView tvProcessing3, TextView tvProgress, TextView tvReview, TextView tvSdkUpdatePhrase,
      WebView webView) {
    // The 10 is the number of observable fields this binding can watch, matching local field ids 0
    // to 9 handled in the implementation's onFieldChange.
    super(_bindingComponent, _root, 10);
    this.clMain = clMain;
    this.clSdkUpdate = clSdkUpdate;
    this.clFooter = clFooter;
    this.clHeader = clHeader;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivPdf = ivPdf;
    this.ivProfile = ivProfile;
    this.llBtns = llBtns;
    this.loaderLayout = loaderLayout;
    this.mainContainer = mainContainer;
    this.mcvPhrases = mcvPhrases;
    this.mcvSdkUpdate = mcvSdkUpdate;
    this.tempIv = tempIv;
    this.tvProcessing = tvProcessing;
    this.tvProcessing2 = tvProcessing2;
    this.tvProcessing3 = tvProcessing3;
    this.tvProgress = tvProgress;
    this.tvReview = tvReview;
    this.tvSdkUpdatePhrase = tvSdkUpdatePhrase;
    this.webView = webView;
  }

  public abstract void setAppColor(AppColors appColor);

  public abstract void setViewModel(MainViewModel viewModel);

  /**
   * Uses the app-wide default DataBindingComponent; when attachToRoot is true the inflated view is
   * added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShuftiProMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shufti_pro_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShuftiProMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityShuftiProMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_shufti_pro_main, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating a new one; the view must come from
   * activity_shufti_pro_main, since that layout id is what the lookup uses.
   */
  public static ActivityShuftiProMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShuftiProMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShuftiProMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_shufti_pro_main);
  }

    /**
     * Both getters return the last value given to the matching setter, or null if none has been
     * set yet.
     */
    @Nullable
    public AppColors getAppColor() {
        return mAppColor;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
