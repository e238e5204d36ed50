/*
 * Declares the typed handle for a loading layout: a container and its text view, plus a view-model
 * slot that the concrete subclass fills in. The static inflate and bind methods resolve the layout
 * resource and cast the result to this type. The shorter overloads pass the default binding
 * component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for the auto_capture_loading_layout layout: the capture screen's loading text, shown
 * until the frame analysis is ready.
 */
public abstract class AutoCaptureLoadingLayoutBinding extends ViewDataBinding {

    /**
     * Holds whatever setViewModel last stored; getViewModel returns it as is, so it is null until
     * a model is set.
     */
    public MainViewModel mViewModel;

    public final LinearLayout loadingContainer;
    public final TextView tvLoading;

    public AutoCaptureLoadingLayoutBinding(DataBindingComponent dataBindingComponent, View view, LinearLayout loadingContainer, TextView tvLoading) {
        // Zero is the count of observed fields: the layout watches nothing, so changes arrive only
        // through setViewModel.
        super(dataBindingComponent, view, 0);
        this.loadingContainer = loadingContainer;
        this.tvLoading = tvLoading;
    }

    public abstract void setViewModel(@Nullable MainViewModel mViewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AutoCaptureLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AutoCaptureLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A parent with attachToRoot false gives the root the parent's layout params but leaves
        // attaching it to the caller.
        return ViewDataBinding.<AutoCaptureLoadingLayoutBinding>inflateInternal(inflater, R.layout.auto_capture_loading_layout, root, attachToRoot, component);
    }

    public static AutoCaptureLoadingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutoCaptureLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from auto_capture_loading_layout for this cast to hold.
        return (AutoCaptureLoadingLayoutBinding) ViewDataBinding.bind(component, view, R.layout.auto_capture_loading_layout);
    }
}
