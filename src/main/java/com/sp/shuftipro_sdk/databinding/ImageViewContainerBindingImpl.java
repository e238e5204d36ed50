/*
 * Implements the image container binding around a dirty-flag word. setColors records a change bit
 * and requests a rebind, and invalidateAll requests a full one. executeBindings later consumes the
 * flags, reads four colors from AppColors and pushes them through BindingAdapter onto the tinted
 * image, the container background and the title text. The setters, hasPendingBindings and
 * executeBindings touch the flag word inside synchronized blocks, so a setter racing with a rebind
 * leaves its bit for the next pass.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class ImageViewContainerBindingImpl extends ImageViewContainerBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x2: colors changed, 0x4: full rebind requested
    public long mDirtyFlags;
    static {
        // Views found by id land at these slots of the array mapBindings returns; the private
        // constructor's casts depend on the same slot numbers, so changing one side requires
        // changing the other.
        sViewsWithIds.put(R.id.fl_retry_image, 3);
        sViewsWithIds.put(R.id.imageIdTemp, 4);
        sViewsWithIds.put(R.id.imageId, 5);
    }

    public ImageViewContainerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ImageViewContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
                (RoundedImageView) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (LinearLayout) bindings[0],
                (TextView) bindings[2]);
        // -1 sets every bit so the binding starts dirty; invalidateAll just below then narrows it
        // to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.roundedImage.setTag(null);
        this.imageView.setTag(null);
        this.tintedImage.setTag(null);
        this.container.setTag(null);
        // Clearing the tags that mapBindings used to locate these views leaves the tag slot free
        // for other code.
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so colors is applied once even while still null.
        invalidateAll();
    }

    public ImageViewContainerBindingImpl(DataBindingComponent bindingComponent, View root,
            RoundedImageView roundedImage, ImageView imageView, ImageView tintedImage,
            LinearLayout container, TextView titleText) {
        super(bindingComponent, root, roundedImage, imageView, tintedImage, container, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit already covers everything the
                // colors bit would, since executeBindings tests both with the same mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.colors = Colors;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the same variable id setVariable dispatches on, so listeners see the colors change
        // under that id.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the base constructor passed a count of zero), so
        // there is no field change to handle.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setColors arriving mid-pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppColors colors = this.colors;
        int colorsStrokeColor = 0;
        int colorsBodyTitleTextColor = 0;
        int colorsCardBackgroundColor = 0;
        int colorsThemeColor = 0;

        // Mask 0x6 covers both the colors bit and the full-rebind bit; after setColors alone the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the colors are read.
        if ((dirtyFlags & 0x6L) != 0) {
                // With null colors the four locals stay 0, and 0 as an ARGB color int is fully
                // transparent, so the views are reset rather than skipped.
                if (colors != null) {
                    // read colors.strokeColor
                    colorsStrokeColor = colors.getStrokeColor();
                    // read colors.bodyTitleTextColor
                    colorsBodyTitleTextColor = colors.getBodyTitleTextColor();
                    // read colors.cardBackgroundColor
                    colorsCardBackgroundColor = colors.getCardBackgroundColor();
                    // read colors.themeColor
                    colorsThemeColor = colors.getThemeColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only these three views receive values; roundedImage and imageView keep whatever the
            // layout gave them.
            BindingAdapter.setCustomTint(this.tintedImage, colorsThemeColor);
            BindingAdapter.setCustomBackGround(this.container, colorsStrokeColor, colorsCardBackgroundColor, 15f);
            BindingAdapter.setCustomTextColor(this.titleText, colorsBodyTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // A non-AppColors argument makes the cast throw ClassCastException; null passes
            // through and is applied as transparent colors.
            case 6: setColors((AppColors) variable); return true;
            // Returning false tells the caller this binding has no variable with that id.
            default: return false;
        }
    }
}
