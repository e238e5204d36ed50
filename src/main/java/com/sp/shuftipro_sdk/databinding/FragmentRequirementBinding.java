/*
 * Declares the binding for the fragment_requirement layout: final references to its views, five
 * bindable variables with getters, and static bind and inflate factories. The factories pass the
 * layout id to the data binding library, which returns the concrete binding cast to this type. The
 * abstract setters are implemented outside this class, and nothing here assigns the variable
 * fields, so each getter returns null until the implementation stores a value.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.sp.shuftipro_sdk.models.serviceOCRModel.Steps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.PendingSteps;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.RequirementViewModel;

/**
 * Callers receive this type from bind or inflate. Each variable is changed through its abstract
 * setter, never by writing the field directly.
 */
public abstract class FragmentRequirementBinding extends ViewDataBinding {
    /**
     * Bindable variables, read through the getters. The field colors pairs with setAppColors and
     * getAppColors; it is the only field whose name differs from its accessors.
     */
    public AppColors colors;
    public VerificationData verificationData;
    public PendingSteps pendingSteps;
    public Steps steps;
    public RequirementViewModel viewModel;
    /**
     * Twelve step rows. The references are final, so they point at the same views for the life of
     * the binding.
     */
    public final ConstraintLayout stepLayout1;
    public final ConstraintLayout stepLayout2;
    public final ConstraintLayout stepLayout3;
    public final ConstraintLayout stepLayout4;
    public final ConstraintLayout stepLayout5;
    public final ConstraintLayout stepLayout6;
    public final ConstraintLayout stepLayout7;
    public final ConstraintLayout stepLayout8;
    public final ConstraintLayout stepLayout9;
    public final ConstraintLayout stepLayout10;
    public final ConstraintLayout stepLayout11;
    public final ConstraintLayout stepLayout12;
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    public final ScrollView scrollView;
    public final ConstraintLayout buttonLayout;
    public final Button actionButton;
    /**
     * Four separate RecyclerViews, so each one takes its own adapter and layout manager.
     */
    public final RecyclerView documentsRecycler;
    public final RecyclerView extrasRecycler;
    public final RecyclerView stepsRecycler;
    public final RecyclerView requirementsRecycler;
    public final ImageView backIcon;
    /**
     * Thirteen status icons against twelve step rows, so the numbers do not pair one to one.
     */
    public final ImageView statusIcon1;
    public final ImageView statusIcon2;
    public final ImageView statusIcon3;
    public final ImageView statusIcon4;
    public final ImageView statusIcon5;
    public final ImageView statusIcon6;
    public final ImageView statusIcon7;
    public final ImageView statusIcon8;
    public final ImageView statusIcon9;
    public final ImageView statusIcon10;
    public final ImageView statusIcon11;
    public final ImageView statusIcon12;
    public final ImageView statusIcon13;
    /**
     * Eighteen labels, numbered apart from both the step rows and the icons.
     */
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final TextView labelText6;
    public final TextView labelText7;
    public final TextView labelText8;
    public final TextView labelText9;
    public final TextView labelText10;
    public final TextView labelText11;
    public final TextView labelText12;
    public final TextView labelText13;
    public final TextView labelText14;
    public final TextView labelText15;
    public final TextView labelText16;
    public final TextView labelText17;
    public final TextView labelText18;

