/*
 * Declares the typed view holder for the fragment_test_ids layout. It holds final references to
 * the layout's views, the binding of an included capture preview, and five bindable variables: app
 * colors, a view model, and three Boolean switches for the header, the secondary text and zoom. A
 * subclass implements the setters for these variables. The constructor stores the views handed in
 * by the subclass, then looks up three more by id under the root. Each inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_test_ids,
 * and the plain overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentTestIdsBinding extends ViewDataBinding {
  @NonNull
  public final CapturePreviewLayoutBinding capturePreview;

  @NonNull
  public final ConstraintLayout clExploreDocumentation;

  @NonNull
  public final ConstraintLayout clTopView;

  public AppColors mAppColors;

  @NonNull
  public final View exploreDividerView;

  @NonNull
  public final TextView exploreSubText;

  @NonNull
  public final TextView exploreText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Boxed so it can be null; the subclass unboxes null as false, which shows infoLayout and hides
   * the capture preview root.
   */
  public Boolean mHeaderVisible;

  public MainViewModel mMainViewModel;

  /**
   * In the subclass, true selects one phrase key for the explore subtitle, and false or null
   * selects another.
   */
  public Boolean mSecondaryVisible;

  /**
   * True shows and enables zooming on newConstraintLayout31 together with overlayIcon; null counts
   * as false and hides both.
   */
  public Boolean mZoomEnabled;

  /**
   * Its type is ZoomClass; the subclass hands it to BindingAdapter.isZoomAbleView and toggles its
   * visibility.
   */
  @NonNull
  public final ZoomClass newConstraintLayout31;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView tabOneText;

  @NonNull
  public final LinearLayout tabOneView;

  @NonNull
  public final TextView tabTwoText;

  @NonNull
  public final LinearLayout tabTwoView;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final ImageView tintedIcon;

  public FragmentTestIdsBinding(DataBindingComponent _bindingComponent, View _root,
      CapturePreviewLayoutBinding capturePreview, ConstraintLayout clExploreDocumentation,
      View separatorTop, View separatorBottom, ImageView iconImage, ImageView tintedIcon,
      ZoomClass newConstraintLayout31, ImageView overlayIcon, LinearLayout tabOneView,
      LinearLayout tabTwoView, ConstraintLayout clTopView, View exploreDividerView,
      TextView headerText, LinearLayout infoLayout, RecyclerView recyclerView,
      TextView exploreSubText, TextView tabOneText, TextView tabTwoText, TextView textView61,
      TextView exploreText) {
    // One local field is observed: slot 0, which the subclass's onFieldChange matches to the
    // included capture preview binding.
    super(_bindingComponent, _root, 1);
    // Views arrive in the parameter order, which differs from the field order. Several parameters
    // share a type, so a caller that passes views in the wrong order still compiles but wires the
    // wrong views.
    this.capturePreview = capturePreview;
    this.clExploreDocumentation = clExploreDocumentation;
    this.clTopView = clTopView;
    this.exploreDividerView = exploreDividerView;
    this.exploreSubText = exploreSubText;
    this.exploreText = exploreText;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.newConstraintLayout31 = newConstraintLayout31;
    this.overlayIcon = overlayIcon;
    this.recyclerView = recyclerView;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
    this.tabOneText = tabOneText;
    this.tabOneView = tabOneView;
    this.tabTwoText = tabTwoText;
    this.tabTwoView = tabTwoView;
    this.textView61 = textView61;
    this.tintedIcon = tintedIcon;
    // These three are not handed in like the others; findViewById searches the whole tree under
    // _root, including the included preview layout.
    this.rootLayout = _root.findViewById(R.id.sp_test_face_layout);
    this.closeIcon = _root.findViewById(R.id.sp_test_close_icon);
    this.retryButton = _root.findViewById(R.id.sp_test_retry_button);
  }

  /** Shown for the face service only. */
  @NonNull
  public final LinearLayout rootLayout;
  /** Leaves the test IDs screen. */
  @NonNull
  public final ImageView closeIcon;
  /** Closes the zoomed sample and shows the list again. */
  @NonNull
  public final android.widget.Button retryButton;

  public abstract void setAppColors(@Nullable AppColors appColors);

  /**
   * Each implementation only records its value and requests a rebind; the views change once
   * executeBindings runs.
   */
  public abstract void setHeaderVisible(@Nullable Boolean headerVisible);

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  public abstract void setSecondaryVisible(@Nullable Boolean secondaryVisible);

  public abstract void setZoomEnabled(@Nullable Boolean zoomEnabled);

  @NonNull
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding class registered for fragment_test_ids is this type
    // or a subclass.
    return (FragmentTestIdsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test_ids, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTestIdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return (FragmentTestIdsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test_ids, null, false, component);
  }

  public static FragmentTestIdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestIdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_test_ids, because the layout id selects which
    // binding class is built.
    return (FragmentTestIdsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_test_ids);
  }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }

    @Nullable
    public Boolean getHeaderVisible() {
        return mHeaderVisible;
    }

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Nullable
    public Boolean getSecondaryVisible() {
        return mSecondaryVisible;
    }

    @Nullable
    public Boolean getZoomEnabled() {
        return mZoomEnabled;
    }
}
