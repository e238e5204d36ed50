/*
 * Declares the data-binding holder for the frament_edd layout. It keeps final references to the
 * buttons, title, question list, scroll view and containers, two layout variables (colors and view
 * model), and static factories that inflate the layout or bind an existing view. The abstract
 * setters are implemented by FramentEddBindingImpl, which marks a dirty bit and restyles the views
 * in its binding pass; the getters only return the stored values.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FramentEddBinding extends ViewDataBinding {

    @NonNull
    public final View blurOverlay;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout questionsLayout;
    /**
     * Layout variables: setColors and setViewModel set them and schedule a rebind; writing the
     * field directly sets no dirty bit, so no view changes.
     */
    public AppColors appColors;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextView titleText;
    public MainViewModel viewModel;
    @NonNull
    public final ConstraintLayout scrollContainer;
    @NonNull
    public final ScrollView questionsScroll;
    @NonNull
    public final Button secondaryButton;

    public FramentEddBinding(DataBindingComponent _bindingComponent, View _root, Button primaryButton, ConstraintLayout formLayout, TextView titleText, ConstraintLayout contentLayout, LinearLayout questionsLayout, ConstraintLayout scrollContainer, ScrollView questionsScroll, Button secondaryButton, View blurOverlay) {
        // Zero observable slots, so no view or included layout is watched; that is why the
        // subclass's onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.questionsLayout = questionsLayout;
        this.scrollContainer = scrollContainer;
        this.questionsScroll = questionsScroll;
        this.secondaryButton = secondaryButton;
        this.blurOverlay = blurOverlay;
    }

    /**
     * Implemented by the subclass, which marks the color or view model bit and requests a rebind.
     */
    public abstract void setColors(@Nullable AppColors appColors);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Inflates frament_edd with the default component; root supplies layout params and, when
     * attachToRoot is true, the parent.
     */
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FramentEddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_edd, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the view.
     */
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FramentEddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FramentEddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.frament_edd, null, false, component);
    }

    /**
     * Wraps a view already inflated from frament_edd, using the default component.
     */
    public static FramentEddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FramentEddBinding bind(@NonNull View view, @Nullable Object component) {
        return (FramentEddBinding) ViewDataBinding.bind(component, view, R.layout.frament_edd);
    }

    /**
     * Both getters return the stored variable, which may be null.
     */
    @Nullable
    public AppColors getColors() {
        return appColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
