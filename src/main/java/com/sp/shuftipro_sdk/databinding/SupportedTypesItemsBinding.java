/*
 * Binds the supported_types_items layout: eight views, an optional AppColors in mColors, and
 * inflate/bind factories that resolve R.layout.supported_types_items to a binding cast to this
 * type. setColors is left to SupportedTypesItemsBindingImpl, which stores the colors and schedules
 * the repaint. getColors only reads mColors back, and the getters at the end return the same views
 * under other names, so either set of names reaches one object.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SupportedTypesItemsBinding extends ViewDataBinding {
  public final FrameLayout backgroundFrame;

  public final ImageView iconImage;

  public final ImageView tintImage;

  public final ConstraintLayout lightContainer;

  public final LinearLayout innerLayout;

  public final View tempView;

  public final TextView subTitleText;

  public final TextView titleText;

  /**
   * Holds whatever the last setColors call passed, null included, and stays null until then. The
   * Impl reads it whenever dirty bits are set.
   */
  public AppColors mColors;

  public SupportedTypesItemsBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout backgroundFrame, ImageView iconImage, ImageView tintImage,
      ConstraintLayout lightContainer, LinearLayout innerLayout, View tempView,
      TextView subTitleText, TextView titleText) {
    // There are zero observed local fields, so color changes reach the views only through
    // setColors and never through observation.
    super(bindingComponent, root, 0);
    this.backgroundFrame = backgroundFrame;
    this.iconImage = iconImage;
    this.tintImage = tintImage;
    this.lightContainer = lightContainer;
    this.innerLayout = innerLayout;
    this.tempView = tempView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is false, so the root's layout_ parameters are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SupportedTypesItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SupportedTypesItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SupportedTypesItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items, null, false, component);
  }

  public static SupportedTypesItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportedTypesItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SupportedTypesItemsBinding)ViewDataBinding.bind(component, view, R.layout.supported_types_items);
  }

  /**
   * An implementation has to set a dirty bit and request a rebind. Assigning mColors directly
   * would leave the views unpainted until some other rebind, because executeBindings reads it only
   * when bits are set.
   */
  public abstract void setColors(AppColors colors);

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    // The names the phone screen uses for the SMS option's views
    @NonNull
    public View getMainLayout() { return getRoot(); }

    @NonNull
    public TextView getTitleText2() { return titleText; }

    /**
     * Returns iconImage, the view the Impl tints with the icon color from AppColors.
     */
    @NonNull
    public ImageView getTitleText2Icon() { return iconImage; }

    /**
     * Returns subTitleText, which each rebind paints with the body subtitle color.
     */
    @NonNull
    public TextView getTextView5() { return subTitleText; }
}
