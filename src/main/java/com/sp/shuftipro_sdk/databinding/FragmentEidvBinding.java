/*
 * Holds a WebView from the fragment_eidv layout and offers static inflate and bind entry points;
 * the binding has no variables to set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;

public abstract class FragmentEidvBinding extends ViewDataBinding {

    public final WebView webView;

    public FragmentEidvBinding(DataBindingComponent bindingComponent, View root,
            WebView webView) {
        // Zero observed fields, so this binding has nothing to observe.
        super(bindingComponent, root, 0);
        this.webView = webView;
    }

    /**
     * Delegates with the default component; attachToRoot decides whether the views join root.
     */
    @NonNull
    public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentEidvBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_eidv, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This form inflates with no parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentEidvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentEidvBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_eidv, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_eidv.
     */
    public static FragmentEidvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEidvBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentEidvBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.fragment_eidv);
    }
}
