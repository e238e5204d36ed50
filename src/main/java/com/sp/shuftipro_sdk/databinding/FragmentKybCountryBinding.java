/*
 * Declares the typed handle for the fragment_kyb_country layout: public final fields for its seven
 * views, eight nullable binding variables kept in public fields with getters, and static factories
 * that inflate the layout or attach to a view already inflated from it. The setters are abstract,
 * so the implementing class decides how a new value is stored and pushed to the views. Each getter
 * returns its field as stored, which is null until set. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_kyb_country, and
 * the result is cast to this type.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for the fragment_kyb_country layout: the company's country, picked from a searchable list,
 * then its name and registration number, as far as the request asks for them.
 */
public abstract class FragmentKybCountryBinding extends ViewDataBinding {

    /**
     * The fields are public so the implementing class can write them in its setters. They start
     * null, and the getters hand them back unchanged, so callers of a getter must handle null.
     */
    public Boolean mIsCompanyNameRequired;
    public Boolean mIsRegistrationNumberRequired;
    public Boolean mCompanyNameError;
    public Boolean mRegistrationError;
    public Boolean mIsCountryVisible;
    public Boolean mIsLoading;
    public AppColors mAppColors;
    public MainViewModel mMainViewModel;

    /**
     * Views of the layout, assigned once in the constructor; being final, they tie each binding to
     * the one view tree it was built from.
     */
    public final TextView tvTitle;
    public final EditText etSearch;
    public final RecyclerView rvCountries;
    public final EditText etCompanyName;
    public final EditText etCompanyRegistrationNumber;
    public final Button btnNext;
    public final ProgressBar progressBar;

    /**
     * Subclasses pass the looked-up views in exactly this order. Swapping two of the same type,
     * such as the three EditTexts, would still compile but bind the wrong view.
     */
    public FragmentKybCountryBinding(DataBindingComponent dataBindingComponent, View view, TextView tvTitle, EditText etSearch, RecyclerView rvCountries, EditText etCompanyName, EditText etCompanyRegistrationNumber, Button btnNext, ProgressBar progressBar) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields, so no
        // listeners are registered on the variables.
        super(dataBindingComponent, view, 0);
        this.tvTitle = tvTitle;
        this.etSearch = etSearch;
        this.rvCountries = rvCountries;
        this.etCompanyName = etCompanyName;
        this.etCompanyRegistrationNumber = etCompanyRegistrationNumber;
        this.btnNext = btnNext;
        this.progressBar = progressBar;
    }

    /**
     * Abstract: the implementation stores the value, marks it dirty and schedules a rebind; null
     * is accepted.
     */
    public abstract void setIsCompanyNameRequired(@Nullable Boolean mIsCompanyNameRequired);

    /**
     * Returns the last value given to the setter, or null before the first call.
     */
    @Nullable
    public Boolean getIsCompanyNameRequired() {
        return mIsCompanyNameRequired;
    }

    public abstract void setIsRegistrationNumberRequired(@Nullable Boolean mIsRegistrationNumberRequired);

    @Nullable
    public Boolean getIsRegistrationNumberRequired() {
        return mIsRegistrationNumberRequired;
    }

    public abstract void setCompanyNameError(@Nullable Boolean mCompanyNameError);

    @Nullable
    public Boolean getCompanyNameError() {
        return mCompanyNameError;
    }

    public abstract void setRegistrationError(@Nullable Boolean mRegistrationError);

    @Nullable
    public Boolean getRegistrationError() {
        return mRegistrationError;
    }

    public abstract void setIsCountryVisible(@Nullable Boolean mIsCountryVisible);

    @Nullable
    public Boolean getIsCountryVisible() {
        return mIsCountryVisible;
    }

    public abstract void setIsLoading(@Nullable Boolean mIsLoading);

    @Nullable
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setAppColors(@Nullable AppColors mAppColors);

    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }

    public abstract void setMainViewModel(@Nullable MainViewModel mMainViewModel);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * Inflates a fresh view tree; with attachToRoot false, root only supplies layout parameters
     * and the tree is not added to it.
     */
    @NonNull
    public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit binding component instead of the default one.
     */
    @Deprecated
    @NonNull
    public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentKybCountryBinding>inflateInternal(inflater, R.layout.fragment_kyb_country, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentKybCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentKybCountryBinding>inflateInternal(inflater, R.layout.fragment_kyb_country, null, false, component);
    }

    /**
     * The view must come from the fragment_kyb_country layout, because the lookup is done with
     * that layout id.
     */
    public static FragmentKybCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentKybCountryBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentKybCountryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_kyb_country);
    }
}
