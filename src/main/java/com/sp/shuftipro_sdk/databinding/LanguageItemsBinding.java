/*
 * Declares the binding for the language_items layout. It holds the root ConstraintLayout, the one
 * text view in that layout and the AppColors variable. Its static bind and inflate entry points
 * all end in ViewDataBinding calls with R.layout.language_items. The concrete subclass supplies
 * setColors and the rebinding logic, and callers get an instance through these factories.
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

public abstract class LanguageItemsBinding extends ViewDataBinding {

    /**
     * Last value passed to setColors, read by the subclass when it rebinds; null until a value is
     * set.
     */
    public AppColors mColors;
    public final ConstraintLayout rootLayout;

    public final TextView text;

    public LanguageItemsBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        // The zero is the count of observable fields this binding watches, so no field-change
        // listener is registered.
        super(dataBindingComponent, view, 0);
        this.rootLayout = constraintLayout;
        this.text = textView;
    }

    public abstract void setColors(AppColors colors);

    public static LanguageItemsBinding bind(@NonNull View view) {
        // Falls back to the app-wide default component; this overload and the inflate overloads
        // all reach the layout-specific call below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanguageItemsBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LanguageItemsBinding) ViewDataBinding.bind(obj, view, R.layout.language_items);
    }

    @NonNull
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LanguageItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.language_items, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LanguageItemsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, the root is inflated detached, and layout parameters from the XML are
        // not resolved against a container.
        return (LanguageItemsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.language_items, null, false, obj);
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }
}
