/*
 * Declares the binding for the image_view_container layout. It holds five inflated views and a
 * nullable AppColors variable. Every static inflate and bind overload funnels into ViewDataBinding
 * with the default binding component and casts the result back to this type. The concrete
 * ImageViewContainerBindingImpl supplies setColors, which turns a colors value into tints and
 * backgrounds, and getColors reads the stored value back.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class ImageViewContainerBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundedImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView tintedImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Public and mutable, so assigning it directly bypasses setColors and marks nothing for
   * rebinding; it stays null until a value is set.
   */
  public AppColors colors;

  public ImageViewContainerBinding(DataBindingComponent _bindingComponent, View _root,
      RoundedImageView roundedImage, ImageView imageView, ImageView tintedImage,
      LinearLayout container, TextView titleText) {
    // The trailing 0 is the local observable field count handed to ViewDataBinding; with none
    // registered, field-change callbacks have nothing to report.
    super(_bindingComponent, _root, 0);
    this.roundedImage = roundedImage;
    this.imageView = imageView;
    this.tintedImage = tintedImage;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setColors(@Nullable AppColors colors);

  @NonNull
  public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ImageViewContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_view_container, root, attachToRoot, component);
  }

  @NonNull
  public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the root's layout_
    // attributes are not applied until it is added to a container.
    return (ImageViewContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.image_view_container, null, false, component);
  }

  public static ImageViewContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageViewContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an image_view_container inflation; the cast assumes the library
    // returns a binding of this type for that layout.
    return (ImageViewContainerBinding) ViewDataBinding.bind(component, view, R.layout.image_view_container);
  }

    @Nullable
    public AppColors getColors() {
        // Returns null until colors has been set.
        return colors;
    }
}
