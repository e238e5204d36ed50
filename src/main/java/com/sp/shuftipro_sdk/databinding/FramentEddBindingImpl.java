/*
 * Implements the edd form binding. mapBindings fills nine slots, the root and tagged views by tag
 * and five more through the id table, and the constructor passes them to the superclass. setColors
 * and setViewModel each set one dirty bit and request a rebind. executeBindings clears the bits,
 * applies button and title colors with a 20.0f corner radius when colors changed, and applies the
 * button phrases when the view model changed. No fields are observed, so a pass comes only from
 * these setters or invalidateAll.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class FramentEddBindingImpl extends FramentEddBinding {

    /**
     * Ids of untagged views mapped to slots 4 to 8; there are no included layouts, so mapBindings
     * receives null for the includes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.eddform, 4);
        sViewsWithIds.put(R.id.ns_questions, 5);
        sViewsWithIds.put(R.id.ll_questions, 6);
        sViewsWithIds.put(R.id.tempView, 7);
        sViewsWithIds.put(R.id.eddBlurrView, 8);
    }

    public FramentEddBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: 0 is the root, 1 to 3 are the tagged title and buttons, and 4 to 8 are the
        // views from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FramentEddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order as passed: slot 8 (id eddBlurrView) becomes formLayout, slot 4 (id eddform)
        // becomes contentLayout, slot 7 (id tempView) becomes blurOverlay, and slot 0, the root,
        // becomes scrollContainer.
        this(bindingComponent, root,
                (Button) bindings[3],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[1],
                (ConstraintLayout) bindings[4],
                (LinearLayout) bindings[6],
                (ConstraintLayout) bindings[0],
                (ScrollView) bindings[5],
                (Button) bindings[2],
                (View) bindings[7]);
        // Set after the superclass constructor returns; invalidateAll below replaces it with 0x10.
        this.mDirtyFlags = -1L;
        // Unlike the other views, primaryButton keeps a tag after construction, the string Next.
        this.primaryButton.setTag("Next");
        this.formLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.questionsLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.questionsScroll.setTag(null);
        this.secondaryButton.setTag(null);
        this.blurOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FramentEddBindingImpl(DataBindingComponent bindingComponent, View root, Button primaryButton, ConstraintLayout formLayout, TextView titleText, ConstraintLayout contentLayout, LinearLayout questionsLayout, ConstraintLayout scrollContainer, ScrollView questionsScroll, Button secondaryButton, View blurOverlay) {
        super(bindingComponent, root, primaryButton, formLayout, titleText, contentLayout, questionsLayout, scrollContainer, questionsScroll, secondaryButton, blurOverlay);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks, 0x11 and 0x12, so the next pass applies colors and phrases
            // together.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the superclass was given zero slots, so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public final void setColors(AppColors appColors) {
        this.appColors = appColors;
        synchronized (this) {
            // Bit 0x1 selects the color group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 selects the phrase group.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so that a change made during the pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors mAppColors = this.appColors;
        MainViewModel viewModel = this.viewModel;

        int primaryBtnBgColor = 0;
        int secondaryBtnTextColor = 0;
        int primaryBtnTextColor = 0;
        int bodyTitleTextColor = 0;
        int secondaryBtnBorderColor = 0;
        int secondaryBtnBgColor = 0;
        int primaryBtnBorderColor = 0;
        ArrayList verification = null;

        // Null colors leave every value at 0, and 0 is then passed to the adapters for text,
        // border and background.
        if ((dirtyFlags & 0x11L) != 0 && mAppColors != null) {
            primaryBtnBgColor = mAppColors.getPrimaryBtnBackGroundColor();
            secondaryBtnTextColor = mAppColors.getSecondaryBtnTextColor();
            primaryBtnTextColor = mAppColors.getPrimaryBtnTextColor();
            bodyTitleTextColor = mAppColors.getBodyTitleTextColor();
            secondaryBtnBorderColor = mAppColors.getSecondaryBtnBorderColor();
            secondaryBtnBgColor = mAppColors.getSecondaryBtnBackGroundColor();
            primaryBtnBorderColor = mAppColors.getPrimaryBtnBorderColor();
        }

        // A null view model leaves the list null, and null goes to both phrase adapters.
        if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
            verification = viewModel.phraseList;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, primaryBtnTextColor);
            // Both buttons get the same 20.0f radius, with border and background colors taken from
            // separate getters.
            BindingAdapter.setCustomBackGround(this.primaryButton, primaryBtnBorderColor, primaryBtnBgColor, 20.0f);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.secondaryButton, secondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.secondaryButton, secondaryBtnBorderColor, secondaryBtnBgColor, 20.0f);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Both buttons take their text from the same phrase list with different string keys.
            BindingAdapter.setPhraseText(this.primaryButton, "46", verification);
            BindingAdapter.setPhraseText(this.secondaryButton, "2408", verification);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false; ids 6 and 63 match the property ids the setters notify.
        switch (variableId) {
            case 6: setColors((AppColors) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
