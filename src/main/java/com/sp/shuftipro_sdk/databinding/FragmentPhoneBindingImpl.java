package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.sp.shuftipro_sdk.R_2;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

/**
 * Binds the phone layout and its two included layouts. Each setter raises one bit in mDirtyFlags,
 * and executeBindings updates only the views whose mask contains a raised bit. The bits are:
 * failure 0x4, expired 0x8, colors 0x20, enabled 0x40, success 0x80, view model 0x100, loading
 * 0x200, verified 0x400, and full rebind 0x800.
 */
public class FragmentPhoneBindingImpl extends FragmentPhoneBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 35 hosts the WhatsApp include and slot 36 hosts the plain items include. Their
        // bindings land at indices 37 and 38 of the 46-entry array, and the constructor casts
        // those entries to the include binding types.
        sIncludes = new IncludedLayouts(46);
        sIncludes.setIncludes(35, 
            new String[] {"supported_types_items_whatsapp"},
            new int[] {37},
            new int[] {R_2.layout.supported_types_items_whatsapp});
        sIncludes.setIncludes(36, 
            new String[] {"supported_types_items"},
            new int[] {38},
            new int[] {R_2.layout.supported_types_items});
        // These views have ids but no bound values. Their indices run from 39 to 45, so the array
        // must stay at 46 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R_2.id.llbothPhoneAndEmailForm, 39);
        sViewsWithIds.put(R_2.id.code_selection, 40);
        sViewsWithIds.put(R_2.id.flag, 41);
        sViewsWithIds.put(R_2.id.iv_ic_cancel_warning, 42);
        sViewsWithIds.put(R_2.id.flexLayout, 43);
        sViewsWithIds.put(R_2.id.resendContainer, 44);
        sViewsWithIds.put(R_2.id.otp_iv_ic_cancel_warning, 45);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll replaces this with 0x800 before
     * the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View mboundView8;

    public FragmentPhoneBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order must match the FragmentPhoneBinding constructor. A wrong index binds the
     * wrong view, or throws ClassCastException when the types differ.
     */
    private FragmentPhoneBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[31]
            , (Button) bindings[32]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[33]
            , (LinearLayout) bindings[40]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (EditText) bindings[13]
            , (EditText) bindings[9]
            , (TextView) bindings[41]
            , (FlexboxLayout) bindings[43]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (ImageView) bindings[20]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[28]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[36]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[35]
            , (ConstraintLayout) bindings[25]
            , (TextView) bindings[26]
            , (Button) bindings[18]
            , (ProgressBar) bindings[30]
            , (SupportedTypesItemsBinding) bindings[38]
            , (TextView) bindings[23]
            , (TextView) bindings[27]
            , (TextView) bindings[3]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[4]
            , (TextView) bindings[29]
            , (TextView) bindings[22]
            , (TextView) bindings[34]
            , (ConstraintLayout) bindings[16]
            , (TextView) bindings[17]
            , (SupportedTypesItemsWhatsappBinding) bindings[37]
            );
        // Clearing the tag removes the marker that mapBindings used to find the view, so code
        // outside the binding sees an untagged view.
        this.nextButton.setTag(null);
        this.backButton.setTag(null);
        this.containerTop.setTag(null);
        this.containerBottom.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.iconFlag.setTag(null);
        this.iconCheck.setTag(null);
        this.iconClose.setTag(null);
        this.iconInfo.setTag(null);
        this.iconWarning.setTag(null);
        this.iconAdd.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.panelLayout.setTag(null);
        this.framePanel.setTag(null);
        this.panelCard.setTag(null);
        this.frameCard.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.cardLayout.setTag(null);
        this.hintText.setTag(null);
        this.retryButton.setTag(null);
        this.progressBar.setTag(null);
        // The include is linked to this binding as its container before invalidateAll runs,
        // because invalidateAll also invalidates both includes.
        ViewDataBinding itemsBinding = this.supportedTypesItems;
        if (itemsBinding != null) {
            itemsBinding.mContainingBinding = this;
        }
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        this.labelNine.setTag(null);
        this.footerCard.setTag(null);
        this.noteText.setTag(null);
        ViewDataBinding whatsappBinding = this.supportedTypesWhatsapp;
        if (whatsappBinding != null) {
            whatsappBinding.mContainingBinding = this;
        }
        // These two calls stay last so that the first pass sees every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x800 is part of every mask in executeBindings, so this forces every view and both includes
     * to rebind. It replaces the earlier bits rather than adding to them.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2048L;
        }
        supportedTypesWhatsapp.invalidateAll();
        supportedTypesItems.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's own flags are read under the lock; the includes are asked afterwards without
     * holding it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (supportedTypesWhatsapp.hasPendingBindings()) {
            return true;
        }
        if (supportedTypesItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The field is written before the bit is raised. If the order were reversed, a pass running in
     * between could clear the bit and read the old value, and the update would be lost.
     */
    @Override
    public final void setVerified(@Nullable Boolean Verified) {
        this.mVerified = Verified;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }
    @Override
    public final void setFailure(@Nullable Boolean Failure) {
        this.mFailure = Failure;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public final void setColors(@Nullable AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setSuccess(@Nullable Boolean Success) {
        this.mSuccess = Success;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
    @Override
    public final void setExpired(@Nullable Boolean Expired) {
        this.mExpired = Expired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeSupportedTypesItems((SupportedTypesItemsBinding) object, fieldId);
            case 1 :
                return onChangeSupportedTypesWhatsapp((SupportedTypesItemsWhatsappBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) raises bit 0x1 and returns true; any other field id
     * returns false.
     */
    private boolean onChangeSupportedTypesItems(SupportedTypesItemsBinding SupportedTypesItems, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportedTypesWhatsapp(SupportedTypesItemsWhatsappBinding SupportedTypesWhatsapp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // raises a fresh bit, so its change waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null Boolean counts as false once safeUnbox is applied below.
        Boolean failure = mFailure;
        Boolean expired = mExpired;
        AppColors colors = mColors;
        Boolean enabled = mEnabled;
        Boolean success = mSuccess;
        MainViewModel viewModel = mViewModel;
        Boolean loading = mLoading;
        Boolean verified = mVerified;

        int failureVisibility = 0;
        int failureInverseVisibility = 0;
        // Each block tests its own input bits plus 0x800; here 0x804 means failure or a full
        // rebind.
        if ((dirtyFlags & 0x804L) != 0) {
            boolean failureValue = ViewDataBinding.safeUnbox(failure);
            if ((dirtyFlags & 0x804L) != 0) {
                dirtyFlags |= failureValue ? 549755944960L : 274877972480L;
            }
            failureVisibility = failureValue ? View.VISIBLE : View.GONE;
            failureInverseVisibility = failureValue ? View.GONE : View.VISIBLE;
        }

        int expiredVisibility = 0;
        if ((dirtyFlags & 0x808L) != 0) {
            boolean expiredValue = ViewDataBinding.safeUnbox(expired);
            if ((dirtyFlags & 0x808L) != 0) {
                dirtyFlags |= expiredValue ? 2097152L : 1048576L;
            }
            expiredVisibility = expiredValue ? View.VISIBLE : View.GONE;
        }

        int colorsGetStrokeColor = 0;
        int colorsGetBackGroundColor = 0;
        int colorsGetLightBrownColor = 0;
        int colorsGetBodyTitleTextColor = 0;
        int colorsGetPrimaryBtnTextColor = 0;
        int colorsGetPrimaryBtnBackGroundColor = 0;
        int colorsGetBodySubTitleTextColor = 0;
        int colorsGetSecondaryBtnBackGroundColor = 0;
        int colorsGetSecondaryBtnTextColor = 0;
        int colorsGetSecondaryBtnBorderColor = 0;
        int colorsGetPrimaryBtnBorderColor = 0;
        Integer colorsGetIconColor = null;
        int colorsGetThemeColor = 0;
        // With null colors, every int colour stays 0 and the icon colour stays null, and those
        // values are still passed to the adapters below.
        if ((dirtyFlags & 0x820L) != 0) {
                if (colors != null) {
                    // read colors.strokeColor
                    colorsGetStrokeColor = colors.getStrokeColor();
                    // read colors.backGroundColor
                    colorsGetBackGroundColor = colors.getBackGroundColor();
                    // read colors.lightBrownColor
                    colorsGetLightBrownColor = colors.getLightBrownColor();
                    // read colors.bodyTitleTextColor
                    colorsGetBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.primaryBtnTextColor
                    colorsGetPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    // read colors.primaryBtnBackGroundColor
                    colorsGetPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    // read colors.bodySubTitleTextColor
                    colorsGetBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.secondaryBtnBackGroundColor
                    colorsGetSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    // read colors.secondaryBtnTextColor
                    colorsGetSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    // read colors.secondaryBtnBorderColor
                    colorsGetSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    // read colors.primaryBtnBorderColor
                    colorsGetPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                    // read colors.iconColor
                    colorsGetIconColor = colors.getIconColor();
                    // read colors.themeColor
                    colorsGetThemeColor = colors.getThemeColor();
                }
        }

        int enabledVisibility = 0;
        if ((dirtyFlags & 0x840L) != 0) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x840L) != 0) {
                dirtyFlags |= enabledValue ? 8192L : 4096L;
            }
            enabledVisibility = enabledValue ? View.VISIBLE : View.GONE;
        }

        boolean successValue = false;
        // Mask 0xa80 covers success, loading and a full rebind, because the footer depends on both
        // inputs.
        if ((dirtyFlags & 0xa80L) != 0) {
            successValue = ViewDataBinding.safeUnbox(success);
            if ((dirtyFlags & 0xa80L) != 0) {
                // Bit 23 (8388608) is set only when success is true; the notLoading block reads
                // it.
                dirtyFlags |= successValue ? 8388608L : 4194304L;
            }
        }

        ArrayList viewModelPhrases = null;
        boolean loadingValue = false;
        String labelThreeCode = null;
        String backButtonCode = null;
        String subtitleCode = null;
        String labelSixCode = null;
        int loadingInverseVisibility = 0;
        int loadingVisibility = 0;
        // A null view model leaves phrases null, and setPhraseText still receives that null.
        // Loading picks one of two phrase keys for each of four views.
        if ((dirtyFlags & 0xb00L) != 0) {
            if (viewModel != null) {
                viewModelPhrases = viewModel.phrases;
            }
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xb00L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x2800088000L;
                } else {
                    dirtyFlags |= 0x1400044000L;
                }
            }
            // 0xa00 is a subset of 0xb00, so whenever the loading block near the end runs,
            // loadingValue and these visibilities have already been computed here.
            if ((dirtyFlags & 0xa00L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x88000000L;
                } else {
                    dirtyFlags |= 0x44000000L;
                }
            }
            // phrase codes depend on the loading state
            labelThreeCode = loadingValue ? "3590" : "7623";
            backButtonCode = loadingValue ? "3895" : "2519";
            subtitleCode = loadingValue ? "3069" : "119";
            labelSixCode = loadingValue ? "3893" : "3873";
            if ((dirtyFlags & 0xa00L) != 0) {
                loadingInverseVisibility = loadingValue ? View.GONE : View.VISIBLE;
                loadingVisibility = loadingValue ? View.VISIBLE : View.GONE;
            }
        }

        boolean verifiedValue = false;
        // Mask 0xe00 covers verified, loading and a full rebind, because the card depends on both
        // inputs.
        if ((dirtyFlags & 0xe00L) != 0) {
            verifiedValue = ViewDataBinding.safeUnbox(verified);
            if ((dirtyFlags & 0xe00L) != 0) {
                // Bit 25 (33554432) is set only when verified is true.
                dirtyFlags |= verifiedValue ? 33554432L : 16777216L;
            }
        }

        // Mask 0x2800000 is bits 23 and 25, so notLoading is computed only when success or
        // verified came out true in this pass. Otherwise it stays false, which changes nothing
        // because both conditions below are already false. The success and verified blocks must
        // stay above this one, and the footer and card blocks below it. For example, success true
        // with loading false sets bit 23, notLoading becomes true and the footer is VISIBLE; with
        // loading true the footer is GONE.
        boolean notLoading = false;
        if ((dirtyFlags & 0x2800000L) != 0) {
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xb00L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x2800088000L;
                } else {
                    dirtyFlags |= 0x1400044000L;
                }
            }
            if ((dirtyFlags & 0xa00L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x88000000L;
                } else {
                    dirtyFlags |= 0x44000000L;
                }
            }
            notLoading = !loadingValue;
        }

        int footerVisibility = 0;
        if ((dirtyFlags & 0xa80L) != 0) {
            boolean successAndNotLoading = successValue ? notLoading : false;
            if ((dirtyFlags & 0xa80L) != 0) {
                dirtyFlags |= successAndNotLoading ? 536870912L : 268435456L;
            }
            footerVisibility = successAndNotLoading ? View.VISIBLE : View.GONE;
        }

        int cardVisibility = 0;
        if ((dirtyFlags & 0xe00L) != 0) {
            boolean verifiedAndNotLoading = verifiedValue ? notLoading : false;
            if ((dirtyFlags & 0xe00L) != 0) {
                dirtyFlags |= verifiedAndNotLoading ? 8589934592L : 4294967296L;
            }
            cardVisibility = verifiedAndNotLoading ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x820L) != 0) {
            BindingAdapter.setCustomTextColor(this.nextButton, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.nextButton, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.backButton, colorsGetSecondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.backButton, colorsGetSecondaryBtnBorderColor, colorsGetSecondaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.containerTop, colorsGetBackGroundColor);
            BindingAdapter.setBackgroundColor(this.containerBottom, colorsGetBackGroundColor);
            BindingAdapter.setCustomTextColor(this.titleText, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.phoneInput, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.codeInput, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomIconTint(this.iconFlag, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.iconCheck, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.iconClose, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.iconInfo, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.iconWarning, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.iconAdd, colorsGetIconColor);
            BindingAdapter.setCustomBackGround(this.rowOne, colorsGetStrokeColor, colorsGetBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.rowTwo, colorsGetStrokeColor, colorsGetBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.rowThree, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.rowThree, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.panelLayout, colorsGetBackGroundColor);
            BindingAdapter.setBackgroundColor(this.panelCard, colorsGetBackGroundColor);
            BindingAdapter.setBackgroundColor(this.mboundView8, colorsGetStrokeColor);
            BindingAdapter.setCustomTextColor(this.hintText, colorsGetLightBrownColor);
            BindingAdapter.setCustomTextColor(this.retryButton, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.retryButton, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            BindingAdapter.setProgressTint(this.progressBar, colors);
            BindingAdapter.setCustomTextColor(this.labelOne, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.labelTwo, colorsGetThemeColor);
            BindingAdapter.setCustomTextColor(this.labelThree, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.labelFour, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.labelFive, colorsGetThemeColor);
            BindingAdapter.setCustomTextColor(this.labelSix, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.labelSeven, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomTextColor(this.labelNine, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.noteText, colorsGetLightBrownColor);
        }
        // These keys do not depend on loading, so only a new view model or a full rebind reapplies
        // them.
        if ((dirtyFlags & 0x900L) != 0) {
            BindingAdapter.setPhraseText(this.nextButton, "181", viewModelPhrases);
            BindingAdapter.setPhraseText(this.hintText, "3941", viewModelPhrases);
            BindingAdapter.setPhraseText(this.retryButton, "3868", viewModelPhrases);
            BindingAdapter.setPhraseText(this.labelOne, "2338", viewModelPhrases);
            BindingAdapter.setPhraseText(this.labelSeven, "181", viewModelPhrases);
            BindingAdapter.setPhraseText(this.labelEight, "3044", viewModelPhrases);
            BindingAdapter.setPhraseText(this.noteText, "3941", viewModelPhrases);
        }
        // The loading-dependent keys are reapplied when either the view model or loading changes.
        if ((dirtyFlags & 0xb00L) != 0) {
            BindingAdapter.setPhraseText(this.backButton, backButtonCode, viewModelPhrases);
            BindingAdapter.setPhraseText(this.subtitleText, subtitleCode, viewModelPhrases);
            BindingAdapter.setPhraseText(this.labelThree, labelThreeCode, viewModelPhrases);
            BindingAdapter.setPhraseText(this.labelSix, labelSixCode, viewModelPhrases);
        }
        // containerTop and panelCard are always opposite: one is GONE whenever the other is
        // VISIBLE.
        if ((dirtyFlags & 0x804L) != 0) {
            this.containerTop.setVisibility(failureInverseVisibility);
            this.panelCard.setVisibility(failureVisibility);
        }
        // Loading true shows rowTwo and hides rowOne; loading false does the reverse.
        if ((dirtyFlags & 0xa00L) != 0) {
            BindingAdapter.setEmailOrPhoneLogo(this.iconFlag, loadingValue);
            this.rowOne.setVisibility(loadingInverseVisibility);
            this.rowTwo.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.cardLayout.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.progressBar.setVisibility(expiredVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.labelEight.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            this.footerCard.setVisibility(footerVisibility);
        }
        this.supportedTypesWhatsapp.o();
        this.supportedTypesItems.o();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        throw null;
    }
}
