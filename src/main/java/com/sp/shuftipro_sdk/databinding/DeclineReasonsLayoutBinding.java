/*
 * Declares the typed handle for the decline-reasons screen: a scroll view, a content layout, ten
 * section containers, each with a list of the same name, and ten title texts. It also holds four
 * variables: colors, a data object, the main view model and a flag for showing reasons. The
 * concrete subclass stores these and decides what they change on screen. The static inflate and
 * bind methods resolve decline_reasons_layout and cast the result to this type; the shorter
 * overloads fill in the default component.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.sp.shuftipro_sdk.models.DataClass;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for the decline_reasons_layout layout: one titled section with a list per service whose
 * decline reasons the result shows. The views come in the order of DeclineReasonsLayoutBindingImpl's
 * super call.
 */
public abstract class DeclineReasonsLayoutBinding extends ViewDataBinding {

    /**
     * The four variables are set only through their abstract setters, which the subclass
     * implements; each getter returns the stored value, which is null until it is set.
     */
    public AppColors mColors;
    public DataClass mDataClass;
    public MainViewModel mViewModel;
    /**
     * A boxed Boolean, so it has three states: true, false, and null before it is set.
     */
    public Boolean mShowDeclineReasons;

    /**
     * These twelve fields are the ten section containers plus the scroll view and the content
     * layout; each container name has a matching list below.
     */
    public final ConstraintLayout addressContainer;
    public final ConstraintLayout amlContainer;
    public final ConstraintLayout backgroundChecksContainer;
    public final ConstraintLayout consentContainer;
    public final ScrollView scrollView;
    public final ConstraintLayout documentContainer;
    public final ConstraintLayout documentTwoContainer;
    public final ConstraintLayout eidvContainer;
    public final ConstraintLayout emailVerifyContainer;
    public final ConstraintLayout faceContainer;
    public final LinearLayout contentLayout;
    public final ConstraintLayout phoneContainer;
    /**
     * This class only exposes the lists; it sets no adapter or layout manager on any of them.
     */
    public final RecyclerView addressList;
    public final RecyclerView amlList;
    public final RecyclerView backgroundChecksList;
    public final RecyclerView consentList;
    public final RecyclerView documentList;
    public final RecyclerView documentTwoList;
    public final RecyclerView eidvList;
    public final RecyclerView emailVerifyList;
    public final RecyclerView faceList;
    public final RecyclerView phoneList;
    /**
     * Ten titles: seven numbered ones, two document titles and a status title. Nothing here ties a
     * numbered title to a particular container.
     */
    public final TextView firstTitle;
    public final TextView secondTitle;
    public final TextView thirdTitle;
    public final TextView fourthTitle;
    public final TextView documentTitle;
    public final TextView documentTwoTitle;
    public final TextView fifthTitle;
    public final TextView sixthTitle;
    public final TextView statusTitle;
    public final TextView seventhTitle;

    public DeclineReasonsLayoutBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout addressContainer, ConstraintLayout amlContainer, ConstraintLayout backgroundChecksContainer, ConstraintLayout consentContainer, ScrollView scrollView, ConstraintLayout documentContainer, ConstraintLayout documentTwoContainer, ConstraintLayout eidvContainer, ConstraintLayout emailVerifyContainer, ConstraintLayout faceContainer, LinearLayout contentLayout, ConstraintLayout phoneContainer, RecyclerView addressList, RecyclerView amlList, RecyclerView backgroundChecksList, RecyclerView consentList, RecyclerView documentList, RecyclerView documentTwoList, RecyclerView eidvList, RecyclerView emailVerifyList, RecyclerView faceList, RecyclerView phoneList, TextView firstTitle, TextView secondTitle, TextView thirdTitle, TextView fourthTitle, TextView documentTitle, TextView documentTwoTitle, TextView fifthTitle, TextView sixthTitle, TextView statusTitle, TextView seventhTitle) {
        // The 1 reserves one observed-field slot for changes inside a bound value, where the row
        // bindings in this package reserve none.
        super(dataBindingComponent, view, 1);
        // Each of the thirty-two views is stored from the argument of the same name. Many
        // arguments share a type, so swapping two of them still compiles but binds the wrong view.
        this.addressContainer = addressContainer;
        this.amlContainer = amlContainer;
        this.backgroundChecksContainer = backgroundChecksContainer;
        this.consentContainer = consentContainer;
        this.scrollView = scrollView;
        this.documentContainer = documentContainer;
        this.documentTwoContainer = documentTwoContainer;
        this.eidvContainer = eidvContainer;
        this.emailVerifyContainer = emailVerifyContainer;
        this.faceContainer = faceContainer;
        this.contentLayout = contentLayout;
        this.phoneContainer = phoneContainer;
        this.addressList = addressList;
        this.amlList = amlList;
        this.backgroundChecksList = backgroundChecksList;
        this.consentList = consentList;
        this.documentList = documentList;
        this.documentTwoList = documentTwoList;
        this.eidvList = eidvList;
        this.emailVerifyList = emailVerifyList;
        this.faceList = faceList;
        this.phoneList = phoneList;
        this.firstTitle = firstTitle;
        this.secondTitle = secondTitle;
        this.thirdTitle = thirdTitle;
        this.fourthTitle = fourthTitle;
        this.documentTitle = documentTitle;
        this.documentTwoTitle = documentTwoTitle;
        this.fifthTitle = fifthTitle;
        this.sixthTitle = sixthTitle;
        this.statusTitle = statusTitle;
        this.seventhTitle = seventhTitle;
    }

    public abstract void setColors(@Nullable AppColors mColors);

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    public abstract void setDataClass(@Nullable DataClass mDataClass);

    @Nullable
    public DataClass getDataClass() {
        return mDataClass;
    }

    public abstract void setViewModel(@Nullable MainViewModel mViewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Unboxing this value without a null check throws, so the subclass has to handle null as a
     * third case.
     */
    public abstract void setShowDeclineReasons(@Nullable Boolean mShowDeclineReasons);

    @Nullable
    public Boolean getShowDeclineReasons() {
        return mShowDeclineReasons;
    }

    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A parent with attachToRoot false gives the root the parent's layout params but leaves
        // attaching it to the caller.
        return ViewDataBinding.<DeclineReasonsLayoutBinding>inflateInternal(inflater, R.layout.decline_reasons_layout, root, attachToRoot, component);
    }

    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeclineReasonsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the returned root is unattached, and the caller adds it to a container.
        return ViewDataBinding.<DeclineReasonsLayoutBinding>inflateInternal(inflater, R.layout.decline_reasons_layout, null, false, component);
    }

    public static DeclineReasonsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeclineReasonsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from decline_reasons_layout for this cast to hold.
        return (DeclineReasonsLayoutBinding) ViewDataBinding.bind(component, view, R.layout.decline_reasons_layout);
    }
}
