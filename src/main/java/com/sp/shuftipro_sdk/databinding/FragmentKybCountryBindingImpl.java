/*
 * Pushes the eight binding variables onto the KYB country views. Each setter stores its value and
 * calls dirty(), which ORs the setter's own bit into mDirtyFlags, announces the change with
 * notifyPropertyChanged and asks for a rebind. executeBindings later takes and clears the flags
 * under the lock and redoes only the groups of views whose bits are set. invalidateAll sets the
 * full-invalidation bit, which is part of every group mask, so the first pass after construction
 * updates everything. mDirtyFlags is the state shared between the setters and executeBindings, and
 * every method here that reads or writes it holds the instance lock.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

/**
 * Dirty bits: 0x1 isCompanyNameRequired, 0x2 isRegistrationNumberRequired, 0x4 companyNameError,
 * 0x8 registrationError, 0x10 isCountryVisible, 0x20 isLoading, 0x40 appColors, 0x80 mainViewModel
 * and 0x100 a full invalidation.
 */
public class FragmentKybCountryBindingImpl extends FragmentKybCountryBinding {

    /**
     * With no included layouts and no extra id-only views, mapBindings finds only the eight tagged
     * views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so the object counts as dirty until the constructor's
     * invalidateAll narrows the flags to 0x100.
     */
    public long mDirtyFlags = -1L;

    public FragmentKybCountryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills an eight-slot array from the tagged views under root. Slot 0 holds the
        // root ConstraintLayout, and slots 1 to 7 hold the views in the order the superclass
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentKybCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (EditText) bindings[2], (RecyclerView) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (Button) bindings[6], (ProgressBar) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags were only needed to find the views; clearing them frees each view's tag for
        // other uses.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.etSearch.setTag(null);
        this.rvCountries.setTag(null);
        this.etCompanyName.setTag(null);
        this.etCompanyRegistrationNumber.setTag(null);
        this.btnNext.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root, so a later bind(view) on that root finds this binding
        // instead of making a new one.
        setRootTag(root);
        // Schedules the first full pass. Without it, the views would keep their layout defaults
        // until some setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id; each id is the same one its setter passes to
        // notifyPropertyChanged. Unknown ids return false, so the caller can tell that the
        // variable does not belong to this layout.
        switch (variableId) {
            case 27: setIsCompanyNameRequired((Boolean) variable); return true;
            case 1: setIsRegistrationNumberRequired((Boolean) variable); return true;
            case 28: setCompanyNameError((Boolean) variable); return true;
            case 2: setRegistrationError((Boolean) variable); return true;
            case 30: setIsCountryVisible((Boolean) variable); return true;
            case 11: setIsLoading((Boolean) variable); return true;
            case 6: setAppColors((AppColors) variable); return true;
            case 63: setMainViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }

    @Override
    public void setIsCompanyNameRequired(@Nullable Boolean isCompanyNameRequired) {
        this.mIsCompanyNameRequired = isCompanyNameRequired;
        dirty(0x1L, 27);
    }

    @Override
    public void setIsRegistrationNumberRequired(@Nullable Boolean isRegistrationNumberRequired) {
        this.mIsRegistrationNumberRequired = isRegistrationNumberRequired;
        dirty(0x2L, 1);
    }

    @Override
    public void setCompanyNameError(@Nullable Boolean companyNameError) {
        this.mCompanyNameError = companyNameError;
        dirty(0x4L, 28);
    }

    @Override
    public void setRegistrationError(@Nullable Boolean registrationError) {
        this.mRegistrationError = registrationError;
        dirty(0x8L, 2);
    }

    @Override
    public void setIsCountryVisible(@Nullable Boolean isCountryVisible) {
        this.mIsCountryVisible = isCountryVisible;
        dirty(0x10L, 30);
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.mIsLoading = isLoading;
        dirty(0x20L, 11);
    }

    @Override
    public void setAppColors(@Nullable AppColors appColors) {
        this.mAppColors = appColors;
        dirty(0x40L, 6);
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        dirty(0x80L, 63);
    }

