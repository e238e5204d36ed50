/*
 * Declares the binding for a layout whose only referenced view is one WebView, with no bindable
 * variables and no observed fields. The static bind and inflate methods hand the layout id to
 * ViewDataBinding and cast the concrete subclass it returns. Callers then reach the web view
 * through the final field.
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

public abstract class FragmentRiskAssessmentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    public FragmentRiskAssessmentBinding(DataBindingComponent _bindingComponent, View _root
            , WebView webView) {
        // The 0 gives ViewDataBinding no local observable slots, which matches a subclass whose
        // onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.webView = webView;
    }


    /**
     * Uses the default DataBindingComponent; the deprecated overloads take the component
     * explicitly.
     */
    public static FragmentRiskAssessmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRiskAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRiskAssessmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_risk_assessment);
    }

    @Deprecated
    @NonNull
    public static FragmentRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup viewGroup,
                                                        boolean attachToParent,
                                                        @Nullable Object component) {
        // The layout id decides which binding class ViewDataBinding creates, and the cast relies
        // on it being this type.
        return (FragmentRiskAssessmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_risk_assessment, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Passes a null parent and no attach, so the caller must add the returned root.
        return (FragmentRiskAssessmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_risk_assessment, null, false, component);
    }

    @NonNull
    public static FragmentRiskAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
