/*
 * Holds typed references to every view of the fragment_phone layout, one final field per view
 * assigned once in the constructor. It also holds the nullable variables the layout binds: a
 * MainViewModel, an AppColors palette and six Boolean state flags. Static inflate and bind methods
 * create an instance through ViewDataBinding for R.layout.fragment_phone and cast the result to
 * this type. Variables are set through abstract setters that a subclass implements, and the
 * getters only read the stored fields. Alias accessors expose the same views and values under the
 * names the screen's helpers use. An OTP-complete flag is stored without any rebind.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.sp.shuftipro_sdk.R;

/**
 * The class is abstract, so the instance comes from the static factories, and its subclass
 * supplies the eight abstract setters.
 */
public abstract class FragmentPhoneBinding extends ViewDataBinding {

    /**
     * View references are public and final: each is set once in the constructor and never
     * replaced, so it stays the same object for the binding's life.
     */
    @NonNull
    public final Button buttonNext;
    @NonNull
    public final Button backButton;
    @NonNull
    public final ConstraintLayout containerTop;
    @NonNull
    public final ConstraintLayout containerBottom;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView text2;
    /**
     * An EditText, read both by getCodeInput and by getSelectedNumber.
     */
    @NonNull
    public final EditText phoneInputLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textViewError;
    @NonNull
    public final FlexboxLayout flexboxChips;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final LinearLayout linearLayoutrowOne;
    @NonNull
    public final LinearLayout linearLayout15;
    @NonNull
    public final LinearLayout linearLayout16;
    @NonNull
    public final ConstraintLayout panelLayout;
    @NonNull
    public final FrameLayout framePanel;
    @NonNull
    public final ConstraintLayout panelCard;
    @NonNull
    public final FrameLayout frameCard;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView inputtext;
    @NonNull
    public final Button manualButton;
    @NonNull
    public final ProgressBar connectProgressBar;
    /**
     * A binding object of its own, so the views under it are reached through this field.
     */
    @NonNull
    public final SupportedTypesItemsBinding supportedTypes;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final TextView label5;
    @NonNull
    public final TextView label6;
    @NonNull
    public final TextView label7;
    @NonNull
    public final TextView label8;
    @NonNull
    public final TextView label9;
    @NonNull
    public final ConstraintLayout footerCard;
    @NonNull
    public final TextView footerNote;
    /**
     * A second nested binding alongside supportedTypes, and getSupportedTypesItems exposes only
     * the first one.
     */
    @NonNull
    public final SupportedTypesItemsWhatsappBinding supportedTypesWhatsapp;
    /**
     * Bound variables. They are written by the subclass's setters, and the flags are Boolean
     * wrappers, so any of them can be null before it is set.
     */
    @Nullable
    public com.sp.shuftipro_sdk.viewModels.MainViewModel mViewModel;
    @Nullable
    public com.sp.shuftipro_sdk.models.AppColors mColors;
    @Nullable
    public Boolean mLoading;
    @Nullable
    public Boolean mSuccess;
    @Nullable
    public Boolean mFailure;
    @Nullable
    public Boolean mExpired;
    @Nullable
    public Boolean mVerified;
    @Nullable
    public Boolean mEnabled;

