/*
 * Holds the fifteen view references and the four bound-variable fields for the
 * fragment_proof_selection layout, plus static factories that inflate or bind it. The constructor
 * only stores the views it is given, and the setters for colors, primary text, secondary text and
 * hint are abstract. Instances come from inflate or bind, which pass this layout's id to
 * ViewDataBinding and use the default DataBindingComponent unless the caller supplies one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.utilities.SingleStepRecyclerView;

public abstract class FragmentProofSelectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SingleStepRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView bottomText;

    /**
     * Values of the layout variables. They are public and null until set; getColors and getHint
     * return mColors and mHint directly.
     */
    public AppColors mColors;
    public String mPrimaryText;
    public String mSecondaryText;
    public String mHint;

    public FragmentProofSelectionBinding(DataBindingComponent _bindingComponent, View _root,
                                            android.widget.ImageView backIcon,
           android.widget.FrameLayout contentFrame,
           com.sp.shuftipro_sdk.utilities.SingleStepRecyclerView recyclerView,
           androidx.constraintlayout.widget.ConstraintLayout headerLayout,
           android.widget.TextView titleText,
           androidx.constraintlayout.widget.ConstraintLayout footerLayout,
           android.widget.TextView subtitleText,
           android.widget.ImageView infoIcon,
           android.widget.FrameLayout progressFrame,
           androidx.constraintlayout.widget.ConstraintLayout actionLayout,
           android.widget.TextView actionText,
           android.widget.ImageView logoIcon,
           android.widget.FrameLayout bottomFrame,
           androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
           android.widget.TextView bottomText) {
        // Passes 0 as the count of observable local fields, so this binding watches no observable
        // objects of its own.
        super(_bindingComponent, _root, 0);
        this.backIcon = backIcon;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.subtitleText = subtitleText;
        this.infoIcon = infoIcon;
        this.progressFrame = progressFrame;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.logoIcon = logoIcon;
        this.bottomFrame = bottomFrame;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
    }

    public abstract void setColors(@Nullable AppColors colors);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setHint(@Nullable String hint);

    @NonNull
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is valid only because the layout id passed here is fragment_proof_selection.
        return (FragmentProofSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proof_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProofSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false returns the unattached layout's binding.
        return (FragmentProofSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proof_selection, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_proof_selection instead of inflating a new one.
     */
    public static FragmentProofSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static FragmentProofSelectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up the binding for this view and layout id using the given
        // component.
        return (FragmentProofSelectionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_proof_selection);
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public String getPrimaryText() {
        return mSecondaryText;
    }

    @Nullable
    public String getSecondaryText() {
        return mPrimaryText;
    }

    @Nullable
    public String getHint() {
        return mHint;
    }
}
