/*
 * Declares the views and bound variables of the upload-file question row, leaving the setters to a
 * subclass that applies the values to the views. Every static inflate and bind overload ends in
 * the library calls for the edd_item_upload_file layout. The shorter forms only supply
 * DataBindingUtil's default component. The getters return whatever was last stored in the matching
 * field, which is null until then.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.eddModel.Question;

public abstract class EddItemUploadFileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dottedRectangleLayout;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView questionNameText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView selectedImageRecyclerView;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView galleryButton;

  @NonNull
  public final TextView fileButton;

  @NonNull
  public final ImageView uploadIcon;

  /**
   * This class never assigns this field or the two below; only code outside this class can set
   * them, and the getters at the end just return them.
   */
  public LifecycleCoroutineScope mLifecycleScope;

  public AppColors mColors;

  public Question mQuestion;

  public EddItemUploadFileBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout dottedRectangleLayout, ImageView descriptionImage,
      TextView descriptionText, TextView questionNameText, TextView errorText,
      RecyclerView selectedImageRecyclerView, TextView cameraButton, TextView galleryButton,
      TextView fileButton, ImageView uploadIcon) {
    // The 0 passed to super means no observable fields are watched; the ten views are then stored
    // in the order the layout mapping hands them over.
    super(_bindingComponent, _root, 0);
    this.dottedRectangleLayout = dottedRectangleLayout;
    this.descriptionImage = descriptionImage;
    this.descriptionText = descriptionText;
    this.questionNameText = questionNameText;
    this.errorText = errorText;
    this.selectedImageRecyclerView = selectedImageRecyclerView;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.fileButton = fileButton;
    this.uploadIcon = uploadIcon;
  }

  public abstract void setLifecycleScope(LifecycleCoroutineScope lifecycleScope);

  public abstract void setColors(AppColors colors);

  public abstract void setQuestion(Question question);

  @NonNull
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case attachToRoot has no effect and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal producing this binding type for
    // R.layout.edd_item_upload_file.
    return (EddItemUploadFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_upload_file, root, attachToRoot, component);
  }

  @NonNull
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EddItemUploadFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return (EddItemUploadFileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edd_item_upload_file, null, false, component);
  }

  public static EddItemUploadFileBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EddItemUploadFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an edd_item_upload_file layout for the cast to this type to
    // hold.
    return (EddItemUploadFileBinding) ViewDataBinding.bind(component, view, R.layout.edd_item_upload_file);
  }

    /**
     * Returns null until a scope has been stored.
     */
    @Nullable
    public LifecycleCoroutineScope getLifecycleScope() {
        return mLifecycleScope;
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }
}
