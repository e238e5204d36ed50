/*
 * Declares the binding for the record_preview_layout layout. It holds two option buttons, the
 * content, options and root layouts, title and subtitle texts, a RecyclerView and two extra views
 * looked up by id. It also holds colors and view model variables, whose setters the subclass
 * supplies. Static bind and inflate overloads route to ViewDataBinding with
 * R.layout.record_preview_layout, using the default component unless one is passed.
 */
package com.sp.shuftipro_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public abstract class RecordPreviewLayoutBinding extends ViewDataBinding {

    /**
     * Colors last passed to setColors; null until a value is set.
     */
    public AppColors mColors;

    /**
     * View model last passed to setViewModel; null until a value is set.
     */
    public MainViewModel mViewModel;
    public final Button optionFirstButton;
    public final Button optionSecondButton;
    public final ConstraintLayout previewContentLayout;
    public final LinearLayout previewOptionsLayout;
    public final ConstraintLayout previewRootLayout;
    public final TextView subTitleText;
    public final TextView titleText;

    public abstract void setColors(AppColors appColors);

    public abstract void setViewModel(MainViewModel mainViewModel);

    /**
     * The RecyclerView is the last parameter and is stored in videoRecordList; the other views
     * follow the order of the assignments.
     */
    public RecordPreviewLayoutBinding(DataBindingComponent dataBindingComponent, View view, Button button, Button button2, ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2, RecyclerView recyclerView) {
        // Zero observable fields, so no field-change listener is registered.
        super(dataBindingComponent, view, 0);
        this.optionFirstButton = button;
        this.optionSecondButton = button2;
        this.previewContentLayout = constraintLayout;
        this.previewOptionsLayout = linearLayout;
        this.previewRootLayout = constraintLayout2;
        this.subTitleText = textView;
        this.titleText = textView2;
        this.videoRecordList = recyclerView;
        // findViewById searches the whole tree under view and returns null when the id is absent,
        // so both of these fields may be null and callers should check them before use.
        this.dotsLayout = view.findViewById(R.id.sp_record_dots);
        this.overlayTop = view.findViewById(R.id.sp_record_overlay_top);
    }

    /** One dot per recorded side under the review list. */
    public final LinearLayout dotsLayout;
    /** Covers the top of the review while recording. */
    public final View overlayTop;
    public final RecyclerView videoRecordList;

    public static RecordPreviewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordPreviewLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // obj is handed to ViewDataBinding.bind as the binding component.
        return (RecordPreviewLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.record_preview_layout);
    }

    @NonNull
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (RecordPreviewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.record_preview_layout, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static RecordPreviewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent, so the root is returned detached.
        return (RecordPreviewLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.record_preview_layout, null, false, obj);
    }

    @Nullable
    public AppColors getColors() {
        return mColors;
    }

    @Nullable
    public MainViewModel getViewModel() {
        // Returns the stored view model, or null before setViewModel has been called.
        return mViewModel;
    }
}
