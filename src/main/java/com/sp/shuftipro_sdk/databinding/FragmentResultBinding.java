/*
 * Declares the typed view holder for the result screen: final references to its buttons, text
 * views, constraint layouts and web views, the binding of one included decline-reasons layout, and
 * three bindable variables (colors, main view model, result view model). Callers get an instance
 * from the static bind or inflate methods. Those methods pass the layout id to ViewDataBinding and
 * cast the concrete subclass it returns. Callers then use the abstract setters, which the subclass
 * implements to store the value and schedule a rebind. The getters only read back the m-prefixed
 * fields that those setters fill.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;
import com.sp.shuftipro_sdk.viewModels.ResultViewModel;

/**
 * Setters and rebinding live in FragmentResultBindingImpl, so code holding this type sees only the
 * view fields, the three variable setters and their getters.
 */
public abstract class FragmentResultBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setAppColors and null until that setter runs; the subclass
     * reads it again at the start of each rebind pass.
     */
    public AppColors mAppColors;
    @NonNull
    public final Button primaryButton;
    /**
     * Same pattern as mAppColors: filled by setMainViewModel, returned by getMainViewModel and
     * copied into a local at the start of each rebind.
     */
    public MainViewModel mMainViewModel;
    /**
     * Filled by setResultViewModel; its three icon LiveData decide what the six web views load.
     */
    public ResultViewModel mResultViewModel;
    @NonNull
    public final ConstraintLayout resultRootLayout;
    @NonNull
    public final ConstraintLayout verifiedLayout;
    /**
     * A binding of the included decline-reasons layout rather than a plain view. The subclass
     * forwards invalidation, pending checks, the lifecycle owner and binding execution to it.
     */
    @NonNull
    public final DeclineReasonsLayoutBinding ts304;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView tsAddReviewText;
    @NonNull
    public final TextView tsBodySubtitle;
    @NonNull
    public final TextView tsBodyText;
    @NonNull
    public final TextView tsBodyTextSecond;
    @NonNull
    public final TextView tsBodyTitle;
    @NonNull
    public final TextView tsBodyTitleError;
    @NonNull
    public final TextView tsBodyTitlePending;
    @NonNull
    public final TextView tsBodyTitleSuccess;
    @NonNull
    public final TextView tsBtnText;
    @NonNull
    public final TextView tsBtnTextSubmitted;
    @NonNull
    public final TextView tsBtnTextVerified;
    @NonNull
    public final ConstraintLayout tsReviewBottomConstraint;
    /**
     * The subclass's rebind step decides which icon value each web view loads: four share the
     * failed icon, webView8 takes the pending icon and webView10 takes the success icon.
     */
    @NonNull
    public final WebView webViewResult;
    @NonNull
    public final WebView webViewVecified;
    @NonNull
    public final WebView webView5;
    @NonNull
    public final WebView webView6;
    @NonNull
    public final WebView webView8;
    @NonNull
    public final WebView webView10;
    @NonNull
    public final ConstraintLayout tsDeclinedConstraints;
    @NonNull
    public final ConstraintLayout backgroundLayout;
    @NonNull
    public final ConstraintLayout errorLayout;
    @NonNull
    public final ConstraintLayout pendingLayout;

    /**
     * Receives every view already resolved by the subclass and keeps it in a final field. The
     * parameter order differs from the field order, so a subclass must pass its arguments by
     * position exactly as declared here.
     */
    public FragmentResultBinding(DataBindingComponent _bindingComponent, View _root
            , ConstraintLayout resultRootLayout, Button primaryButton, ConstraintLayout verifiedLayout
            , ConstraintLayout tsDeclinedConstraints, ConstraintLayout backgroundLayout, ConstraintLayout errorLayout
            , ConstraintLayout pendingLayout, DeclineReasonsLayoutBinding ts304, ConstraintLayout contentLayout
            , TextView tsAddReviewText, TextView tsBodySubtitle, TextView tsBodyText, TextView tsBodyTextSecond
            , TextView tsBodyTitle, TextView tsBodyTitleError, TextView tsBodyTitlePending
            , TextView tsBodyTitleSuccess, TextView tsBtnText, TextView tsBtnTextSubmitted
            , TextView tsBtnTextVerified, ConstraintLayout tsReviewBottomConstraint, WebView webViewResult
            , WebView webViewVecified, WebView webView5, WebView webView6, WebView webView8
            , WebView webView10) {
        // The 7 is the number of local observable slots the subclass uses, ids 0 to 6, the cases
        // handled in its onFieldChange switch.
        super(_bindingComponent, _root, 7);
        this.primaryButton = primaryButton;
        this.resultRootLayout = resultRootLayout;
        this.verifiedLayout = verifiedLayout;
        this.ts304 = ts304;
        this.contentLayout = contentLayout;
        this.tsAddReviewText = tsAddReviewText;
        this.tsBodySubtitle = tsBodySubtitle;
        this.tsBodyText = tsBodyText;
        this.tsBodyTextSecond = tsBodyTextSecond;
        this.tsBodyTitle = tsBodyTitle;
        this.tsBodyTitleError = tsBodyTitleError;
        this.tsBodyTitlePending = tsBodyTitlePending;
        this.tsBodyTitleSuccess = tsBodyTitleSuccess;
        this.tsBtnText = tsBtnText;
        this.tsBtnTextSubmitted = tsBtnTextSubmitted;
        this.tsBtnTextVerified = tsBtnTextVerified;
        this.tsReviewBottomConstraint = tsReviewBottomConstraint;
        this.webViewResult = webViewResult;
        this.webViewVecified = webViewVecified;
        this.webView5 = webView5;
        this.webView6 = webView6;
        this.webView8 = webView8;
        this.webView10 = webView10;
        this.tsDeclinedConstraints = tsDeclinedConstraints;
        this.backgroundLayout = backgroundLayout;
        this.errorLayout = errorLayout;
        this.pendingLayout = pendingLayout;
    }


    /**
     * Binds an already inflated view tree with the app-wide default DataBindingComponent, which is
     * null when none has been set.
     */
    public static FragmentResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new tree. When attachToParent is false, the parent only supplies layout params
     * and the caller must add the root itself.
     */
    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets ViewDataBinding choose the binding class for this layout; the cast relies
     * on that class being a FragmentResultBinding.
     */
    @Deprecated
    public static FragmentResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentResultBinding) ViewDataBinding.bind(component, view, R.layout.fragment_result);
    }

    @Deprecated
    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup viewGroup,
                                                boolean attachToParent,
                                                @Nullable Object component) {
        return (FragmentResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result, viewGroup, attachToParent, component);
    }

    /**
     * Passes a null parent and no attach, so the root gets no parent layout params.
     */
    @Deprecated
    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return (FragmentResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_result, null, false, component);
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each setter is implemented by the subclass to store the value, mark it dirty and request a
     * rebind. The views do not change until the binding executes.
     */
    public abstract void setAppColors(@Nullable AppColors appColors);

    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    public abstract void setResultViewModel(@Nullable ResultViewModel resultViewModel);

    /**
     * Returns whatever the last setAppColors stored, or null if it was never called.
     */
    @Nullable
    public AppColors getAppColors() {
        return mAppColors;
    }

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Nullable
    public ResultViewModel getResultViewModel() {
        return mResultViewModel;
    }
}
