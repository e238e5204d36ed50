/*
 * Binds the supported_types_items_whatsapp layout: six views, an optional AppColors in mColors,
 * and factories that resolve R.layout.supported_types_items_whatsapp to a binding cast to this
 * type. SupportedTypesItemsWhatsappBindingImpl supplies setColors, which stores the colors and
 * schedules the repaint. getColors and getMainLayout only read state back.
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

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class SupportedTypesItemsWhatsappBinding extends ViewDataBinding {
  public final FrameLayout backgroundFrame;

  /**
   * Filled from an id-only slot, and the Impl's executeBindings never paints it.
   */
  public final ImageView langIcon;

  public final ImageView tintImage;

  public final ConstraintLayout lightContainer;

  public final TextView subTitleText;

  public final TextView titleText;

  /**
   * The last value given to setColors, which is null until then. The Impl reads it each time its
   * dirty bits are set.
   */
  public AppColors mColors;

  public SupportedTypesItemsWhatsappBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout backgroundFrame, ImageView langIcon, ImageView tintImage,
      ConstraintLayout lightContainer, TextView subTitleText, TextView titleText) {
    // There are no observed local fields, so only setColors or invalidateAll schedule a repaint.
    super(bindingComponent, root, 0);
    this.backgroundFrame = backgroundFrame;
    this.langIcon = langIcon;
    this.tintImage = tintImage;
    this.lightContainer = lightContainer;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static SupportedTypesItemsWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SupportedTypesItemsWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout_ parameters are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SupportedTypesItemsWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SupportedTypesItemsWhatsappBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items_whatsapp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SupportedTypesItemsWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SupportedTypesItemsWhatsappBinding) ViewDataBinding.inflateInternal(inflater, R.layout.supported_types_items_whatsapp, null, false, component);
  }

  public static SupportedTypesItemsWhatsappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportedTypesItemsWhatsappBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SupportedTypesItemsWhatsappBinding)ViewDataBinding.bind(component, view, R.layout.supported_types_items_whatsapp);
  }

  /**
   * An implementation has to mark the binding dirty and request a rebind, because executeBindings
   * reads mColors only when dirty bits are set.
   */
  public abstract void setColors(AppColors colors);

    /**
     * Returns null before the first setColors call or after setColors(null).
     */
    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    /** The option's whole row, which the phone screen makes clickable. */
    @NonNull
    public View getMainLayout() { return getRoot(); }
}
