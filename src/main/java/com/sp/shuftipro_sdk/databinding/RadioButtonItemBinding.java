/*
 * Declares the binding for the radio_button_item layout, whose only bound view is the RadioButton
 * rb and which has no variables. Its static bind and inflate overloads route to ViewDataBinding
 * with R.layout.radio_button_item, using the default component unless one is passed.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class RadioButtonItemBinding extends ViewDataBinding {
    /**
     * The layout's root view; the subclass takes it from index 0 of the mapped views.
     */
    public final RadioButton rb;

    public RadioButtonItemBinding(DataBindingComponent dataBindingComponent, View view, RadioButton radioButton) {
        // Zero observable fields, so no field-change listener is registered.
        super(dataBindingComponent, view, 0);
        this.rb = radioButton;
    }

    public static RadioButtonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RadioButtonItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is used as the binding component.
        return (RadioButtonItemBinding) ViewDataBinding.bind(obj, view, R.layout.radio_button_item);
    }

    @NonNull
    public static RadioButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RadioButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RadioButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RadioButtonItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.radio_button_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static RadioButtonItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so the button is not attached anywhere.
        return (RadioButtonItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.radio_button_item, null, false, obj);
    }
}
