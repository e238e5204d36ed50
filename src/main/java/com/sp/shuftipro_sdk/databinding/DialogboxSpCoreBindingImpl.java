/*
 * Applies an AppColors palette to the dialog views declared in DialogboxSpCoreBinding. setColors
 * stores the palette, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2
 * for a full pass. executeBindings takes and clears these bits under the lock. When either bit is
 * set, it reads nine colors and pushes text colors and rounded backgrounds onto the buttons, texts
 * and container.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class DialogboxSpCoreBindingImpl extends DialogboxSpCoreBinding {

    /**
     * Lists views located by id rather than by binding tag: the close icon goes in slot 5 of the
     * six-slot array, which is why cancelButton is the only view whose tag is not cleared below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCrossIcon, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2, and
     * every later access is inside synchronized (this).
     */
    public long mDirtyFlags = -1L;

    public DialogboxSpCoreBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogboxSpCoreBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 alone is enough, because every update in
                // executeBindings is guarded by mask 0x3.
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
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        synchronized(this) {
            // Bit 0x1 together with 0x2 forms mask 0x3, so a new palette reruns the whole binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies then clears the flags under the lock; a setColors call that races with this pass
        // leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = mColors;
        // With a null colors object these zeros are what gets applied to every view.
        int primaryBtnBackGroundColor = 0;
        int secondaryBtnTextColor = 0;
        int primaryBtnTextColor = 0;
        int backGroundColor = 0;
        int bodyTitleTextColor = 0;
        int bodyTextColor = 0;
        int secondaryBtnBorderColor = 0;
        int secondaryBtnBackGroundColor = 0;
        int primaryBtnBorderColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (colors != null) {
                    // read colors.primaryBtnBackGroundColor
                    primaryBtnBackGroundColor = colors.getPrimaryBtnBackGroundColor();
                    // read colors.secondaryBtnTextColor
                    secondaryBtnTextColor = colors.getSecondaryBtnTextColor();
                    // read colors.primaryBtnTextColor
                    primaryBtnTextColor = colors.getPrimaryBtnTextColor();
                    // read colors.backGroundColor
                    backGroundColor = colors.getBackGroundColor();
                    // read colors.bodyTitleTextColor
                    bodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.bodyTextColor
                    bodyTextColor = colors.getBodyTextColor();
                    // read colors.secondaryBtnBorderColor
                    secondaryBtnBorderColor = colors.getSecondaryBtnBorderColor();
                    // read colors.secondaryBtnBackGroundColor
                    secondaryBtnBackGroundColor = colors.getSecondaryBtnBackGroundColor();
                    // read colors.primaryBtnBorderColor
                    primaryBtnBorderColor = colors.getPrimaryBtnBorderColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapter.setCustomTextColor(this.primaryButton, primaryBtnTextColor);
            // The buttons pass null as the radius, while the container below uses 20F and its
            // background color as both border and fill, so its border matches its fill.
            BindingAdapter.setCustomBackGround(this.primaryButton, primaryBtnBorderColor, primaryBtnBackGroundColor, null);
            BindingAdapter.setCustomTextColor(this.secondaryButton, secondaryBtnTextColor);
            BindingAdapter.setCustomBackGround(this.secondaryButton, secondaryBtnBorderColor, secondaryBtnBackGroundColor, null);
            BindingAdapter.setCustomBackGround(this.container, backGroundColor, backGroundColor, 20.0F);
            BindingAdapter.setCustomTextColor(this.bodyText, bodyTextColor);
            BindingAdapter.setCustomTextColor(this.titleText, bodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only variable id 6, the id setColors reports, is accepted; any other id returns
            // false.
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
