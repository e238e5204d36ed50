/*
 * View binding for the camera mode selector example layout: it inflates or wraps the layout and
 * checks that its recycler view exists before returning a binding that keeps only the root.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sp.shuftipro_sdk.R;

public final class CameraModeSelectorExampleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public CameraModeSelectorExampleBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraModeSelectorExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraModeSelectorExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.camera_mode_selector_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraModeSelectorExampleBinding bind(@NonNull View rootView) {
    // The recycler view is only checked for presence, not kept.
    int id;
    // The labeled block gives one exit for a missing view: break jumps past the return to the
    // error path.
    missingId: {
      id = R.id.cameraModeRecyclerView;
      RecyclerView cameraModeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeRecyclerView == null) {
        break missingId;
      }

      return new CameraModeSelectorExampleBinding((ConstraintLayout) rootView);
    }
    // The resource name of the missing id goes into the exception message, so the failure names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
