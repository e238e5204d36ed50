/*
 * Styles and fills the help dialog's views from an AppColors palette and the view model's
 * phraseList. setColors sets bit 0x1, setViewModel sets bit 0x2 and invalidateAll sets bit 0x4,
 * each under the instance lock and followed by a rebind request. executeBindings takes and clears
 * the bits. It reads colors when 0x1 or 0x4 is set and the phrase list when 0x2 or 0x4 is set,
 * then hands the values to BindingAdapter. A new palette therefore does not resend phrase texts,
 * and a new view model does not recolor.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public class SpDialogHelpBindingImpl extends SpDialogHelpBinding {
    /**
     * rg1 is the only view found by id, and it goes into slot 7. The other seven come from binding
     * tags.
     */
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.sp.shuftipro_sdk.R.id.rg1, 7);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any partial bits with 0x4, which passes both the 0x5 and the 0x6 masks.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // 6 is the colors id that setVariable also uses.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // 63 is the view model id that setVariable also uses.
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    public SpDialogHelpBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses 8 slots: tagged views at 0 to 6 plus rg1 at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexMap));
    }

    private SpDialogHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the action button is slot 6, the container slot
        // 0 and the icon slot 1.
        this(bindingComponent, root,
                (Button) bindings[6],
                (TextView) bindings[5],
                (EditText) bindings[4],
                (ImageView) bindings[1],
                (RadioGroup) bindings[7],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // This value is overwritten by 0x4 in invalidateAll below.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.inputField.setTag(null);
        this.iconImage.setTag(null);
        this.radioGroup.setTag(null);
        this.dialogContainer.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    public SpDialogHelpBindingImpl(DataBindingComponent bindingComponent, View root, Button actionButton
            , TextView subtitleText, EditText inputField, ImageView iconImage
            , RadioGroup radioGroup, ConstraintLayout dialogContainer, TextView messageText
            , TextView titleText
    ) {
        super(bindingComponent, root, actionButton
                , subtitleText, inputField, iconImage
                , radioGroup, dialogContainer, messageText
                , titleText

        );


    }
    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Colors default to 0 and stay 0 when colors is null.
        int colorsBackGroundColor = 0;
        com.sp.shuftipro_sdk.models.AppColors colors = this.mColors;
        java.util.ArrayList viewModelPhraseList = null;
        int colorsBodyTitleTextColor = 0;
        int colorsThemeColor = 0;
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.mViewModel;
        int colorsBodySubTitleTextColor = 0;
        int colorsButtonTextColor = 0;

        // Example: setViewModel alone leaves the flags at 0x2. Then 0x2 & 0x5 = 0 skips the color
        // read, while 0x2 & 0x6 = 0x2 reads the list.
        if ((dirtyFlags & 0x5L) != 0) {
            if(colors != null) {
                    // read colors.backGroundColor
                colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.themeColor
                colorsThemeColor = colors.getThemeColor();
                    // read colors.bodySubTitleTextColor
                colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.buttonTextColor
                colorsButtonTextColor = colors.getButtonTextColor();
            }
        }
        // A null view model leaves the list null for the phrase calls.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phraseList
                    viewModelPhraseList = viewModel.phraseList;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.actionButton, colorsButtonTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodySubTitleTextColor);
            // The input field shares the subtitle color with subtitleText and messageText.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.inputField, colorsBodySubTitleTextColor);
            // The icon is tinted with the theme color rather than a text color.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.iconImage, colorsThemeColor);
            // Border and fill both use the background color, with 40.0f as the last argument.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.dialogContainer, colorsBackGroundColor, colorsBackGroundColor, 40.0f);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.messageText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Four views get fixed phrase keys plus the whole list. subtitleText, iconImage and
            // radioGroup get none here.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.actionButton, "93", viewModelPhraseList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.inputField, "3353", viewModelPhraseList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.messageText, "3351", viewModelPhraseList);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "3350", viewModelPhraseList);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value set during construction.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts ids 6 and 63 only. A value of the wrong type throws ClassCastException, and any
        // other id returns false.
        switch (variableId) {
            case 6: setColors((AppColors) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