    /**
     * The bit is set under the lock, but the notification and the rebind request run outside it.
     * Several setters called before the next pass simply accumulate bits and share that one pass.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing in one locked step means a setter that runs during this pass sets a
        // fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns null into false, so a variable that was never set behaves as false: the
        // country list is hidden and the inputs depend on the required flags.
        boolean countryVisible = safeUnbox(mIsCountryVisible);
        boolean nameRequired = safeUnbox(mIsCompanyNameRequired);
        boolean numberRequired = safeUnbox(mIsRegistrationNumberRequired);
        boolean loading = safeUnbox(mIsLoading);
        AppColors appColors = mAppColors;
        MainViewModel mainViewModel = mMainViewModel;

        // The country list comes first; once a country is picked, the inputs and the button show.
        if ((dirtyFlags & 0x113L) != 0) {
            // Mask 0x113 covers countryVisible, both required flags and the full bit, the only
            // inputs of this block. For example, setIsLoading alone (0x20) skips it.
            int listVisibility = countryVisible ? View.VISIBLE : View.GONE;
            this.etSearch.setVisibility(listVisibility);
            this.rvCountries.setVisibility(listVisibility);
            // Example: countryVisible false, nameRequired true and numberRequired null give a
            // visible name field, a gone registration field and a visible Next button.
            this.etCompanyName.setVisibility(!countryVisible && nameRequired ? View.VISIBLE : View.GONE);
            this.etCompanyRegistrationNumber.setVisibility(!countryVisible && numberRequired ? View.VISIBLE : View.GONE);
            this.btnNext.setVisibility(countryVisible ? View.GONE : View.VISIBLE);
        }
        // An invalid input carries the error icon at its end.
        if ((dirtyFlags & 0x104L) != 0) {
            // Runs only when the error flag or the full bit changed; a null error clears the icon.
            setErrorIcon(this.etCompanyName, safeUnbox(mCompanyNameError));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            setErrorIcon(this.etCompanyRegistrationNumber, safeUnbox(mRegistrationError));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // While loading, the spinner shows and Next is disabled, so the step cannot be
            // submitted again until loading is set back to false.
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.btnNext.setEnabled(!loading);
        }
        // If appColors is null the block is skipped, and the views keep their previous colors
        // rather than being reset.
        if ((dirtyFlags & 0x140L) != 0 && appColors != null) {
            BindingAdapter.setBackgroundColor(this.mboundView0, appColors.getBackGroundColor());
            BindingAdapter.setCustomTextColor(this.tvTitle, appColors.getBodyTitleTextColor());
            BindingAdapter.setCustomTextColor(this.etSearch, appColors.getBodyTitleTextColor());
            BindingAdapter.setCustomBackGround(this.etSearch, appColors.getStrokeColor(), appColors.getBackGroundColor(), null);
            BindingAdapter.setCustomTextColor(this.etCompanyName, appColors.getBodyTitleTextColor());
            BindingAdapter.setCustomBackGround(this.etCompanyName, appColors.getStrokeColor(), appColors.getBackGroundColor(), null);
            BindingAdapter.setCustomTextColor(this.etCompanyRegistrationNumber, appColors.getBodyTitleTextColor());
            BindingAdapter.setCustomBackGround(this.etCompanyRegistrationNumber, appColors.getStrokeColor(), appColors.getBackGroundColor(), null);
            BindingAdapter.setCustomTextColor(this.btnNext, appColors.getPrimaryBtnTextColor());
            BindingAdapter.setCustomBackGround(this.btnNext, appColors.getPrimaryBtnBorderColor(), appColors.getPrimaryBtnBackGroundColor(), null);
            BindingAdapter.setProgressTint(this.progressBar, appColors);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // A null view model passes null translations on to setPhraseText, together with the
            // same key as always.
            ArrayList translations = mainViewModel != null ? mainViewModel.phraseList : null;
            BindingAdapter.setPhraseText(this.btnNext, "181", translations);
        }
    }

    private static void setErrorIcon(EditText field, boolean error) {
        // The relative variant puts the icon on the end side, so it appears on the left in
        // right-to-left layouts. A 0 clears that slot, and the other three slots are always
        // cleared.
        field.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, error ? R.drawable.baseline_error_outline_24 : 0, 0);
    }
}
