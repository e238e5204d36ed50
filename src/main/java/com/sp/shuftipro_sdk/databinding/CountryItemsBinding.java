/*
 * Declares the typed handle for a country row: its root layout and two text views, plus a colors
 * slot that the concrete subclass stores and binds. The static inflate overloads resolve the
 * country_items resource with or without a parent, and bind wraps a view already inflated from it.
 * The overloads without a component use the default one.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

/**
 * Binding for the country_items layout, one row of a country list: the country's flag and name.
 */
public abstract class CountryItemsBinding extends ViewDataBinding {

    /**
     * Set only through setColors in the subclass; getColors returns the last value, which is null
     * until then.
     */
    public AppColors mColors;

    public final ConstraintLayout rootLayout;
    public final TextView flagText;
    public final TextView countryName;

    public CountryItemsBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout rootLayout, TextView flagText, TextView countryName) {
        // Zero observed fields: colors reach the views only through setColors.
        super(dataBindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.flagText = flagText;
        this.countryName = countryName;
    }

    public abstract void setColors(@Nullable AppColors mColors);

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CountryItemsBinding>inflateInternal(inflater, R.layout.country_items, root, attachToRoot, component);
    }

    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's XML width and height are not applied until a
        // container adds it with its own params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CountryItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CountryItemsBinding>inflateInternal(inflater, R.layout.country_items, null, false, component);
    }

    public static CountryItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CountryItemsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from country_items for this cast to hold.
        return (CountryItemsBinding) ViewDataBinding.bind(component, view, R.layout.country_items);
    }
}
