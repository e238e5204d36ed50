/*
 * Holds typed references to the image container, image and placeholder views of the edd_item_image
 * layout. It declares no binding variables and only exposes these views, through instances built
 * by the static inflate or bind methods.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class EddItemImageBinding extends ViewDataBinding {
  public final FrameLayout imageContainer;

  public final ImageView image;

  public final ImageView placeholder;

  public EddItemImageBinding(@Nullable final DataBindingComponent _bindingComponent,
      @NonNull final View _root,
      @NonNull final FrameLayout imageContainer, @NonNull final ImageView image,
      @NonNull final ImageView placeholder) {
    // Zero observed fields, since with no variables there is nothing to watch.
    super(_bindingComponent, _root, 0);
    this.imageContainer = imageContainer;
    this.image = image;
    this.placeholder = placeholder;
  }

  @NonNull
  public static EddItemImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EddItemImageBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EddItemImageBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EddItemImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates edd_item_image under root. When attachToRoot is false, root only supplies layout
    // parameters.
    return (EddItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EddItemImageBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates without a parent, so the new root view gets no layout parameters from one.
    return (EddItemImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_image, null, false, component);
  }

  @Deprecated
  public static EddItemImageBinding bind(@NonNull final View view, @Nullable final Object component) {
    // Wraps a view that was already inflated from edd_item_image.
    return (EddItemImageBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_image);
  }
}
