/*
 * Declares the binding for the phone_country_items layout. It holds a root ConstraintLayout, three
 * TextViews and the AppColors variable. Its static bind and inflate overloads route to
 * ViewDataBinding with R.layout.phone_country_items, and the subclass implements setColors.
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

public abstract class PhoneCountryItemsBinding extends ViewDataBinding {

    /**
     * Colors last passed to setColors; null until a value is set.
     */
    public AppColors mColors;
    public final TextView phoneCode;
    public final TextView phoneCodeText;
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order is root, phoneCode, phoneCodeText, countryName, matching the assignments
     * below.
     */
    public PhoneCountryItemsBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3) {
        // Zero observable fields, so no field-change listener is registered.
        super(dataBindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.phoneCode = textView;
        this.phoneCodeText = textView2;
        this.countryName = textView3;
    }
    /**
     * Declared after the constructor, but because it is final it is assigned there like the other
     * views.
     */
    public final TextView countryName;

    public abstract void setColors(AppColors appColors);

    public static PhoneCountryItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneCountryItemsBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is used as the binding component for this layout.
        return (PhoneCountryItemsBinding) ViewDataBinding.bind(obj, view, R.layout.phone_country_items);
    }

    @NonNull
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PhoneCountryItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.phone_country_items, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PhoneCountryItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attachment.
        return (PhoneCountryItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.phone_country_items, null, false, obj);
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }
}
