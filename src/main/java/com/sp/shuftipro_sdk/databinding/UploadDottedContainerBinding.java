/*
 * Holds the views of the upload_dotted_container layout together with four bindable values:
 * colors, image visibility, view model and video visibility. The setters for these values are left
 * to a subclass, and static inflate and bind entry points work as in the other bindings. Several
 * differently named accessors are thin aliases over the same two Boolean fields. The showLoader
 * and isPreviewing getters see what setImageVisible stored, while isRetryable and hideLoader read
 * and write the video flag. Three more views are looked up by id in the constructor rather than
 * passed in, and showPdf is a plain field that takes no part in rebinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.VideoPlayerView;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class UploadDottedContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dottedContainer;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView bodyTitle;

  @NonNull
  public final VideoPlayerView videoPlayer;

  /**
   * These hold the last values handed to the setters; the subclass stores them here and reads them
   * during its binding pass, and all of them start null.
   */
  public AppColors mColors;

  public Boolean mImageVisible;

  public MainViewModel mViewModel;

  public Boolean mVideoVisible;

  public UploadDottedContainerBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout dottedContainer, ImageView topIcon, ImageView centerIcon,
      RoundedImageView thumbnail, LinearLayout bodyLayout, LinearLayout titleLayout,
      TextView bodyTitle, VideoPlayerView videoPlayer) {
    super(_bindingComponent, _root, 0);
    this.dottedContainer = dottedContainer;
    this.topIcon = topIcon;
    this.centerIcon = centerIcon;
    this.thumbnail = thumbnail;
    this.bodyLayout = bodyLayout;
    this.titleLayout = titleLayout;
    this.bodyTitle = bodyTitle;
    this.videoPlayer = videoPlayer;
    // These three views are found with findViewById under the root when the binding is built, not
    // through the argument list, so the fields keep whatever the root holds under these ids at
    // that point.
    this.actionButton = _root.findViewById(R.id.sp_upload_action_button);
    this.zoomView = _root.findViewById(R.id.sp_upload_zoom_view);
    this.zoomButton = _root.findViewById(R.id.sp_upload_zoom_button);
  }

  /** Picks a file for this side. */
  @NonNull
  public final TextView actionButton;

  /** The empty box; a tap picks a file for this side. */
  @NonNull
  public final ImageView zoomView;

  /** Shown over the box until an image is previewed. */
  @NonNull
  public final ImageView zoomButton;

  /**
   * The box's states under the names the screens use: an image preview is the variable isImage
   * (setImageVisible), the empty box that invites a pick is isUpload (setVideoVisible).
   */
  @Nullable
  public Boolean getIsPreviewing() {
    // Reads the same field as getShowLoader and getImageVisible, so the three getters always
    // agree.
    return mImageVisible;
  }

  public void setIsRetryable(@Nullable Boolean isRetryable) {
    // Delegates to the abstract setVideoVisible; in the shown implementation, that marks the video
    // bit dirty and schedules a rebind.
    setVideoVisible(isRetryable);
  }

  @Nullable
  public Boolean getIsRetryable() {
    return mVideoVisible;
  }

  public void setShowLoader(@Nullable Boolean showLoader) {
    // Writes the same image flag that setImageVisible writes, so a later call to either one
    // overwrites the other.
    setImageVisible(showLoader);
  }

  @Nullable
  public Boolean getShowLoader() {
    return mImageVisible;
  }

  public void setHideLoader(@Nullable Boolean hideLoader) {
    // Shares the video flag with setIsRetryable and setVideoVisible, and whichever runs last wins.
    setVideoVisible(hideLoader);
  }

  @Nullable
  public Boolean getHideLoader() {
    return mVideoVisible;
  }

  /** Whether a PDF is shown (plain state). */
  @Nullable
  public Boolean showPdf;

  public void setShowPdf(@Nullable Boolean showPdf) {
    // Only stores the value: nothing is marked dirty and no rebind is requested, so no view
    // changes here.
    this.showPdf = showPdf;
  }

  @Nullable
  public Boolean getShowPdf() {
    return showPdf;
  }

  /**
   * The shown implementation of each setter stores the value in its m-field, sets its dirty bit,
   * notifies the property id and requests a rebind.
   */
  public abstract void setColors(@Nullable AppColors colors);

  public abstract void setImageVisible(@Nullable Boolean imageVisible);

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setVideoVisible(@Nullable Boolean videoVisible);

  @NonNull
  public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id upload_dotted_container selects the concrete binding, and root and
    // attachToRoot pass straight through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.upload_dotted_container, root, attachToRoot, component);
  }

  @NonNull
  public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UploadDottedContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadDottedContainerBinding>inflateInternal(inflater, R.layout.upload_dotted_container, null, false, component);
  }

  public static UploadDottedContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDottedContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (UploadDottedContainerBinding) ViewDataBinding.bind(component, view, R.layout.upload_dotted_container);
  }

    /**
     * These are plain reads of the stored fields, and each is null until the matching setter has
     * run.
     */
    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public Boolean getImageVisible() {
        return mImageVisible;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getVideoVisible() {
        return mVideoVisible;
    }
}
