/*
 * Pushes the three variables onto the persistent ID row. Each setter stores its value, ORs its own
 * dirty bit (profile 1, colors 2, view model 4) and requests a rebind; invalidateAll sets bit 8,
 * which every mask includes. executeBindings takes and clears the flags and derives values only
 * for groups whose mask matches. It then applies colors and tints, phrase texts and profile texts,
 * in that order, through BindingAdapter and TextViewBindingAdapter. A null variable yields null
 * strings, a null icon color or zero colors for its group.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

import java.util.ArrayList;

public class PersistentIdItemBindingImpl extends PersistentIdItemBinding {
    public long mDirtyFlags;

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public PersistentIdItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects the eleven tagged views; the constructor below casts them in parameter order,
        // not in index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private PersistentIdItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: index 7 becomes titleFirstIcon, index 1 titleThirdIcon, index 0
        // the root layout and index 3 valueValidFromText.
        this(bindingComponent, root,
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // invalidateAll overwrites this at the end of the constructor, setting 8 so the first pass
        // refreshes every group.
        this.mDirtyFlags = -1L;
        this.titleFirstIcon.setTag(null);
        this.titleSecondIcon.setTag(null);
        this.titleThirdIcon.setTag(null);
        this.valueFullNameText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleSubTitleTextView.setTag(null);
        this.titleDocumentTypeText.setTag(null);
        this.valueSubTitleText.setTag(null);
        this.titleFullNameText.setTag(null);
        this.valueDocumentNumberText.setTag(null);
        this.valueValidFromText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PersistentIdItemBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(dataBindingComponent, view, imageView, imageView2, imageView3, imageView4, constraintLayout, textView, textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of masks 9, 10 and 12, so one invalidation re-runs all three groups.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void setColors(AppColors appColors) {
        this.mColors = appColors;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setProfile(PersistentProfile persistentProfile) {
        this.mProfile = persistentProfile;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 65 is the id that setVariable routes to setProfile; 63 in setViewModel pairs with its
        // case the same way.
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        this.mViewModel = mainViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        Integer iconColor;
        int bodyTextColor;
        int themeColor;
        String dob;
        String fullName;
        String documentNumber;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so setters called during binding
            // mark them for the next pass.
            this.mDirtyFlags = 0L;
        }
        PersistentProfile persistentProfile = this.mProfile;
        AppColors appColors = this.mColors;
        MainViewModel mainViewModel = this.mViewModel;
        // Example: after only setColors the flags are 2. Then 2 & 9 and 2 & 12 are zero and 2 & 10
        // is 2, so only the color block runs and the texts are left as they were.
        long profileChanged = dirtyFlags & 9;
        // When the profile bit is set but the profile is null, all three profile texts are cleared
        // by passing null.
        if (profileChanged == 0 || persistentProfile == null) {
            documentNumber = null;
            dob = null;
            fullName = null;
        } else {
            dob = persistentProfile.getDob();
            fullName = persistentProfile.getFullName();
            documentNumber = persistentProfile.getDocumentNumber();
        }
        long colorsChanged = 10 & dirtyFlags;
        if (colorsChanged == 0 || appColors == null) {
            // When the colors bit is set but no AppColors is held, a null icon color and zero
            // colors are still passed to the adapters.
            iconColor = null;
            bodyTextColor = 0;
            themeColor = 0;
        } else {
            iconColor = appColors.getIconColor();
            themeColor = appColors.getThemeColor();
            bodyTextColor = appColors.getBodyTextColor();
        }
        long viewModelChanged = dirtyFlags & 12;
        // Reads the view model's phraseList field directly; it stays null when the view model is
        // absent, and the adapter receives that null.
        ArrayList phraseList = (viewModelChanged == 0 || mainViewModel == null) ? null : mainViewModel.phraseList;
        if (colorsChanged != 0) {
            BindingAdapter.setCustomIconTint(this.titleFirstIcon, iconColor);
            BindingAdapter.setCustomIconTint(this.titleSecondIcon, iconColor);
            BindingAdapter.setCustomIconTint(this.titleThirdIcon, iconColor);
            BindingAdapter.setCustomTint(this.valueFullNameText, themeColor);
            BindingAdapter.setCustomTextColor(this.titleSubTitleTextView, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.titleDocumentTypeText, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.valueSubTitleText, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.titleFullNameText, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.valueDocumentNumberText, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.valueValidFromText, bodyTextColor);
        }
        if (viewModelChanged != 0) {
            // Each key is passed as it stands, and the same key goes to several views; the adapter
            // resolves each one against phraseList.
            BindingAdapter.setPhraseText(this.titleSubTitleTextView, "3019", phraseList);
            BindingAdapter.setPhraseText(this.titleDocumentTypeText, "3526", phraseList);
            BindingAdapter.setPhraseText(this.valueSubTitleText, "2146", phraseList);
            BindingAdapter.setPhraseText(this.titleFullNameText, "3526", phraseList);
            BindingAdapter.setPhraseText(this.valueDocumentNumberText, "40", phraseList);
            BindingAdapter.setPhraseText(this.valueValidFromText, "3526", phraseList);
        }
        if (profileChanged != 0) {
            // These three views also got phrase calls above; the profile strings are set after
            // those calls.
            TextViewBindingAdapter.setText(this.titleDocumentTypeText, dob);
            TextViewBindingAdapter.setText(this.titleFullNameText, documentNumber);
            TextViewBindingAdapter.setText(this.valueValidFromText, fullName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Each case routes to its setter after a cast, and a value of the wrong type throws
            // ClassCastException; an unknown id returns false, meaning the variable is not part of
            // this layout.
            case 6: setColors((AppColors) variable); return true;
            case 65: setProfile((PersistentProfile) variable); return true;
            case 63: setViewModel((MainViewModel) variable); return true;
            default: return false;
        }
    }
}
