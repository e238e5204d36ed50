/*
 * Binds the capture preview layout, turning three variables into view state. The pager flag sets
 * button, divider and layout visibility; the view model's phrase list sets the button and loading
 * texts; the colors set text colors, backgrounds and progress tint through BindingAdapter. Each
 * setter ORs its own bit into mDirtyFlags, notifies its property id and requests a rebind.
 * executeBindings takes and clears the flags under the instance lock, computes values for the
 * dirty groups, and applies each group of views only when one of its bits or the full-rebind bit
 * is set.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class CapturePreviewLayoutBindingImpl extends CapturePreviewLayoutBinding  {

    /**
     * Only slots 10 to 12 are listed here, while the constructor reads slots 0 to 9, 11 and 12, so
     * changing a number here means changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPagger, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.dotsLayout, 12);
    }

    public CapturePreviewLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 13 is the array length, one past the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CapturePreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[8]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[11]
            );
        // Tags are cleared on the bound views and the root is tagged before the first full rebind
        // is requested.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.buttonsLayout.setTag(null);
        this.progressBar.setTag(null);
        this.loadingText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which every mask in executeBindings
                // includes, so the first pass sets every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setColors(AppColors colors) {
        // Marks 0x8 and notifies property 6, the id setVariable maps back to this setter.
        this.mColors = colors;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        // Marks 0x1 and notifies property 63; the phrase texts depend on this bit.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public final void setShowPager(Boolean showPager) {
        // Marks 0x2 and notifies property 11; visibility and the primary button state depend on
        // this bit.
        this.mShowPager = showPager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together lets a setter that runs during this pass set
            // new bits and get its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        Boolean showPager = mShowPager;
        AppColors colors = mColors;
        int buttonsLayoutViewVISIBLEViewGONE;
        int primaryButtonViewINVISIBLEViewVISIBLE;
        String primaryButtonPhraseKey;
        boolean primaryButtonEnabled;
        ArrayList viewModelPhraseList;

        // 0x13 covers the viewModel bit, the showPager bit and the full-rebind bit, the three
        // inputs to the phrase and visibility values.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                // A null model gives a null phrase list, which is still passed to the phrase
                // setters below.
                viewModelPhraseList = viewModel.phraseList;
            } else {
                viewModelPhraseList = null;
            }
            // safeUnbox maps a null showPager to false, so null behaves like FALSE throughout.
            boolean showPagerJavaLangBooleanFalse = ViewDataBinding.safeUnbox(showPager);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= showPagerJavaLangBooleanFalse ? 0x40L : 0x20L;
            }
            long showPagerDirty = dirtyFlags & 0x12L;
            // showPager ? View.VISIBLE : View.GONE
            if (showPagerDirty != 0 && !showPagerJavaLangBooleanFalse) {
                buttonsLayoutViewVISIBLEViewGONE = View.GONE;
            } else {
                buttonsLayoutViewVISIBLEViewGONE = View.VISIBLE;
            }
            primaryButtonEnabled = !showPagerJavaLangBooleanFalse;
            if (showPagerDirty != 0) {
                dirtyFlags |= !showPagerJavaLangBooleanFalse ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x13L) != 0) {
                dirtyFlags |= !showPagerJavaLangBooleanFalse ? 0x400L : 0x200L;
            }
            // With showPager TRUE the primary button becomes INVISIBLE and disabled and gets an
            // empty phrase key; with FALSE or null it is VISIBLE and enabled and uses key "1221".
            if ((dirtyFlags & 0x12L) != 0) {
                // showPager ? View.INVISIBLE : View.VISIBLE
                primaryButtonViewINVISIBLEViewVISIBLE = !showPagerJavaLangBooleanFalse ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These fallback values are never applied, because the same 0x12 check guards the
                // primary button update.
                primaryButtonViewINVISIBLEViewVISIBLE = 0;
                primaryButtonEnabled = false;
            }
            // The key depends on showPager, so a viewModel-only change (0x1) still recomputes it
            // from the current flag before the text is reset.
            primaryButtonPhraseKey = !showPagerJavaLangBooleanFalse ? "1221" : "";
        } else {
            // Nothing set in this branch is applied, because every view update that uses these
            // values needs a bit from 0x13.
            viewModelPhraseList = null;
            primaryButtonPhraseKey = null;
            primaryButtonViewINVISIBLEViewVISIBLE = 0;
            primaryButtonEnabled = false;
            buttonsLayoutViewVISIBLEViewGONE = 0;
        }

        // 0x18 is the colors bit 0x8 plus the full-rebind bit 0x10.
        long colorsDirty = dirtyFlags & 0x18L;
        int colorsSecondaryBtnTextColor;
        int colorsBackGroundColor;
        int colorsSecondaryBtnBorderColor;
        int colorsSecondaryBtnBackGroundColor;
        int colorsPrimaryBtnTextColor;
        int colorsBodyTitleTextColor;
        int colorsBodySubTitleTextColor;
        int colorsPrimaryBtnBorderColor;
        int colorsPrimaryBtnBackGroundColor;
        // When the colors are dirty but null, all nine values stay 0 and the adapters receive 0;
        // setProgressTint receives the null colors object itself.
        if (colorsDirty != 0 && colors != null) {
                    colorsSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    colorsBackGroundColor = colors.getBackGroundColor();
                    colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    colorsPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    colorsPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
        } else {
                    colorsPrimaryBtnBackGroundColor = 0;
                    colorsPrimaryBtnTextColor = 0;
                    colorsPrimaryBtnBorderColor = 0;
                    colorsSecondaryBtnTextColor = 0;
                    colorsSecondaryBtnBorderColor = 0;
                    colorsSecondaryBtnBackGroundColor = 0;
                    colorsBackGroundColor = 0;
                    colorsBodySubTitleTextColor = 0;
                    colorsBodyTitleTextColor = 0;
        }
            // The divider shares the buttons layout's visibility, so both hide together when
            // showPager is not TRUE.
            if ((dirtyFlags & 0x12L) != 0) {
                this.primaryButton.setEnabled(primaryButtonEnabled);
                this.primaryButton.setVisibility(primaryButtonViewINVISIBLEViewVISIBLE);
                this.buttonsLayout.setVisibility(buttonsLayoutViewVISIBLEViewGONE);
                this.divider.setVisibility(buttonsLayoutViewVISIBLEViewGONE);
            }
        if (colorsDirty != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, colorsPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.primaryButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.secondaryButton, colorsSecondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.secondaryButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.buttonsLayout, colorsPrimaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.buttonsLayout, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            BindingAdapter.setProgressTint(this.progressBar, colors);
            BindingAdapter.setCustomTextColor(this.loadingText, colorsPrimaryBtnTextColor);
            BindingAdapter.setBackgroundColor(this.contentLayout, colorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodySubTitleTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Runs on a viewModel, showPager or full-rebind change, since the key comes from
            // showPager and the list from the model.
            BindingAdapter.setPhraseText(this.primaryButton, primaryButtonPhraseKey, viewModelPhraseList);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // These keys are fixed, so only a new phrase list (0x1) or a full rebind refreshes
            // these two texts.
            BindingAdapter.setPhraseText(this.secondaryButton, "36", viewModelPhraseList);
            BindingAdapter.setPhraseText(this.loadingText, "1221", viewModelPhraseList);
        }
    }

    // 0x1: viewModel, 0x2: showPager, 0x8: colors, 0x10: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids
            // return false.
            case 6: setColors((AppColors) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            case 11: setShowPager((Boolean) variable); return true;
            default: return false;
        }
    }
}
