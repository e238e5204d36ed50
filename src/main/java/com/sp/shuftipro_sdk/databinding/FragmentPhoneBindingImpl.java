/*
 * Binds the phone-entry screen's views to eight variables (colors, a view model, and the failure,
 * expired, enabled, success, loading and verified flags) plus two included item layouts. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the same lock and updates only the views whose bits, or
 * the all-views bit 0x800, are set. Colors drive the text, tint and background adapters, the view
 * model's phrase list fills text by code, and the boolean flags toggle visibility, with loading
 * also choosing which phrase codes are shown. The included bindings are invalidated, checked for
 * pending work and executed together with this one.
 */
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
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class FragmentPhoneBindingImpl extends FragmentPhoneBinding  {

    /**
     * Describes the two included layouts: the container views sit at slots 35 and 36 of the
     * binding array, and their included bindings land at slots 37 and 38. The array holds 46 slots
     * in total.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding tag to slots 39 to 45 of the same array, so
     * mapBindings can still place them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(46);
        sIncludes.setIncludes(35, 
            new String[] {"supported_types_items_whatsapp"},
            new int[] {37},
            new int[] {R.layout.supported_types_items_whatsapp});
        sIncludes.setIncludes(36, 
            new String[] {"supported_types_items"},
            new int[] {38},
            new int[] {R.layout.supported_types_items});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llbothPhoneAndEmailForm, 39);
        sViewsWithIds.put(R.id.code_selection, 40);
        sViewsWithIds.put(R.id.flag, 41);
        sViewsWithIds.put(R.id.iv_ic_cancel_warning, 42);
        sViewsWithIds.put(R.id.flexLayout, 43);
        sViewsWithIds.put(R.id.resendContainer, 44);
        sViewsWithIds.put(R.id.otp_iv_ic_cancel_warning, 45);
    }
    /**
     * Bit set of pending work: 0x1 and 0x2 are the two included layouts, 0x4 failure, 0x8 expired,
     * 0x20 colors, 0x40 enabled, 0x80 success, 0x100 view model, 0x200 loading, 0x400 verified and
     * 0x800 everything. It starts with every bit set until the constructor's invalidateAll narrows
     * it to 0x800. Every read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final View mboundView8;

    /**
     * mapBindings walks the root view tree and fills a 46-slot array using the binding tags,
     * sViewsWithIds and sIncludes, then hands that array to the private constructor.
     */
    public FragmentPhoneBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the matching base-class field, in the base constructor's
     * parameter order. A slot index that does not match the layout gives the wrong view or a
     * ClassCastException.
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
        // Clears the binding tags that mapBindings read to locate each view; the fields now hold
        // the references.
        this.buttonNext.setTag(null);
        this.backButton.setTag(null);
        this.containerTop.setTag(null);
        this.containerBottom.setTag(null);
        this.text.setTag(null);
        this.text2.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.imageView5.setTag(null);
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.linearLayoutrowOne.setTag(null);
        this.linearLayout15.setTag(null);
        this.linearLayout16.setTag(null);
        this.panelLayout.setTag(null);
        this.framePanel.setTag(null);
        this.panelCard.setTag(null);
        this.frameCard.setTag(null);
        // Kept here because the base class exposes no field for this view.
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.cardLayout.setTag(null);
        this.inputtext.setTag(null);
        this.manualButton.setTag(null);
        this.connectProgressBar.setTag(null);
        // Registers the included layout as a child of this binding so it follows this binding's
        // rebinding. A null slot is skipped.
        ViewDataBinding itemsBinding = this.supportedTypes;
        if (itemsBinding != null) {
            setContainedBinding(itemsBinding);
        }
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.footerCard.setTag(null);
        this.footerNote.setTag(null);
        // Same registration for the WhatsApp include.
        ViewDataBinding whatsappBinding = this.supportedTypesWhatsapp;
        if (whatsappBinding != null) {
            setContainedBinding(whatsappBinding);
        }
        // Stores this binding on the root view. The invalidateAll call that follows schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Setting only 0x800 is enough, because every mask tested in executeBindings includes
        // 0x800 except the branch-bit mask 0x2800000.
        synchronized(this) {
                mDirtyFlags = 2048L;
        }
        // The included layouts are invalidated too, so executeBindingsOn redraws them fully in the
        // same pass.
        supportedTypesWhatsapp.invalidateAll();
        supportedTypes.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True if this binding still has dirty bits or either included binding reports pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (supportedTypesWhatsapp.hasPendingBindings()) {
            return true;
        }
        if (supportedTypes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setVerified(@Nullable Boolean Verified) {
        // Every setter below follows the same order: store the field, set its bit under the lock,
        // notify observers of its property id, then request a rebind. The value has to be in place
        // before the bit is seen, because executeBindings reads the field. Bit 0x400 feeds only
        // cardLayout's visibility.
        this.mVerified = Verified;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable MainViewModel ViewModel) {
        // Bit 0x100 re-applies every phrase text, since they all read this view model's phrase
        // list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }
    @Override
    public final void setFailure(@Nullable Boolean Failure) {
        // Bit 0x4 affects only the visibility of containerTop and panelCard.
        this.mFailure = Failure;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }
    @Override
    public final void setColors(@Nullable AppColors Colors) {
        // Bit 0x20 re-runs the whole color adapter block.
        this.mColors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
    @Override
    public final void setSuccess(@Nullable Boolean Success) {
        // Bit 0x80 feeds only the footer card, whose visibility also depends on loading.
        this.mSuccess = Success;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
    @Override
    public final void setLoading(@Nullable Boolean Loading) {
        // Bit 0x200 is in the success, view model, loading-only and verified masks. A loading
        // change therefore recomputes the phrase codes, the row visibilities, the footer and the
        // card.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
    @Override
    public final void setExpired(@Nullable Boolean Expired) {
        // Bit 0x8 controls only the progress bar's visibility.
        this.mExpired = Expired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public final void setEnabled(@Nullable Boolean Enabled) {
        // Bit 0x40 controls only label8's visibility.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSupportedTypesItems((SupportedTypesItemsBinding) object, fieldId);
            case 1 :
                return onChangeSupportedTypesWhatsapp((SupportedTypesItemsWhatsappBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change. Any other field id returns false, so no rebind
     * follows.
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
    /**
     * Same as the method above for the WhatsApp include, using bit 0x2.
     */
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
        // Takes and clears the bits under the lock. A setter that runs during this pass sets fresh
        // bits that cause another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so all blocks in this pass see the same values.
        Boolean failure = mFailure;
        Boolean expired = mExpired;
        AppColors colors = mColors;
        Boolean enabled = mEnabled;
        Boolean success = mSuccess;
        MainViewModel viewModel = mViewModel;
        Boolean loading = mLoading;
        Boolean verified = mVerified;

        // These defaults equal View.VISIBLE, but they only reach views inside blocks guarded by
        // the same mask that computes them.
        int failureVisibility = 0;
        int failureInverseVisibility = 0;
        if ((dirtyFlags & 0x804L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag acts as false.
            boolean failureValue = ViewDataBinding.safeUnbox(failure);
            if ((dirtyFlags & 0x804L) != 0) {
                // The high bits ORed here, and in the similar lines below, record which branch was
                // taken. Of these, only the success-true bit 0x800000 and the verified-true bit
                // 0x2000000 are tested later, at the notLoading step.
                dirtyFlags |= failureValue ? 549755944960L : 274877972480L;
            }
            // Failure shows panelCard and hides containerTop; no failure does the reverse.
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

        // When colors is null these stay 0 and iconColor stays null, and those defaults are still
        // passed to the adapters.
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
        // Reads every color once, so the adapter block below can apply them together.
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

        // Declared outside its block because the footer calculation further down needs it.
        boolean successValue = false;
        if ((dirtyFlags & 0xa80L) != 0) {
            successValue = ViewDataBinding.safeUnbox(success);
            if ((dirtyFlags & 0xa80L) != 0) {
                dirtyFlags |= successValue ? 8388608L : 4194304L;
            }
        }

        // loadingValue is declared here because the 0xa00 block at the end passes it to
        // setEmailOrPhoneLogo.
        ArrayList viewModelPhrases = null;
        boolean loadingValue = false;
        String labelThreeCode = null;
        String backButtonCode = null;
        String subtitleCode = null;
        String labelSixCode = null;
        int loadingInverseVisibility = 0;
        int loadingVisibility = 0;
        // Runs on a view model, loading or full change. The phrase list stays null when the view
        // model is null.
        if ((dirtyFlags & 0xb00L) != 0) {
            if (viewModel != null) {
                viewModelPhrases = viewModel.phraseList;
            }
            loadingValue = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0xb00L) != 0) {
                if (loadingValue) {
                    dirtyFlags |= 0x2800088000L;
                } else {
                    dirtyFlags |= 0x1400044000L;
                }
            }
            // Row visibility depends on loading alone, so it is skipped when only the view model
            // changed.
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
        // Runs on a verified, loading or full change.
        if ((dirtyFlags & 0xe00L) != 0) {
            verifiedValue = ViewDataBinding.safeUnbox(verified);
            if ((dirtyFlags & 0xe00L) != 0) {
                dirtyFlags |= verifiedValue ? 33554432L : 16777216L;
            }
        }

        boolean notLoading = false;
        // notLoading is needed only when success or verified is true, which the mask detects
        // through their branch bits 0x800000 and 0x2000000. Example: success true and loading
        // false sets 0x800000, loading unboxes to false, notLoading becomes true and the footer
        // becomes VISIBLE. When both are false, notLoading stays false; the results below are
        // false either way.
        if ((dirtyFlags & 0x2800000L) != 0) {
            // Loading is unboxed again because the 0xb00 block may not have run in this pass. For
            // example, a verified-only change (0x400) misses mask 0xb00 but reaches here if
            // verified is true.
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
            // The footer shows only when success is true and loading is false. With success true
            // and loading true, successAndNotLoading is false and the footer is GONE.
            boolean successAndNotLoading = successValue ? notLoading : false;
            if ((dirtyFlags & 0xa80L) != 0) {
                dirtyFlags |= successAndNotLoading ? 536870912L : 268435456L;
            }
            footerVisibility = successAndNotLoading ? View.VISIBLE : View.GONE;
        }

        int cardVisibility = 0;
        if ((dirtyFlags & 0xe00L) != 0) {
            // The card shows only when verified is true and loading is false.
            boolean verifiedAndNotLoading = verifiedValue ? notLoading : false;
            if ((dirtyFlags & 0xe00L) != 0) {
                dirtyFlags |= verifiedAndNotLoading ? 8589934592L : 4294967296L;
            }
            cardVisibility = verifiedAndNotLoading ? View.VISIBLE : View.GONE;
        }

        // Applies all colors in one block whenever colors or everything is dirty.
        if ((dirtyFlags & 0x820L) != 0) {
            BindingAdapter.setCustomTextColor(this.buttonNext, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.buttonNext, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.backButton, colorsGetSecondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.backButton, colorsGetSecondaryBtnBorderColor, colorsGetSecondaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.containerTop, colorsGetBackGroundColor);
            BindingAdapter.setBackgroundColor(this.containerBottom, colorsGetBackGroundColor);
            BindingAdapter.setCustomTextColor(this.text, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.phoneInputLayout, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.editText, colorsGetBodySubTitleTextColor);
            // iconColor is an Integer, so the six icon tints receive null when colors is null.
            BindingAdapter.setCustomIconTint(this.imageView, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.imageView2, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.imageView3, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.imageView5, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.imageView6, colorsGetIconColor);
            BindingAdapter.setCustomIconTint(this.imageView7, colorsGetIconColor);
            // The two rows share the stroke and background style; the 0xa00 block shows only one
            // of them at a time.
            BindingAdapter.setCustomBackGround(this.linearLayoutrowOne, colorsGetStrokeColor, colorsGetBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.linearLayout15, colorsGetStrokeColor, colorsGetBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.linearLayout16, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.linearLayout16, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            BindingAdapter.setBackgroundColor(this.panelLayout, colorsGetBackGroundColor);
            BindingAdapter.setBackgroundColor(this.panelCard, colorsGetBackGroundColor);
            BindingAdapter.setBackgroundColor(this.mboundView8, colorsGetStrokeColor);
            BindingAdapter.setCustomTextColor(this.inputtext, colorsGetLightBrownColor);
            BindingAdapter.setCustomTextColor(this.manualButton, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.manualButton, colorsGetPrimaryBtnBorderColor, colorsGetPrimaryBtnBackGroundColor, null);
            // The progress bar receives the whole colors object rather than one extracted color.
            BindingAdapter.setProgressTint(this.connectProgressBar, colors);
            BindingAdapter.setCustomTextColor(this.label1, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.label2, colorsGetThemeColor);
            BindingAdapter.setCustomTextColor(this.label3, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.label4, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.label5, colorsGetThemeColor);
            BindingAdapter.setCustomTextColor(this.label6, colorsGetBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.label7, colorsGetPrimaryBtnTextColor);
            BindingAdapter.setCustomTextColor(this.label9, colorsGetBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.footerNote, colorsGetLightBrownColor);
        }
        // Fixed phrase codes are re-resolved whenever the phrase list may have changed. A null
        // list is passed to setPhraseText unchanged.
        if ((dirtyFlags & 0x900L) != 0) {
            BindingAdapter.setPhraseText(this.buttonNext, "181", viewModelPhrases);
            BindingAdapter.setPhraseText(this.inputtext, "3941", viewModelPhrases);
            BindingAdapter.setPhraseText(this.manualButton, "3868", viewModelPhrases);
            BindingAdapter.setPhraseText(this.label1, "2338", viewModelPhrases);
            BindingAdapter.setPhraseText(this.label7, "181", viewModelPhrases);
            BindingAdapter.setPhraseText(this.label8, "3044", viewModelPhrases);
            BindingAdapter.setPhraseText(this.footerNote, "3941", viewModelPhrases);
        }
        // Codes chosen by the loading block are re-applied on a view model or loading change.
        if ((dirtyFlags & 0xb00L) != 0) {
            BindingAdapter.setPhraseText(this.backButton, backButtonCode, viewModelPhrases);
            BindingAdapter.setPhraseText(this.text2, subtitleCode, viewModelPhrases);
            BindingAdapter.setPhraseText(this.label3, labelThreeCode, viewModelPhrases);
            BindingAdapter.setPhraseText(this.label6, labelSixCode, viewModelPhrases);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // The two containers swap: exactly one of them is visible for any failure value.
            this.containerTop.setVisibility(failureInverseVisibility);
            this.panelCard.setVisibility(failureVisibility);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // loadingValue is set here because mask 0xa00 lies inside 0xb00, so the loading block
            // has run. linearLayoutrowOne shows while not loading and linearLayout15 shows while
            // loading.
            BindingAdapter.setEmailOrPhoneLogo(this.imageView, loadingValue);
            this.linearLayoutrowOne.setVisibility(loadingInverseVisibility);
            this.linearLayout15.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.cardLayout.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // The progress bar is visible only while expired is true.
            this.connectProgressBar.setVisibility(expiredVisibility);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.label8.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            this.footerCard.setVisibility(footerVisibility);
        }
        // The included layouts bind after this one, within the same pass.
        executeBindingsOn(this.supportedTypesWhatsapp);
        executeBindingsOn(this.supportedTypes);
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 56: setVerified((Boolean) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            case 50: setFailure((Boolean) variable); return true;
            case 6: setColors((AppColors) variable); return true;
            case 55: setSuccess((Boolean) variable); return true;
            case 37: setLoading((Boolean) variable); return true;
            case 11: setExpired((Boolean) variable); return true;
            case 59: setEnabled((Boolean) variable); return true;
            default: return false;
        }
    }
}
