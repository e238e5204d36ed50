/*
 * Binds the test_ids_item layout, exposing seventeen views (card containers, frames, an ImageView,
 * four RoundedImageViews and labels) plus an optional AppColors in mColors. The inflate and bind
 * factories resolve R.layout.test_ids_item and cast the result to this type; the non-deprecated
 * ones pass DataBindingUtil.getDefaultComponent(). TestIdsItemBindingImpl implements setColors,
 * storing the colors and scheduling a repaint of the cards, labels and texts.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class TestIdsItemBinding extends ViewDataBinding {
  public final ConstraintLayout cardFirst;

  public final ConstraintLayout cardSecond;

  public final ConstraintLayout cardThird;

  public final FrameLayout singleIdFrameTwo;

  public final ConstraintLayout exploreDocumentation;

  public final FrameLayout singleFaceFrame;

  public final ImageView faceImage;

  /**
   * These four RoundedImageView fields are filled from the view array, but the Impl's
   * executeBindings never styles them.
   */
  public final RoundedImageView idImageOne;

  public final RoundedImageView idImageTwo;

  public final RoundedImageView singleIdImage;

  public final RoundedImageView singleIdImageTwo;

  public final ConstraintLayout subExploreDocumentation;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView themeText;

  public final TextView subTitleText;

  /**
   * Null until setColors is called. The Impl passes it unchanged, null included, to the label
   * background adapter.
   */
  public AppColors mColors;

  public TestIdsItemBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout cardFirst, ConstraintLayout cardSecond, ConstraintLayout cardThird,
      FrameLayout singleIdFrameTwo, ConstraintLayout exploreDocumentation,
      FrameLayout singleFaceFrame, ImageView faceImage, RoundedImageView idImageOne,
      RoundedImageView idImageTwo, RoundedImageView singleIdImage,
      RoundedImageView singleIdImageTwo, ConstraintLayout subExploreDocumentation,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView themeText,
      TextView subTitleText) {
    // There are no observed local fields, so only setColors or invalidateAll trigger a rebind.
    super(bindingComponent, root, 0);
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.singleIdFrameTwo = singleIdFrameTwo;
    this.exploreDocumentation = exploreDocumentation;
    this.singleFaceFrame = singleFaceFrame;
    this.faceImage = faceImage;
    this.idImageOne = idImageOne;
    this.idImageTwo = idImageTwo;
    this.singleIdImage = singleIdImage;
    this.singleIdImageTwo = singleIdImageTwo;
    this.subExploreDocumentation = subExploreDocumentation;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.themeText = themeText;
    this.subTitleText = subTitleText;
  }

  @NonNull
  public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root's layout_ parameters are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TestIdsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TestIdsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TestIdsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item, null, false, component);
  }

  public static TestIdsItemBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component; the deprecated overload below
    // does the work through ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestIdsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestIdsItemBinding)ViewDataBinding.bind(component, view, R.layout.test_ids_item);
  }

  /**
   * An implementation must set a dirty bit and request a rebind, since executeBindings reads
   * mColors only when bits are set.
   */
  public abstract void setColors(AppColors colors);

    /**
     * Returns null before any setColors call or after setColors(null).
     */
    @Nullable
    public AppColors getColors() {
        return mColors;
    }
}
