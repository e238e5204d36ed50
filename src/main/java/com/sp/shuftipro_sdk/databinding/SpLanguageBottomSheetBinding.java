/*
 * Exposes the header title, search field, search icon, container and result list of the
 * sp_language_bottom_sheet layout, with app colors as its one variable. The inflate and bind
 * overloads all resolve through ViewDataBinding against R.layout.sp_language_bottom_sheet, falling
 * back to DataBindingUtil's default component. setAppColors is left to the concrete subclass,
 * which schedules the rebind.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class SpLanguageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final EditText inputForSearch;

  @NonNull
  public final ConstraintLayout mainContentLayout;

  /**
   * Read on each rebind. Assigning it directly does not mark the binding dirty, while setAppColors
   * does.
   */
  public AppColors mAppColors;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView searchResultsList;

  /**
   * Unlike the other bindings in this document, this constructor takes the root first and the
   * binding component last. Subclasses have to keep that argument order.
   */
  public SpLanguageBottomSheetBinding(View root, EditText inputForSearch, ImageView searchIcon,
      TextView headerTitle, ConstraintLayout mainContentLayout, RecyclerView searchResultsList,
      DataBindingComponent bindingComponent) {
    // No local observer slots are reserved, because nothing in this layout is observed.
    super(bindingComponent, root, 0);
    this.inputForSearch = inputForSearch;
    this.searchIcon = searchIcon;
    this.mainContentLayout = mainContentLayout;
    this.searchResultsList = searchResultsList;
    this.headerTitle = headerTitle;
  }

  public abstract void setAppColors(AppColors appColors);

  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpLanguageBottomSheetBinding>inflateInternal(inflater, R.layout.sp_language_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpLanguageBottomSheetBinding>inflateInternal(inflater, R.layout.sp_language_bottom_sheet, null, false, component);
  }

  /**
   * Wraps an existing view of this layout using the default component. The two-argument form casts
   * the result of ViewDataBinding.bind.
   */
  public static SpLanguageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpLanguageBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SpLanguageBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.sp_language_bottom_sheet);
  }

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }
}
