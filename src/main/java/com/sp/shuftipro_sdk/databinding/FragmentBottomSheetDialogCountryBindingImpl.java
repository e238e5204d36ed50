/*
 * Applies an AppColors palette to a bottom-sheet country picker: the outer layout's background,
 * the search field's text and border colors, an image's tint and a title's color. setColors and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads each color once and hands it to the
 * BindingAdapter helpers. hasPendingBindings reports whether any bit is still waiting.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.shuftipro_sdk.models.AppColors;

public class FragmentBottomSheetDialogCountryBindingImpl extends FragmentBottomSheetDialogCountryBinding  {

    /**
     * Maps the RecyclerView's layout id to slot 4 of the five-slot bindings array, so mapBindings
     * can place it by id; slots 0 to 3 hold the other views cast in the private constructor.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(com.sp.shuftipro_sdk.R.id.rv_country_list, 4);
    }

    /**
     * Bit 0x1 means colors changed and bit 0x2 means everything must be rebound; the constructor's
     * call to invalidateAll replaces the initial -1 with 0x2.
     */
    public long dirtyFlags = -1L;

    public FragmentBottomSheetDialogCountryBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
    }

    // Receives the views mapped from the layout, indexed as in viewIdIndexes
    private FragmentBottomSheetDialogCountryBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (EditText) bindings[3], (ImageView) bindings[2], (TextView) bindings[1],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[4], bindingComponent);
        // Clears the tag of each bound view once mapping is done; the RecyclerView's tag is left
        // as it is.
        this.constraintLayout.setTag(null);
        this.editText.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies colors even if setColors is never
        // called.
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void setColors(AppColors value) {
        this.mColors = value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 6 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter that runs on another thread
        // during binding sets its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sp.shuftipro_sdk.models.AppColors colors = this.mColors;
        int colorsBackGroundColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsBodySubTitleTextColor = 0;
        int colorsThemeColor = 0;
        int colorsStrokeColor = 0;

        // Mask 0x3 covers both bits: after setColors the flags are 0x1 and 0x1 & 0x3 is nonzero,
        // and after invalidateAll 0x2 & 0x3 is nonzero too. With null colors all five values stay
        // 0 and are still applied below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colors != null) {
                    // read colors.backGroundColor
                    colorsBackGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodySubTitleTextColor
                    colorsBodySubTitleTextColor = colors.getBodySubTitleTextColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // topRoundedBackground also receives the colors object itself, which may be null here.
            com.sp.shuftipro_sdk.adapters.BindingAdapter.topRoundedBackground(this.constraintLayout, colors, colorsBackGroundColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.editText, colorsBodySubTitleTextColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomBackGround(this.editText, colorsStrokeColor, colorsBackGroundColor, null);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTint(this.imageView, colorsThemeColor);
            com.sp.shuftipro_sdk.adapters.BindingAdapter.setCustomTextColor(this.textView, colorsBodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for id 6 throws ClassCastException; any other id returns false
        // so the caller knows this binding has no such variable.
        switch (variableId) {
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
