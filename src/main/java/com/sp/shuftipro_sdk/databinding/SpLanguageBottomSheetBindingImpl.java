/*
 * Colors the language bottom sheet's search field, search icon, container and header title from a
 * single AppColors variable. setAppColors sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears mDirtyFlags under the lock, reads six colors, and hands them to BindingAdapter.
 * The result list is located by id and gets no bindings here.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class SpLanguageBottomSheetBindingImpl extends SpLanguageBottomSheetBinding {

    /**
     * Lets mapBindings find views by id: the recycler view rv_language_list goes into slot 4,
     * which becomes searchResultsList.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty bits: 0x1 app colors, 0x2 full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.rv_language_list, 4);
    }

    public SpLanguageBottomSheetBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: four views in slots 0 to 3, plus the list mapped by id in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SpLanguageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the search field, 2 the icon, 1 the
        // header title, 0 the container and 4 the list.
        this(root, (EditText) bindings[3], (ImageView) bindings[2], (TextView) bindings[1],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], bindingComponent);
        this.mDirtyFlags = -1L;
        // Only the four views taken from slots 0 to 3 have their tags cleared. The list, found by
        // id, is left as it is.
        this.inputForSearch.setTag(null);
        this.searchIcon.setTag(null);
        this.mainContentLayout.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SpLanguageBottomSheetBindingImpl(View root, EditText inputForSearch, ImageView searchIcon,
            TextView headerTitle, ConstraintLayout mainContentLayout, RecyclerView searchResultsList,
            DataBindingComponent bindingComponent) {
        super(root, inputForSearch, searchIcon, headerTitle, mainContentLayout, searchResultsList, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the first pass applies every color.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void setAppColors(AppColors appColors) {
        this.mAppColors = appColors;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a concurrent setAppColors either falls in
            // this pass or is left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors appColors = mAppColors;
        int appColorsThemeColor = 0;
        int appColorsBodySubTitleTextColor = 0;
        int appColorsStrokeColor = 0;
        int appColorsBodyTitleTextColor = 0;
        int appColorsBodyBackGroundColor = 0;
        int appColorsBackGroundColor = 0;

        // With a null appColors, all six colors stay 0 and are still applied.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appColors != null) {
                    // read appColors.strokeColor
                    appColorsStrokeColor = appColors.getStrokeColor();
                    // read appColors.bodyBackGroundColor
                    appColorsBodyBackGroundColor = appColors.getBodyBackGroundColor();
                    // read appColors.backGroundColor
                    appColorsBackGroundColor = appColors.getBackGroundColor();
                    // read appColors.bodyTitleTextColor
                    appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
                    // read appColors.bodySubTitleTextColor
                    appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
                    // read appColors.themeColor
                    appColorsThemeColor = appColors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomTextColor(this.inputForSearch, appColorsBodySubTitleTextColor);
            // The search field's background gets the stroke color and the body background color,
            // with null as the last argument.
            BindingAdapter.setCustomBackGround(this.inputForSearch, appColorsStrokeColor, appColorsBodyBackGroundColor, null);
            BindingAdapter.setCustomTint(this.searchIcon, appColorsThemeColor);
            // Gets the whole AppColors object, possibly null, along with the background color
            // already read from it.
            BindingAdapter.topRoundedBackground(this.mainContentLayout, appColors, appColorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.headerTitle, appColorsBodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 6 matches the id setAppColors passes to notifyPropertyChanged; any other id
            // returns false.
            case 6: setAppColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
