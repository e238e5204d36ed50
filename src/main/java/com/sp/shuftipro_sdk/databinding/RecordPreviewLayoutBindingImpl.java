package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binds AppColors and the view model's remainingServices onto the record preview views. Dirty
 * bits: 0x1 colors, 0x2 view model, 0x8 full rebind from A().
 */
public class RecordPreviewLayoutBindingImpl extends RecordPreviewLayoutBinding {
    /**
     * Keys are layout ids. None of these three views is touched by k().
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.llPagger, 6);
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.viewPager, 7);
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.dotsLayout, 8);
    }

    /**
     * Assigns rather than ORs. 0x8 alone passes both the 0x9 and 0xa checks in k(), so any pending
     * bits are still covered.
     */
    @Override
    public final void A() {
        synchronized(this) {
                this.dirtyFlags = 0x8L;
        }
        L();
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        // The field is written before the lock, so a k() that later sees this bit also sees the
        // new colors.
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        e(6);
        L();
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        e(63);
        L();
    }

    /**
     * Always false, so a change inside the colors or view model object never marks this binding
     * dirty. Only the setters and A() do.
     */
    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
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
    /**
     * Bits are read and cleared under the lock, then applied outside it. A setter running
     * meanwhile sets its bit again, so the next pass picks it up.
     */
    @Override
    public final void k() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With null colors these zeros are what the adapters receive.
        int colorsPrimaryBtnBackGroundColor = 0;
        int colorsSecondaryBtnTextColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = this.mColors;
        java.util.ArrayList viewModelRemainingServices = null;
        int colorsPrimaryBtnTextColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.mViewModel;
        int colorsSecondaryBtnBorderColor = 0;
        int colorsPrimaryBtnBorderColor = 0;
        int colorsSecondaryBtnBackGroundColor = 0;

        // 0x9 is the colors bit 0x1 or the full-rebind bit 0x8. For example, flags 0x2 skip this
        // block and 0x8 enter it.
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
        // 0xa is the view-model bit 0x2 or 0x8. A null view model leaves the list null, and that
        // null is still passed on.
        if ((dirtyFlags & 0xaL) != 0) {



                if (viewModel != null) {
                    // read viewModel.remainingServices
                    viewModelRemainingServices = viewModel.remainingServices;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.firstButton, colorsPrimaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.firstButton, colorsPrimaryBtnBorderColor, colorsPrimaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.secondButton, colorsSecondaryBtnTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.secondButton, colorsSecondaryBtnBorderColor, colorsSecondaryBtnBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setBackgroundColor(this.contentLayout, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.firstButton, "1221", viewModelRemainingServices);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.secondButton, "36", viewModelRemainingServices);
        }
    }
    /**
     * True while any bit is pending. Only k() clears it.
     */
    @Override
    public final boolean x() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