    public FragmentPhoneBinding(DataBindingComponent _bindingComponent, @NonNull View _root,
        @NonNull Button buttonNext, @NonNull Button backButton,
        @NonNull ConstraintLayout containerTop, @NonNull ConstraintLayout containerBottom,
        @NonNull LinearLayout footerLayout, @NonNull TextView text, @NonNull TextView text2,
        @NonNull EditText phoneInputLayout, @NonNull EditText editText,
        @NonNull TextView textViewError, @NonNull FlexboxLayout flexboxChips,
        @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
        @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
        @NonNull LinearLayout linearLayoutrowOne, @NonNull LinearLayout linearLayout15,
        @NonNull LinearLayout linearLayout16, @NonNull ConstraintLayout panelLayout,
        @NonNull FrameLayout framePanel, @NonNull ConstraintLayout panelCard,
        @NonNull FrameLayout frameCard, @NonNull ConstraintLayout cardLayout,
        @NonNull TextView inputtext, @NonNull Button manualButton,
        @NonNull ProgressBar connectProgressBar, @NonNull SupportedTypesItemsBinding supportedTypes,
        @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3,
        @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
        @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
        @NonNull ConstraintLayout footerCard, @NonNull TextView footerNote,
        @NonNull SupportedTypesItemsWhatsappBinding supportedTypesWhatsapp) {
        // 2 is the number of local observable fields the ViewDataBinding base class tracks for
        // this binding.
        super(_bindingComponent, _root, 2);
        // Each parameter is copied straight to its field with no null check, so the @NonNull
        // annotations are the only guard.
        this.buttonNext = buttonNext;
        this.backButton = backButton;
        this.containerTop = containerTop;
        this.containerBottom = containerBottom;
        this.footerLayout = footerLayout;
        this.text = text;
        this.text2 = text2;
        this.phoneInputLayout = phoneInputLayout;
        this.editText = editText;
        this.textViewError = textViewError;
        this.flexboxChips = flexboxChips;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.linearLayoutrowOne = linearLayoutrowOne;
        this.linearLayout15 = linearLayout15;
        this.linearLayout16 = linearLayout16;
        this.panelLayout = panelLayout;
        this.framePanel = framePanel;
        this.panelCard = panelCard;
        this.frameCard = frameCard;
        this.cardLayout = cardLayout;
        this.inputtext = inputtext;
        this.manualButton = manualButton;
        this.connectProgressBar = connectProgressBar;
        this.supportedTypes = supportedTypes;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.footerCard = footerCard;
        this.footerNote = footerNote;
        this.supportedTypesWhatsapp = supportedTypesWhatsapp;
    }

    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes DataBindingUtil's default component on to the deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root comes back unattached, and the
        // caller adds it to the hierarchy.
        return (FragmentPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone, null, false, component);
    }

    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent only supplies layout parameters. With
        // true, the root is also added to it.
        return (FragmentPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_phone, root, attachToRoot, component);
    }

    public static FragmentPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from fragment_phone, using the given component.
        return (FragmentPhoneBinding) ViewDataBinding.bind(component, view, R.layout.fragment_phone);
    }

    /**
     * Each setter is implemented by the subclass. The matching getter below only returns the
     * m-field, so it shows a value only once the subclass has stored it.
     */
    public abstract void setViewModel(@Nullable com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel);

    public abstract void setColors(@Nullable com.sp.shuftipro_sdk.models.AppColors colors);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setSuccess(@Nullable Boolean success);

    public abstract void setFailure(@Nullable Boolean failure);

    public abstract void setExpired(@Nullable Boolean expired);

    public abstract void setVerified(@Nullable Boolean verified);

    public abstract void setEnabled(@Nullable Boolean enabled);

    @Nullable
    public com.sp.shuftipro_sdk.viewModels.MainViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public com.sp.shuftipro_sdk.models.AppColors getColors() {
        return mColors;
    }

    @Nullable
    public Boolean getLoading() {
        // Returns the wrapper as stored, so callers must handle null before unboxing.
        return mLoading;
    }

    @Nullable
    public Boolean getSuccess() {
        return mSuccess;
    }

    @Nullable
    public Boolean getFailure() {
        return mFailure;
    }

    @Nullable
    public Boolean getExpired() {
        return mExpired;
    }

    @Nullable
    public Boolean getVerified() {
        return mVerified;
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    /** Whether every OTP box holds a digit; the screen colours the verify button itself. */
    @Nullable
    public Boolean mOtpComplete;

    /**
     * A plain assignment: it is not routed through the subclass, so setting it by itself updates
     * no view.
     */
    public void setOtpComplete(@Nullable Boolean otpComplete) {
        mOtpComplete = otpComplete;
    }

    @Nullable
    public Boolean getOtpComplete() {
        return mOtpComplete;
    }

    // The names the screen's helpers use for these views and values
    @NonNull
    public TextView getCountryCode() { return text; }

    /**
     * Like getCountryCode above and the accessors after it, this returns the same object held in
     * the field and adds no state of its own.
     */
    @NonNull
    public TextView getErrorText() { return textViewError; }

    @NonNull
    public EditText getCodeInput() { return phoneInputLayout; }

    /**
     * Reads the current contents of the EditText that getCodeInput returns, converted to a String
     * at call time. A string already returned does not follow later edits.
     */
    @NonNull
    public String getSelectedNumber() { return phoneInputLayout.getText().toString(); }

    @NonNull
    public SupportedTypesItemsBinding getSupportedTypesItems() { return supportedTypes; }

    @NonNull
    public Button getProcessedBtn() { return buttonNext; }

    @NonNull
    public LinearLayout getLlVerify() { return linearLayout16; }

    /**
     * Returns inputtext, not label1, while label1 is returned by getTvDidNotGetCodeInstruction
     * below.
     */
    @NonNull
    public TextView getLabelOne() { return inputtext; }

    /**
     * Besides label1, only label3, label5 and label9 have aliases, and the other labels are
     * reached through their fields.
     */
    @NonNull
    public TextView getLabelThree() { return label3; }

    @NonNull
    public TextView getLabelFive() { return label5; }

    @NonNull
    public TextView getLabelNine() { return label9; }

    @NonNull
    public TextView getTvDidNotGetCodeInstruction() { return label1; }

    /**
     * imageView6 and imageView7 are the only image views with aliases.
     */
    @NonNull
    public ImageView getIvPhoneInstruction() { return imageView6; }

    @NonNull
    public ImageView getIvEmailInstruction() { return imageView7; }

    /**
     * The same value as getExpired, under a second name.
     */
    @Nullable
    public Boolean getIsExpired() { return mExpired; }

    /**
     * Delegates to the abstract setExpired, so the subclass's handling of that variable applies,
     * unlike setOtpComplete, which only stores its field.
     */
    public void setIsExpired(@Nullable Boolean expired) { setExpired(expired); }
}
