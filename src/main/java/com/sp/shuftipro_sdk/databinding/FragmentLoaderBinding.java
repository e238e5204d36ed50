/*
 * Declares the typed handle for the fragment_loader layout. It holds seven plain views, three
 * included sub-bindings (the front picture, the back picture and the decline reasons) and four
 * nullable variables with abstract setters and plain getters. The static inflate and bind
 * factories all resolve to ViewDataBinding with R.layout.fragment_loader and cast the result to
 * this type.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.ZoomClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for the fragment_loader layout, the retry screen: why the verification was declined, the
 * pictures that were sent, and the buttons to try again or cancel.
 */
public abstract class FragmentLoaderBinding extends ViewDataBinding {

    /**
     * These variables are null until their setter runs, and the getters return them unchanged.
     */
    public MainViewModel mMainViewModel;
    public AppColors mAppColors;
    public Boolean mIsImagePreviewVisible;
    public Boolean mIsLoading;

    /** Closes the full-screen preview. */
    public final ImageView imageView;
    public final Button btnTryAgain;
    public final Button btnCancel;
    /** Holds the front and back pictures of the declined proof. */
    public final LinearLayout layoutImages;
    /**
     * These are bindings of included layouts rather than views. The front and back pictures share
     * one layout type, so only their constructor positions tell them apart.
     */
    public final ImageViewContainerBinding layoutFrontImage;
    public final ImageViewContainerBinding layoutBackImage;
    public final DeclineReasonsLayoutBinding declineReasonsLayout;
    public final ZoomClass ivImagePreview;
    /**
     * The implementation toggles this container from the image-preview variable.
     */
    public final FrameLayout previewLayout;
    public final ProgressBar progressBar;

    /**
     * Subclasses must pass the views in this order. The two ImageViewContainerBinding arguments
     * are interchangeable to the compiler, so swapping them would silently exchange the front and
     * back pictures.
     */
    public FragmentLoaderBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, Button btnTryAgain, Button btnCancel, LinearLayout layoutImages, ImageViewContainerBinding layoutFrontImage, ImageViewContainerBinding layoutBackImage, DeclineReasonsLayoutBinding declineReasonsLayout, ZoomClass ivImagePreview, FrameLayout previewLayout, ProgressBar progressBar) {
        // The 0 means no observable fields are watched, so the variables are applied only through
        // their setters.
        super(dataBindingComponent, view, 0);
        this.imageView = imageView;
        this.btnTryAgain = btnTryAgain;
        this.btnCancel = btnCancel;
        this.layoutImages = layoutImages;
        this.layoutFrontImage = layoutFrontImage;
        this.layoutBackImage = layoutBackImage;
        this.declineReasonsLayout = declineReasonsLayout;
        this.ivImagePreview = ivImagePreview;
        this.previewLayout = previewLayout;
        this.progressBar = progressBar;
    }

    /**
     * Abstract: the implementation stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mMainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setAppColors(@Nullable AppColors mAppColors);

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }

    public abstract void setIsImagePreviewVisible(@Nullable Boolean mIsImagePreviewVisible);

    @Nullable
    public Boolean getIsImagePreviewVisible() {
        return mIsImagePreviewVisible;
    }

    public abstract void setIsLoading(@Nullable Boolean mIsLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Inflates a fresh tree; root supplies layout parameters and is the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoaderBinding>inflateInternal(inflater, R.layout.fragment_loader, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no container layout parameters.
     */
    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoaderBinding>inflateInternal(inflater, R.layout.fragment_loader, null, false, component);
    }

    /**
     * The view must come from the fragment_loader layout, because the lookup uses that layout id.
     */
    public static FragmentLoaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoaderBinding) ViewDataBinding.bind(component, view, R.layout.fragment_loader);
    }
}
