/*
 * Binds the consent screen. It themes the checkbox, card, images and texts from AppColors and
 * fills two texts with phrases from the view model's phrase list and from the verification data's
 * translations. It also drives the included footer binding. Each setter stores its value, sets its
 * own bit in dirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits,
 * reads only the sources whose bits are set, applies them through BindingAdapter and finally runs
 * the footer's pending bindings.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class FragmentConsentBindingImpl extends FragmentConsentBinding  {

    /**
     * The footer layout included in the view at slot 0 is placed at slot 9 of the eleven-slot
     * bindings array as a separate binding.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndexes;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0,
            new String[] {"sp_footer"},
            new int[] {9},
            new int[] {com.sp.shuftipro_sdk.R.layout.sp_footer});
        // The view with id tv_encrypted_key goes to slot 10, which the private constructor passes
        // on as subtitleText.
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(com.sp.shuftipro_sdk.R.id.tv_encrypted_key, 10);
    }

    /**
     * Bits: 0x1 for a footer change, 0x4 for appColors, 0x8 for viewModel, 0x10 for
     * verificationData and 0x40 for a full rebind.
     */
    public long dirtyFlags;

    public FragmentConsentBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndexes));
    }

    /**
     * Casts each slot to its view type in the order the superclass constructor expects, not in
     * slot order; for example slot 6 is the checkbox and slot 3 is descriptionText.
     */
    private FragmentConsentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (MaterialCheckBox) bindings[6],
                (ConstraintLayout) bindings[0],
                (SpFooterBinding) bindings[9],
                (ImageView) bindings[4],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.consentCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the footer as a child binding instead of clearing a tag, so it is rebound
        // through this binding.
        setContainedBinding(this.footerBinding);
        this.logoImage.setTag(null);
        this.closeImage.setTag(null);
        this.cardLayout.setTag(null);
        this.linkText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.phraseText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The -1 set above is replaced by 0x40, which is part of every mask in executeBindings, so
        // the first pass binds all views.
        invalidateAll();
    }

    public FragmentConsentBindingImpl(DataBindingComponent bindingComponent, View root, MaterialCheckBox consentCheckBox,
            ConstraintLayout contentLayout, SpFooterBinding footerBinding, ImageView logoImage, ImageView closeImage,
            ConstraintLayout cardLayout, TextView linkText, TextView titleText, TextView subtitleText,
            TextView phraseText, TextView descriptionText) {
        super(bindingComponent, root, consentCheckBox, contentLayout, footerBinding, logoImage, closeImage, cardLayout,
                linkText, titleText, subtitleText, phraseText, descriptionText);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The footer gets the same lifecycle owner so it observes on the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        boolean changed = false;
        // only the included footer (local field 0) is observed
        if (localFieldId != 0) {
            return false;
        }
        SpFooterBinding footer = (SpFooterBinding) variable;
        // Only a change with field id 0 on the footer marks bit 0x1; returning true tells the base
        // class the change matters to this binding.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setAppColors(AppColors value) {
        this.appColors = value;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Property ids 6, 15 and 63 match the cases in setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setVerificationData(VerificationData value) {
        this.verificationData = value;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel value) {
        this.viewModel = value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, dropping earlier bits, because 0x40 alone is in every mask.
            dirtyFlags = 0x40L;
        }
        // The footer is invalidated too, so it is also refreshed on the next pass.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer alone also counts as pending for this binding.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen inside the lock, so a setter running meanwhile marks its bit again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors appColors = this.appColors;
        java.util.ArrayList viewModelPhraseList = null;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.viewModel;
        int appColorsBackGroundColor = 0;
        // Boxed, unlike the other colors, so it stays null when appColors is null and
        // setCustomIconTint receives null rather than 0.
        java.lang.Integer appColorsIconColor = null;
        int appColorsBodyTitleTextColor = 0;
        int appColorsThemeColor = 0;
        int appColorsStrokeColor = 0;
        int appColorsBodyTextColor = 0;
        int appColorsCardBackgroundColor = 0;
        com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData verificationData = this.verificationData;
        com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.VerificationData.Data verificationDataData = null;
        java.util.ArrayList<com.sp.shuftipro_sdk.models.shuftiproModel.verificationDataModel.Translations> verificationDataDataTranslationsJavaUtilArrayListCom = null;
        int appColorsBodySubTitleTextColor = 0;

        // 0x44 combines the colors bit with the full-rebind bit. For example, calling setAppColors
        // and then setViewModel before a rebind leaves 0xC: 0xC & 0x44 = 0x4 and 0xC & 0x48 = 0x8
        // both run, while 0xC & 0x50 = 0 skips the translations.
        if ((dirtyFlags & 0x44L) != 0) {
                if (appColors != null) {
                    // read appColors.backGroundColor
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.iconColor
                    appColorsIconColor = appColors.getIconColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.themeColor
                    appColorsThemeColor = appColors.getThemeColor();
                    // read appColors.strokeColor
                    appColorsStrokeColor = appColors.getStrokeColor();
                    // read appColors.bodyTextColor
                    appColorsBodyTextColor = appColors.getBodyTextColor();
                    // read appColors.cardBackgroundColor
                    appColorsCardBackgroundColor = appColors.getCardBackgroundColor();
                    // read appColors.bodySubTitleTextColor
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                }
        }
        if ((dirtyFlags & 0x48L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phraseList
                    viewModelPhraseList = viewModel.phraseList;
                }
        }
        // The translations are reached through two null checks, so a missing verificationData or
        // data object leaves the list null and setPhraseText receives null.
        if ((dirtyFlags & 0x50L) != 0) {
                if (verificationData != null) {
                    // read verificationData.data
                    verificationDataData = verificationData.getData();
                }

                if (verificationDataData != null) {
                    // read verificationData.data.translations
                    verificationDataDataTranslationsJavaUtilArrayListCom = verificationDataData.getTranslations();
                }
        }
        // With null appColors every int color here is 0 and is still applied.
        if ((dirtyFlags & 0x44L) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColorLink(this.consentCheckBox, appColorsThemeColor, appColorsBodyTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.contentLayout, appColors, appColorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.logoImage, appColorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomIconTint(this.closeImage, appColorsIconColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.cardLayout, appColorsStrokeColor, appColorsCardBackgroundColor, 10.0f);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColorLink(this.linkText, appColorsThemeColor, appColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, appColorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.phraseText, appColorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.descriptionText, appColorsBodySubTitleTextColor);
        }
        // titleText already got its color above; this sets its text from the view model's phrase
        // list, and it runs on bit 0x8 or 0x40 even when viewModel is null, passing a null list.
        if ((dirtyFlags & 0x48L) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "7464", viewModelPhraseList);
        }
        // phraseText takes its text from the verification data's translations, not from the view
        // model.
        if ((dirtyFlags & 0x50L) != 0) {
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.phraseText, "1199", verificationDataDataTranslationsJavaUtilArrayListCom);
        }
        // Runs after this binding's own work, so the footer is bound in the same pass.
        executeBindingsOn(footerBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 6, 15 and 63 route to the three setters; a value of the wrong type throws
        // ClassCastException and any other id returns false.
        switch (variableId) {
            case 6: setAppColors((AppColors) variable); return true;
            case 15: setVerificationData((VerificationData) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
