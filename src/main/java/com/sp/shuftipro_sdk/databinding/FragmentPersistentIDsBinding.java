/*
 * Abstract data binding for the fragment_persistent_i_ds layout. It holds the layout's root
 * ConstraintLayout, its RecyclerView and three TextViews as final fields, along with two bindable
 * variables: a MainViewModel and an AppColors. Every static inflate and bind factory hands the
 * same layout id to ViewDataBinding, which returns the binding the runtime maps to that layout. A
 * subclass must implement the setters, while the getters here read the public fields directly.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sp.shuftipro_sdk.viewModels.MainViewModel;

/**
 * Binding for the fragment_persistent_i_ds layout: the list of the persistent ids a user can verify
 * with, under a title, a subtitle and an accent text.
 */
public abstract class FragmentPersistentIDsBinding extends ViewDataBinding {

    /**
     * Null until a setter assigns it. Since the field is public it can also be written directly,
     * and getViewModel simply returns whatever it holds.
     */
    public MainViewModel viewModel;
    public AppColors colors;

    public final ConstraintLayout layout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView accentText;

    public FragmentPersistentIDsBinding(DataBindingComponent dataBindingComponent, View view, ConstraintLayout layout, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView accentText) {
        // The 0 is the local field count, so this base class observes no LiveData or observable
        // fields of its own.
        super(dataBindingComponent, view, 0);
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.accentText = accentText;
    }

    /**
     * Declared abstract, so storing the value and any rebind it triggers are left to the subclass.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setColors(@Nullable AppColors colors);

    @Nullable
    public AppColors getColors() {
        return colors;
    }

    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null unless one has been set,
        // to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and casts the result to this type; when attachToRoot
        // is false, root only supplies layout params.
        return ViewDataBinding.<FragmentPersistentIDsBinding>inflateInternal(inflater, R.layout.fragment_persistent_i_ds, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPersistentIDsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and not attached, so the caller must add the root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentPersistentIDsBinding>inflateInternal(inflater, R.layout.fragment_persistent_i_ds, null, false, component);
    }

    public static FragmentPersistentIDsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPersistentIDsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root of a fragment_persistent_i_ds layout, because
        // the runtime resolves the binding class from that layout id.
        return (FragmentPersistentIDsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_persistent_i_ds);
    }
}
