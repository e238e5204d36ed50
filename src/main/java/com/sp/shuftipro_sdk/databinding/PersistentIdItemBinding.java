/*
 * Declares the binding for the persistent_id_item layout. It holds eleven view references (four
 * ImageViews, one ConstraintLayout and six TextViews) and three variables: colors, profile and
 * view model. The subclass implements the setters for all three. The static bind and inflate
 * overloads route to ViewDataBinding with R.layout.persistent_id_item, passing the default
 * component where none is given.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.models.AppColors;
import com.sp.shuftipro_sdk.models.persistantModel.PersistentProfile;
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

public abstract class PersistentIdItemBinding extends ViewDataBinding {

    /**
     * Colors last passed to setColors; null until a value is set.
     */
    public AppColors mColors;

    /**
     * Profile whose getters feed three text views when the subclass rebinds; null until a value is
     * set.
     */
    public PersistentProfile mProfile;

    /**
     * View model whose phraseList the subclass reads on rebinding; null until a value is set.
     */
    public MainViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final TextView titleDocumentTypeText;
    public final ImageView titleFirstIcon;
    public final TextView titleFullNameText;
    public final ImageView titleSecondIcon;
    public final TextView titleSubTitleTextView;
    public final ImageView titleThirdIcon;
    public final TextView valueDocumentNumberText;
    /**
     * An ImageView, which the subclass tints with the theme color.
     */
    public final ImageView valueFullNameText;
    public final TextView valueSubTitleText;
    public final TextView valueValidFromText;

    public abstract void setColors(AppColors appColors);

    public abstract void setProfile(PersistentProfile persistentProfile);

    public abstract void setViewModel(MainViewModel mainViewModel);

    /**
     * The parameter order differs from the field declaration order: the four image views come
     * first, then the root layout, then the six text views, as the assignments show. Callers must
     * pass views in exactly that order.
     */
    public PersistentIdItemBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ConstraintLayout constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        // Zero observable fields, so no field-change listener is registered.
        super(dataBindingComponent, view, 0);
        this.titleFirstIcon = imageView;
        this.titleSecondIcon = imageView2;
        this.titleThirdIcon = imageView3;
        this.valueFullNameText = imageView4;
        this.rootLayout = constraintLayout;
        this.titleSubTitleTextView = textView;
        this.titleDocumentTypeText = textView2;
        this.valueSubTitleText = textView3;
        this.titleFullNameText = textView4;
        this.valueDocumentNumberText = textView5;
        this.valueValidFromText = textView6;
    }

    public static PersistentIdItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersistentIdItemBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is handed to ViewDataBinding.bind as the binding component.
        return (PersistentIdItemBinding) ViewDataBinding.bind(obj, view, R.layout.persistent_id_item);
    }

    @NonNull
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (PersistentIdItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.persistent_id_item, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static PersistentIdItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so the root is detached and its XML layout parameters are not
        // resolved against a container.
        return (PersistentIdItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.persistent_id_item, null, false, obj);
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public PersistentProfile getProfile() {
        return mProfile;
    }

    @Nullable
    public MainViewModel getViewModel() {
        // Returns the stored view model, or null before setViewModel has been called.
        return mViewModel;
    }
}
