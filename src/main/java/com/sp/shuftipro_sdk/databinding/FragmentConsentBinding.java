/*
 * Declares the view fields and variables of the consent screen layout, and a concrete subclass
 * binds them. The static inflate and bind methods are the entry points: they create or attach a
 * binding for R.layout.fragment_consent and cast the result to this type. The three-argument and
 * one-argument inflate forms, and the one-argument bind, supply the default DataBindingComponent.
 * Verification data, colors and a MainViewModel come in through the abstract setters, which the
 * subclass uses to mark what must be rebound.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class FragmentConsentBinding extends ViewDataBinding {

    /**
     * Written by setVerificationData; assigning the field directly sets no dirty bit, so the views
     * are not rebound for it.
     */
    public VerificationData verificationData;
    /**
     * Follows the same rule as verificationData, changed through setAppColors.
     */
    public AppColors appColors;

    public final MaterialCheckBox consentCheckBox;

    public final ConstraintLayout contentLayout;

    /**
     * Binding of the included footer layout, held as its own binding rather than as a plain view.
     */
    public final SpFooterBinding footerBinding;

    public final ImageView logoImage;

    public final ImageView closeImage;

    public final ConstraintLayout cardLayout;

    public final TextView linkText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView phraseText;

    public final TextView descriptionText;

    public FragmentConsentBinding(DataBindingComponent bindingComponent, View root,
            MaterialCheckBox consentCheckBox, ConstraintLayout contentLayout, SpFooterBinding footerBinding,
            ImageView logoImage, ImageView closeImage, ConstraintLayout cardLayout, TextView linkText,
            TextView titleText, TextView subtitleText, TextView phraseText, TextView descriptionText) {
        // The 1 reserves one observed local field, and the subclass uses slot 0 of it for the
        // footer.
        super(bindingComponent, root, 1);
        this.consentCheckBox = consentCheckBox;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.cardLayout = cardLayout;
        this.linkText = linkText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phraseText = phraseText;
        this.descriptionText = descriptionText;
    }

    /**
     * Set only through setViewModel. The subclass reads its phraseList when bit 0x8 or the
     * initial bit is pending.
     */
    public MainViewModel viewModel;

    public abstract void setVerificationData(VerificationData verificationData);

    public abstract void setAppColors(AppColors appColors);

    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * Inflates with the default component; attachToRoot decides whether the new views are added to
     * root.
     */
    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent and attachToRoot false, so the caller adds the root view
     * itself.
     */
    @Deprecated
    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentConsentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_consent,
                null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from fragment_consent instead of inflating a new one.
     */
    public static FragmentConsentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentConsentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentConsentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_consent);
    }

    /**
     * Each getter returns null until its setter has been called.
     */
    @Nullable
    public VerificationData getVerificationData() {
        return verificationData;
    }

    @Nullable
    public AppColors getAppColors() {
        return appColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
