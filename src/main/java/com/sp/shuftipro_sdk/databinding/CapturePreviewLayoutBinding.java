/*
 * Declares the capture preview layout binding: final fields for its views, the bound colors, view
 * model and pager flag, and static bind and inflate entry points for the capture_preview_layout
 * resource. Besides the setters a subclass implements, it adds hand-written properties that write
 * straight to views instead of going through dirty flags and rebinds. These cover secondary button
 * visibility, root visibility, and the progress bar, which can be driven from any thread. Their
 * getters read the views back, so they report what is shown rather than what was last passed in.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class CapturePreviewLayoutBinding extends ViewDataBinding {
  public AppColors mColors;

  public MainViewModel mViewModel;

  public Boolean mShowPager;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final LinearLayout buttonsLayout;

  public final ProgressBar progressBar;

  public final TextView loadingText;

  public final ConstraintLayout contentLayout;

  public final LinearLayout dotsLayout;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final TextView subtitleText;

  public final TextView titleText;

  public final RecyclerView viewPager;

  public CapturePreviewLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      Button primaryButton, Button secondaryButton, LinearLayout buttonsLayout,
      ProgressBar progressBar, TextView loadingText, ConstraintLayout contentLayout,
      LinearLayout dotsLayout, ConstraintLayout rootLayout, View divider,
      TextView subtitleText, TextView titleText, RecyclerView viewPager) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.buttonsLayout = buttonsLayout;
    this.progressBar = progressBar;
    this.loadingText = loadingText;
    this.contentLayout = contentLayout;
    this.dotsLayout = dotsLayout;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.viewPager = viewPager;
    // These two views are found by id on the root rather than taken from the bindings array;
    // findViewById returns null when the id is absent from the inflated layout.
    this.previewIcon = _root.findViewById(R.id.sp_preview_icon);
    this.previewOverlay = _root.findViewById(R.id.sp_preview_overlay);
  }

  /** The icon beside the preview text (documents only). */
  @NonNull
  public final ImageView previewIcon;
  /** Covers the preview while a sample is zoomed. */
  @NonNull
  public final View previewOverlay;

  /** Shows or hides the secondary button; null hides it. */
  public void setSecondaryVisible(@Nullable Boolean secondaryVisible) {
    // Boolean.TRUE.equals treats null and FALSE alike, so only TRUE shows the button.
    secondaryButton.setVisibility(Boolean.TRUE.equals(secondaryVisible) ? View.VISIBLE : View.GONE);
  }

  @Nullable
  public Boolean getSecondaryVisible() {
    // Derived from the view's current state, so it never returns null and gives false for a button
    // hidden by any other code.
    return secondaryButton.getVisibility() == View.VISIBLE;
  }

  /**
   * Kept in a field so a posted update reads the latest value when it runs.
   */
  @Nullable
  private Boolean isLoading;

  /**
   * Shows the progress bar while the capture is sent; null hides it. Like a generated binding's
   * setter it may be called from any thread (the socket listeners): the view changes on the main one.
   */
  public void setIsLoading(@Nullable Boolean isLoading) {
    this.isLoading = isLoading;
    // The lambda reads the field when it runs, not when it is built, so when several updates are
    // posted from background threads, each run applies the newest value.
    Runnable apply = () -> progressBar.setVisibility(Boolean.TRUE.equals(this.isLoading) ? View.VISIBLE : View.GONE);
    // On the main thread the change applies at once; on any other thread it is posted to the
    // progress bar's queue, so the view is only touched on the main thread.
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
      apply.run();
    } else {
      progressBar.post(apply);
    }
  }

  @Nullable
  public Boolean getIsLoading() {
    // Returns false, not null, when the stored value is null.
    return Boolean.TRUE.equals(isLoading);
  }

  /** Shows or hides the whole preview; null hides it. */
  public void setIsVisible(@Nullable Boolean isVisible) {
    // Acts on the binding's root, so the whole layout is shown or removed from layout.
    getRoot().setVisibility(Boolean.TRUE.equals(isVisible) ? View.VISIBLE : View.GONE);
  }

  @Nullable
  public Boolean getIsVisible() {
    // Reads the root's visibility back; INVISIBLE counts as not visible, the same as GONE.
    return getRoot().getVisibility() == View.VISIBLE;
  }

  /** Whether back leaves the verification from the preview (plain state). */
  @Nullable
  public Boolean cancelLiveData;

  /**
   * Binds an inflated view with the default component by delegating to the deprecated overload.
   */
  public static CapturePreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CapturePreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view and layout id through ViewDataBinding and casts the
    // result to this type.
    return (CapturePreviewLayoutBinding) ViewDataBinding.bind(component, view, R.layout.capture_preview_layout);
  }

  @Deprecated
  @NonNull
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CapturePreviewLayoutBinding>inflateInternal(inflater, R.layout.capture_preview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CapturePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place getRoot() in a view tree.
    return ViewDataBinding.<CapturePreviewLayoutBinding>inflateInternal(inflater, R.layout.capture_preview_layout, null, false, component);
  }

  /**
   * In the shown implementation each of these three setters sets its own dirty bit, notifies its
   * property id and requests a rebind.
   */
  public abstract void setColors(AppColors colors);

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setShowPager(Boolean showPager);

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Boolean getShowPager() {
        return mShowPager;
    }
}
