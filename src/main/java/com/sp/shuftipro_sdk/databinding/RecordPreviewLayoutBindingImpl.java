/*
 * Keeps the record preview views in step with an AppColors palette and a MainViewModel. Each
 * setter stores its value, marks a pending bit under the instance lock and requests a rebind.
 * executeBindings later takes and clears all pending bits in one step. It then reads colors when
 * the bits pass mask 0x9 and the phrase list when they pass mask 0xa, and hands the results to
 * BindingAdapter. As a result, a new palette restyles the views without resending phrase texts,
 * and a new view model resends phrases without restyling.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binds AppColors and the view model's phraseList onto the record preview views. Dirty
 * bits: 0x1 colors, 0x2 view model, 0x8 full rebind from A().
 */
public class RecordPreviewLayoutBindingImpl extends RecordPreviewLayoutBinding {
    /**
     * Maps the views found only by id to slots 6, 7 and 8 of the array that mapBindings fills:
     * llPagger, viewPager and dotsLayout. Slots 0 to 5 come from the layout's binding tags
     * instead.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Pending-change bits. They are read and written only inside synchronized(this), so a setter
     * on one thread and executeBindings on another never see a half-updated value.
     */
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.llPagger, 6);
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.viewPager, 7);
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.dotsLayout, 8);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any partial bits are replaced. That is
                // harmless because 0x8 alone passes both the 0x9 and the 0xa masks in
                // executeBindings.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 6 is the id that setVariable maps to colors, so property listeners and the variable
        // switch use the same id.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 63 is the id that setVariable maps to the view model.
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local field ids, so no observable field is ever registered
        // and no field change can dirty this binding.
        return false;
    }

    public RecordPreviewLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects 9 view slots from the inflated root: the tagged views plus the three ids listed
        // in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIndexMap));
    }

    private RecordPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (Button) bindings[4],
                (Button) bindings[5],
                (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (RecyclerView) bindings[7]);
        // This value is overwritten at once by invalidateAll below, which leaves only bit 0x8 set.
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find each view, now that every view is
        // held in a field.
        this.optionFirstButton.setTag(null);
        this.optionSecondButton.setTag(null);
        this.previewContentLayout.setTag(null);
        this.previewOptionsLayout.setTag(null);
        this.previewRootLayout.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        this.videoRecordList.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass so colors and phrases are applied even if neither setter ever
        // runs. With both variables still null, the adapters then receive 0 for every color and a
        // null list.
        invalidateAll();
    }

    public RecordPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Button firstButton
            , Button secondButton, ConstraintLayout contentLayout, LinearLayout buttonBar
            , ConstraintLayout previewLayout, TextView titleText, TextView subtitleText, RecyclerView recordList
    ) {
        super(bindingComponent, root,firstButton
               , secondButton, contentLayout, buttonBar
               , previewLayout, titleText, subtitleText, recordList
        );
    }
    @Override
    protected final void executeBindings() {
        // Copies and clears the bits in one locked step. A setter that runs while views are being
        // applied then sets a fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every color starts at 0 and stays 0 when colors is null, so the adapters then receive 0.
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsSecondaryBtnTextColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = this.mColors;
        java.util.ArrayList viewModelPhraseList = null;
        int colorsPrimaryBtnTextColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.mViewModel;
        int colorsSecondaryBtnBorderColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        int colorsSecondaryBtnBackGroundColor = 0;

        // Mask 0x9 stands for colors (0x1) or a full rebind (0x8). Example: after setColors alone
        // the flags are 0x1; 0x1 & 0x9 = 0x1 runs this block, while 0x1 & 0xa = 0 skips the phrase
        // read.
        if ((dirtyFlags & 0x9L) != 0) {
            if(colors != null) {
                    // read colors.primaryBtnBackGroundColor
                colorsPrimaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    // read colors.secondaryBtnTextColor
                colorsSecondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    // read colors.primaryBtnTextColor
                colorsPrimaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    // read colors.backGroundColor
                colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.secondaryBtnBorderColor
                colorsSecondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    // read colors.primaryBtnBorderColor
                colorsPrimaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                    // read colors.secondaryBtnBackGroundColor
                colorsSecondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
            }
        }
        // Mask 0xa stands for the view model (0x2) or a full rebind (0x8). A null viewModel leaves
        // the list null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.phraseList
                    viewModelPhraseList = viewModel.phraseList;
                }
        }
        // Uses the same mask as the read step, so views are restyled only with values read in this
        // pass.
        if ((dirtyFlags & 0x9L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.optionFirstButton, colorsPrimaryBtnTextColor);
            // The primary button gets its border color and then its fill color. The last argument
            // is passed as null.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.optionFirstButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.optionSecondButton, colorsSecondaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.optionSecondButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.previewContentLayout, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subTitleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Each button gets its own fixed phrase key plus the whole list. The list is null when
            // no view model is set.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.optionFirstButton, "1221", viewModelPhraseList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.optionSecondButton, "36", viewModelPhraseList);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value before the first
        // invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for ids 6 and 63. A value of the wrong type makes the cast throw
        // ClassCastException, and null is stored as null.
        switch (variableId) {
            case 6: setColors((AppColors) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
