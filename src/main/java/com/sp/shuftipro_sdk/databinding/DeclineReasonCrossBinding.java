/*
 * Declares the typed handle for one decline-reason row: the icon and two text views, plus a slot
 * for the reason and a slot for the colors, which the concrete subclass stores and binds. The
 * static inflate overloads resolve decline_reason_cross with or without a parent, and bind wraps a
 * view already inflated from it. The overloads without a component use the default one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.DeclineReasonObject;

/**
 * Binding for the decline_reason_cross layout, one row of a decline-reasons list: a cross, the reason's
 * title and its description.
 */
public abstract class DeclineReasonCrossBinding extends ViewDataBinding {

    /**
     * The subclass reads this when it binds: the reason's title and description fill the two text
     * views.
     */
    public DeclineReasonObject mReason;
    /**
     * Supplies the text colors; when it is null the subclass leaves the text colors untouched.
     */
    public AppColors mColors;

    public final ImageView crossIcon;
    public final TextView titleText;
    public final TextView descriptionText;

    public DeclineReasonCrossBinding(DataBindingComponent dataBindingComponent, View view, ImageView crossIcon, TextView titleText, TextView descriptionText) {
        // Zero observed fields: the reason and the colors reach the views only through their
        // setters.
        super(dataBindingComponent, view, 0);
        this.crossIcon = crossIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setReason(@Nullable DeclineReasonObject mReason);

    @Nullable
    public DeclineReasonObject getReason() {
        return mReason;
    }

    public abstract void setColors(@Nullable AppColors mColors);

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeclineReasonCrossBinding>inflateInternal(inflater, R.layout.decline_reason_cross, root, attachToRoot, component);
    }

    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeclineReasonCrossBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<DeclineReasonCrossBinding>inflateInternal(inflater, R.layout.decline_reason_cross, null, false, component);
    }

    public static DeclineReasonCrossBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeclineReasonCrossBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from decline_reason_cross for this cast to hold.
        return (DeclineReasonCrossBinding) ViewDataBinding.bind(component, view, R.layout.decline_reason_cross);
    }
}
