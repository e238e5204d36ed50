package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.LayoutResources;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

/**
 * Dirty bits: 0x1 colors, 0x2 view model, 0x10 full refresh. mDirtyFlags starts at 0, so nothing
 * is pending until A() or a setter runs.
 */
public class FramentEddBindingImpl extends FramentEddBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // These ids map to slots 4 to 8.
        sViewsWithIds.put(LayoutResources.id.eddform, 4);
        sViewsWithIds.put(LayoutResources.id.ns_questions, 5);
        sViewsWithIds.put(LayoutResources.id.ll_questions, 6);
        sViewsWithIds.put(LayoutResources.id.tempView, 7);
        sViewsWithIds.put(LayoutResources.id.eddBlurrView, 8);
    }

    public FramentEddBindingImpl(DataBindingComponent bindingComponent, View root, Button primaryButton, ConstraintLayout formLayout, TextView titleText, ConstraintLayout contentLayout, LinearLayout questionsLayout, ConstraintLayout scrollContainer, ScrollView questionsScroll, Button secondaryButton, View blurOverlay) {
        super(bindingComponent, root, primaryButton, formLayout, titleText, contentLayout, questionsLayout, scrollContainer, questionsScroll, secondaryButton, blurOverlay);
    }

    @Override
    public final void A() {
        synchronized (this) {
            // 0x10 lies in both masks, 0x11 and 0x12, so the next k() reapplies colors and text.
            mDirtyFlags = 0x10L;
        }
        L();
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setColors(AppColors appColors) {
        // The field is written before its dirty bit, so k() never sees the bit without the new
        // value.
        this.appColors = appColors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        e(6);
        L();
    }

    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        e(63);
        L();
    }

    @Override
    public final void k() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called during this pass sets bits for
        // the next pass instead of being lost.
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

        // With null colors, all seven values stay 0 and are still applied in the block below.
        if ((dirtyFlags & 0x11L) != 0 && mAppColors != null) {
            primaryBtnBgColor = mAppColors.getPrimaryBtnBackGroundColor();
            secondaryBtnTextColor = mAppColors.getSecondaryBtnTextColor();
            primaryBtnTextColor = mAppColors.getPrimaryBtnTextColor();
            bodyTitleTextColor = mAppColors.getBodyTitleTextColor();
            secondaryBtnBorderColor = mAppColors.getSecondaryBtnBorderColor();
            secondaryBtnBgColor = mAppColors.getSecondaryBtnBackGroundColor();
            primaryBtnBorderColor = mAppColors.getPrimaryBtnBorderColor();
        }

        // With a null view model, verification stays null and is still passed to setPhraseText.
        if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
            verification = viewModel.remainingServices;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, primaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.primaryButton, primaryBtnBorderColor, primaryBtnBgColor, 20.0f);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.secondaryButton, secondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.secondaryButton, secondaryBtnBorderColor, secondaryBtnBgColor, 20.0f);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapter.setPhraseText(this.primaryButton, "46", verification);
            BindingAdapter.setPhraseText(this.secondaryButton, "2408", verification);
        }
    }
}