    /**
     * The view references arrive in a fixed order and are stored unchanged. Many parameters share
     * a type, so swapping two of them still compiles but binds the wrong view.
     */
    public FragmentRequirementBinding(DataBindingComponent component, View view,
                                      ConstraintLayout stepLayout1, ConstraintLayout stepLayout2, ConstraintLayout stepLayout3,
                                      ConstraintLayout stepLayout4, ConstraintLayout stepLayout5, ConstraintLayout stepLayout6,
                                      ConstraintLayout stepLayout7, ConstraintLayout stepLayout8, ConstraintLayout stepLayout9,
                                      ConstraintLayout stepLayout10, ConstraintLayout stepLayout11, ConstraintLayout stepLayout12,
                                      TextView titleText, ConstraintLayout headerLayout, ScrollView scrollView,
                                      ConstraintLayout buttonLayout, Button actionButton, RecyclerView documentsRecycler,
                                      RecyclerView extrasRecycler, RecyclerView stepsRecycler, RecyclerView requirementsRecycler,
                                      ImageView backIcon, ImageView statusIcon1, ImageView statusIcon2, ImageView statusIcon3,
                                      ImageView statusIcon4, ImageView statusIcon5, ImageView statusIcon6, ImageView statusIcon7,
                                      ImageView statusIcon8, ImageView statusIcon9, ImageView statusIcon10, ImageView statusIcon11,
                                      ImageView statusIcon12, ImageView statusIcon13, TextView labelText1, TextView labelText2,
                                      TextView labelText3, TextView labelText4, TextView labelText5, TextView labelText6,
                                      TextView labelText7, TextView labelText8, TextView labelText9, TextView labelText10,
                                      TextView labelText11, TextView labelText12, TextView labelText13, TextView labelText14,
                                      TextView labelText15, TextView labelText16, TextView labelText17, TextView labelText18) {
        // The 4 tells the base class how many observable fields this binding can track.
        super(component, view, 4);
        this.stepLayout1 = stepLayout1;
        this.stepLayout2 = stepLayout2;
        this.stepLayout3 = stepLayout3;
        this.stepLayout4 = stepLayout4;
        this.stepLayout5 = stepLayout5;
        this.stepLayout6 = stepLayout6;
        this.stepLayout7 = stepLayout7;
        this.stepLayout8 = stepLayout8;
        this.stepLayout9 = stepLayout9;
        this.stepLayout10 = stepLayout10;
        this.stepLayout11 = stepLayout11;
        this.stepLayout12 = stepLayout12;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.buttonLayout = buttonLayout;
        this.actionButton = actionButton;
        this.documentsRecycler = documentsRecycler;
        this.extrasRecycler = extrasRecycler;
        this.stepsRecycler = stepsRecycler;
        this.requirementsRecycler = requirementsRecycler;
        this.backIcon = backIcon;
        this.statusIcon1 = statusIcon1;
        this.statusIcon2 = statusIcon2;
        this.statusIcon3 = statusIcon3;
        this.statusIcon4 = statusIcon4;
        this.statusIcon5 = statusIcon5;
        this.statusIcon6 = statusIcon6;
        this.statusIcon7 = statusIcon7;
        this.statusIcon8 = statusIcon8;
        this.statusIcon9 = statusIcon9;
        this.statusIcon10 = statusIcon10;
        this.statusIcon11 = statusIcon11;
        this.statusIcon12 = statusIcon12;
        this.statusIcon13 = statusIcon13;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.labelText16 = labelText16;
        this.labelText17 = labelText17;
        this.labelText18 = labelText18;
    }

    /**
     * Binds an already inflated view, using the default component set through DataBindingUtil.
     */
    public static FragmentRequirementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRequirementBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding.bind matches the view against R.layout.fragment_requirement. The cast
        // assumes the binding it returns is this type.
        return (FragmentRequirementBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_requirement);
    }

    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With a null parent, the root's layout params are not resolved against any container.
        return (FragmentRequirementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_requirement, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // attachToParent true adds the root to viewGroup; either way the binding is returned.
        return (FragmentRequirementBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_requirement, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static FragmentRequirementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * getAppColors returns the colors field, so it reflects this setter only if the implementation
     * stores the value there.
     */
    public abstract void setAppColors(AppColors appColors);

    public abstract void setSteps(Steps steps);

    public abstract void setPendingSteps(PendingSteps pendingSteps);

    public abstract void setVerificationData(VerificationData verificationData);

    public abstract void setViewModel(RequirementViewModel requirementViewModel);

    /**
     * Returns null until an implementation has stored a palette.
     */
    @Nullable
    public AppColors getAppColors() {
        return colors;
    }

    @Nullable
    public Steps getSteps() {
        return steps;
    }

    @Nullable
    public PendingSteps getPendingSteps() {
        return pendingSteps;
    }

    /**
     * Returns null until setVerificationData has stored a value in the field.
     */
    @Nullable
    public VerificationData getVerificationData() {
        return verificationData;
    }

    @Nullable
    public RequirementViewModel getViewModel() {
        return viewModel;
    }
}
