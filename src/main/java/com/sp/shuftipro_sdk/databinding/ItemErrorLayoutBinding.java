/*
 * Wraps the error item layout, whose root must be a ConstraintLayout, in a plain view binding with
 * no variables or dirty tracking. inflate builds the view and hands it to bind, which casts it and
 * keeps it as root.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sp.shuftipro_sdk.R;

public final class ItemErrorLayoutBinding implements ViewBinding {
  public final ConstraintLayout root;

  public ItemErrorLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; the view is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorLayoutBinding bind(@NonNull View rootView) {
    // The explicit check reports a NullPointerException naming the argument; a root that is not a
    // ConstraintLayout fails instead at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemErrorLayoutBinding((ConstraintLayout) rootView);
  }
}
