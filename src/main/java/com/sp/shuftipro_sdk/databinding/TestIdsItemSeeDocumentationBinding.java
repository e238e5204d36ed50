/*
 * Exposes the icon and container views of the test_ids_item_see_documentation layout and gives
 * static entry points that either inflate that layout or attach to a view already inflated from
 * it. The non-deprecated overloads fill in DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class TestIdsItemSeeDocumentationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  public TestIdsItemSeeDocumentationBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView icon, ConstraintLayout container) {
    // The 0 tells ViewDataBinding that there are no observable fields to track, so no field
    // listeners are registered.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.container = container;
  }

  @NonNull
  public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot pass through unchanged; only the binding component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.test_ids_item_see_documentation, root, attachToRoot, component);
  }

  @NonNull
  public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestIdsItemSeeDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is never attached, so the caller adds binding.getRoot()
    // itself.
    return ViewDataBinding.<TestIdsItemSeeDocumentationBinding>inflateInternal(inflater, R.layout.test_ids_item_see_documentation, null, false, component);
  }

  public static TestIdsItemSeeDocumentationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestIdsItemSeeDocumentationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the root of this same layout id, so the view must have been inflated from
    // test_ids_item_see_documentation.
    return (TestIdsItemSeeDocumentationBinding) ViewDataBinding.bind(component, view, R.layout.test_ids_item_see_documentation);
  }
}
