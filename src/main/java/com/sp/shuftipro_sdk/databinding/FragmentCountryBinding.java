/*
 * Declares the views and the AppColors variable of the country selection layout and provides
 * static inflate and bind entry points that create or attach a binding for
 * R.layout.fragment_country. The concrete subclass reads appColors when it binds, and setAppColors
 * is the way to change it so the change is marked for rebinding.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentCountryBinding extends ViewDataBinding {

    /**
     * Null until setAppColors is called; assigning the field directly marks nothing dirty.
     */
    public AppColors appColors;

    public final EditText countryText;

    public final ConstraintLayout countryLayout;

    public final RecyclerView countryList;

    public final TextView titleText;

    public FragmentCountryBinding(DataBindingComponent bindingComponent, View root,
            EditText countryText, ConstraintLayout countryLayout, RecyclerView countryList, TextView titleText) {
        // Zero observed local fields, so no change inside a nested object reaches this binding.
        super(bindingComponent, root, 0);
        this.countryText = countryText;
        this.countryLayout = countryLayout;
        this.countryList = countryList;
        this.titleText = titleText;
    }

    public abstract void setAppColors(AppColors appColors);

    /**
     * Uses the default DataBindingComponent; attachToRoot decides whether the views join root.
     */
    @NonNull
    public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCountryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_country, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and leaves the views unattached.
     */
    @Deprecated
    @NonNull
    public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCountryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_country, null, false, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from fragment_country.
     */
    public static FragmentCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCountryBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.fragment_country);
    }

    @Nullable
    public AppColors getAppColors() {
        return appColors;
    }
}
