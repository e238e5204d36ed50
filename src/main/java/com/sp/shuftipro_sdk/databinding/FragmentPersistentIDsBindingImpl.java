/*
 * Binds a five-view screen to a MainViewModel and an AppColors palette: a root ConstraintLayout, a
 * RecyclerView and three TextViews. Each setter stores its variable, sets that variable's bit in
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock. It then reapplies only the sections whose bits are set: colours on the list and
 * the three texts, and phrase text on titleText. invalidateAll marks both sections, so the first
 * pass applies everything.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPersistentIDsBindingImpl extends FragmentPersistentIDsBinding  {

    /**
     * Bits of pending work: 0x1 means viewModel changed, 0x2 means colors changed and 0x4 means
     * full invalidation. Every method that reads or writes it holds synchronized(this).
     */
    public long dirtyFlags;
    public FragmentPersistentIDsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects the layout's five views into an array by index, and the private
        // constructor casts them into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentPersistentIDsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order matters: 0 is the root layout, 1 and 2 are title and subtitle, 3 is the
        // list and 4 is the accent text. A layout that reorders them breaks these casts.
        this(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.layout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.accentText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with both sections marked dirty.
        invalidateAll();
    }

    public FragmentPersistentIDsBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, androidx.recyclerview.widget.RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView accentText) {
        super(bindingComponent, root, layout, recyclerView, titleText, subtitleText, accentText);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 4 alone is enough: both masks tested in
                // executeBindings, 0x5 and 0x6, include it.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter call or invalidation has not yet been applied by
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(com.sp.shuftipro_sdk.viewModels.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 63 is the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(63);
        requestRebind();
    }
    @Override
    public final void setColors(com.sp.shuftipro_sdk.models.AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a rebind comes only from the setters and
        // invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock. A setter called while bindings run then
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.viewModels.MainViewModel viewModel = this.viewModel;
        com.sp.shuftipro_sdk.models.AppColors colors = this.colors;
        java.util.ArrayList viewModelPhraseList = null;
        int colorsStrokeColor = 0;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;

        // Example: after only setColors the flags are 0x2. 0x2 & 0x5 is 0, so the phrase list is
        // neither read nor reapplied, while 0x2 & 0x6 is 2, so the colour block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phraseList
                    viewModelPhraseList = viewModel.phraseList;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // When colors is null, all five colour values stay 0 and are still passed to the
                // adapters below.
                if (colors != null) {
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.BackGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.recyclerView, colorsStrokeColor, colorsBackGroundColor, 10.0F);
            // titleText gets its colour here and its phrase text in the later block, and both
            // blocks run after invalidateAll.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.subtitleText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.accentText, colorsThemeColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // viewModelPhraseList is still null when viewModel is null, and that null is passed on
            // to setPhraseText.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setPhraseText(this.titleText, "3526", viewModelPhraseList);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Returns true only for the two ids this binding owns. A value of the wrong type for a
            // known id throws ClassCastException at the cast.
            case 63: setViewModel((com.sp.shuftipro_sdk.viewModels.MainViewModel) variable); return true;
            case 6: setColors((com.sp.shuftipro_sdk.models.AppColors) variable); return true;
            default: return false;
        }
    }
}
