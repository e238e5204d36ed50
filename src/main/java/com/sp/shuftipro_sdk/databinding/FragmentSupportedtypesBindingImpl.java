/*
 * Turns the two bindable variables of the supported-types screen into view updates through a bit
 * mask of pending changes. Each setter stores its value, ORs in its bit, announces the change and
 * requests a rebind. executeBindings later takes and clears the mask under the object lock and
 * refreshes only the views whose inputs changed. AppColors feeds the root background and the two
 * text colors through BindingAdapter, and the view model's phraseList feeds the title text under a
 * fixed key. The constructor leaves only the rebind-everything bit set, so the first pass touches
 * every view.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class FragmentSupportedtypesBindingImpl extends FragmentSupportedtypesBinding {

    /**
     * The RecyclerView has no bound expression, so it is found by id and placed in slot 3; slots 0
     * to 2 hold the tagged root and the two texts.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_supportedTypes, 3);
    }

    public FragmentSupportedtypesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a 4-slot array from the root, and the private constructor picks views
        // by slot: 0 root layout, 3 list, 1 title, 2 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSupportedtypesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // Marks everything dirty; invalidateAll below then narrows the mask to the
        // rebind-everything bit.
        this.mDirtyFlags = -1L;
        // Clears the placeholder tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.supportedTypesList.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    public FragmentSupportedtypesBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, RecyclerView supportedTypesList, TextView titleText,
            TextView subTitleText) {
        super(bindingComponent, root, rootLayout, supportedTypesList, titleText, subTitleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is part of both masks used in
                // executeBindings (0x5 and 0x6), so this bit alone refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void setMainViewModel(MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 63 is the mainViewModel id that setVariable also dispatches on, so the two must stay in
        // step.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void setAppColors(AppColors AppColors) {
        this.mAppColors = AppColors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the appColors id matched in setVariable.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no inner change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the mask in one locked step, so a setter that runs during this pass
        // sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = mMainViewModel;
        AppColors appColors = mAppColors;
        // 0x5 is the view model bit plus the all bit; for example, a mask of 0x2 after only
        // setAppColors gives 0, which leaves the title's phrase text untouched.
        long mainViewModelDirty = dirtyFlags & 0x5L;
        ArrayList mainViewModelPhraseList = mainViewModelDirty != 0L && mainViewModel != null ? mainViewModel.phraseList : null;
        long appColorsDirty = dirtyFlags & 0x6L;
        int appColorsBackGroundColor;
        int appColorsBodyTitleTextColor;
        int appColorsBodySubTitleTextColor;

        // A null AppColors with its bit set leaves all three colors at 0, and these are still
        // applied below, with the null object itself handed to topRoundedBackground.
        if (appColorsDirty != 0L && appColors != null) {
            appColorsBackGroundColor = appColors.getBackGroundColor();
            appColorsBodyTitleTextColor = appColors.getBodyTitleTextColor();
            appColorsBodySubTitleTextColor = appColors.getBodySubTitleTextColor();
        } else {
            appColorsBackGroundColor = 0;
            appColorsBodyTitleTextColor = 0;
            appColorsBodySubTitleTextColor = 0;
        }
        if (appColorsDirty != 0L) {
            BindingAdapter.topRoundedBackground(this.rootLayout, appColors, appColorsBackGroundColor);
            BindingAdapter.setCustomTextColor(this.titleText, appColorsBodyTitleTextColor);
            BindingAdapter.setCustomTextColor(this.subTitleText, appColorsBodySubTitleTextColor);
        }
        if (mainViewModelDirty != 0L) {
            // Runs after the color step, so on a full pass the title gets its text color first and
            // then its phrase text; a null view model passes a null list.
            BindingAdapter.setPhraseText(this.titleText, "3270", mainViewModelPhraseList);
        }
    }

    /* dirty flags
        0x1L: mainViewModel
        0x2L: appColors
        0x4L: rebind everything
    */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 63: setMainViewModel((MainViewModel) variable); return true;
            case 6: setAppColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
