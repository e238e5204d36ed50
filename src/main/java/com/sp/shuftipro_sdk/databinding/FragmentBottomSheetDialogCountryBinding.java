/*
 * Declares the binding for the country bottom-sheet layout: it holds the sheet's five views as
 * final fields plus an optional AppColors value, and leaves setColors to a concrete subclass. Its
 * static inflate and bind helpers resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_bottom_sheet_dialog_country. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The getters at the end expose the
 * same view fields under other names.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;

public abstract class FragmentBottomSheetDialogCountryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    /**
     * Backs getColors; nothing in this class assigns it, so it stays null until a subclass sets
     * it.
     */
    @Nullable
    public AppColors mColors;

    public FragmentBottomSheetDialogCountryBinding(View view, EditText editText, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView, DataBindingComponent component) {
        // The 0 tells the base class that this binding observes no local fields.
        super(component, view, 0);
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates the sheet layout under parent, attaching it only when attachToParent is true,
        // and returns the binding created for it.
        return (FragmentBottomSheetDialogCountryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_country, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomSheetDialogCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view is not attached to any container.
        return (FragmentBottomSheetDialogCountryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog_country, null, false, component);
    }

    public static FragmentBottomSheetDialogCountryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomSheetDialogCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentBottomSheetDialogCountryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bottom_sheet_dialog_country);
    }

    public abstract void setColors(@Nullable AppColors colors);

    @Nullable
    public AppColors getColors() {
        // Returns null when no colours have been stored.
        return mColors;
    }

    // The names the phone screen uses for the sheet's views
    @NonNull
    public TextView getTitleText() { return textView; }

    /**
     * Each getter returns the matching final field, so both names refer to the same view instance.
     */
    @NonNull
    public EditText getSearchEditText() { return editText; }

    @NonNull
    public ImageView getIvCrossBtn() { return imageView; }

    @NonNull
    public RecyclerView getCountryList() { return recyclerView; }
}
