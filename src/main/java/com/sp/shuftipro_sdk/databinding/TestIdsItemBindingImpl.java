/*
 * Maps a nineteen-slot view array onto the seventeen fields of TestIdsItemBinding, then
 * invalidates. setColors sets dirty bit 0x1 and invalidateAll sets bit 0x2, both under a lock on
 * this. executeBindings takes and clears the bits and, if either is set, reads four colors from
 * mColors and applies them. Three containers get a stroke color, a fill color and 40.0F; the three
 * labels get the whole AppColors object; the face image and two texts get single colors.
 */
package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.R;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class TestIdsItemBindingImpl extends TestIdsItemBinding {

    /**
     * Nine view ids mapped to array slots 10 through 18, which mapBindings fills by finding each
     * id in the view tree.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_id_1, 10);
        sViewsWithIds.put(R.id.iv_id_2, 11);
        sViewsWithIds.put(R.id.iv_single_id, 12);
        sViewsWithIds.put(R.id.iv_single_id2, 13);
        sViewsWithIds.put(R.id.fl_single_2, 14);
        sViewsWithIds.put(R.id.iv_face, 15);
        sViewsWithIds.put(R.id.fl_single_face2, 16);
        sViewsWithIds.put(R.id.cl_explore_documentation, 17);
        sViewsWithIds.put(R.id.cl_sub_explore_documentation, 18);
    }

    public long mDirtyFlags;

    public TestIdsItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nineteen slots, indexes 0 to 18, enough for the highest index, 18, set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private TestIdsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each field receives the slot its cast names: cardFirst slot 1, faceImage 9,
        // subExploreDocumentation 0, themeText 8, and idImageTwo 10, which is the slot
        // sViewsWithIds gives R.id.iv_id_1. Trace the slot, not the field name, to find the view
        // in the layout.
        this(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[14],
                (ConstraintLayout) bindings[5],
                (FrameLayout) bindings[16],
                (ImageView) bindings[9],
                (RoundedImageView) bindings[15],
                (RoundedImageView) bindings[10],
                (RoundedImageView) bindings[11],
                (RoundedImageView) bindings[12],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[7]);
        // invalidateAll below overwrites this with 2 and also requests the first rebind.
        this.mDirtyFlags = -1L;
        this.cardFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.cardThird.setTag(null);
        this.singleIdFrameTwo.setTag(null);
        this.exploreDocumentation.setTag(null);
        this.singleFaceFrame.setTag(null);
        this.faceImage.setTag(null);
        this.idImageOne.setTag(null);
        this.idImageTwo.setTag(null);
        this.singleIdImage.setTag(null);
        this.singleIdImageTwo.setTag(null);
        this.subExploreDocumentation.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.themeText.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TestIdsItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout cardFirst, ConstraintLayout cardSecond, ConstraintLayout cardThird, FrameLayout singleIdFrameTwo, ConstraintLayout exploreDocumentation, FrameLayout singleFaceFrame, ImageView faceImage, RoundedImageView idImageOne, RoundedImageView idImageTwo, RoundedImageView singleIdImage, RoundedImageView singleIdImageTwo, ConstraintLayout subExploreDocumentation, TextView labelOne, TextView labelTwo, TextView labelThree, TextView themeText, TextView subTitleText) {
        super(bindingComponent, root, cardFirst, cardSecond, cardThird, singleIdFrameTwo, exploreDocumentation, singleFaceFrame, faceImage, idImageOne, idImageTwo, singleIdImage, singleIdImageTwo, subExploreDocumentation, labelOne, labelTwo, labelThree, themeText, subTitleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        this.mColors = Colors;
        // OR-ing in 0x1 under the lock keeps any pending 0x2 set.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 matches the id that setVariable hands to setColors.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {

        long dirtyFlags;
        // The snapshot and the clear are one locked step, so a setColors arriving mid-binding sets
        // its bit again and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bodySubTitleTextColor = 0;
        int strokeColor = 0;
        int bodyBackGroundColor = 0;
        // Read once into a local, so every adapter call below sees the same object even if
        // setColors runs meanwhile.
        AppColors colors = mColors;
        int themeColor = 0;

        // Null colors leave all four ints at 0, but the labels still receive the null object
        // itself.
        if ((dirtyFlags & 0x3L) != 0) {
            if(colors != null) {
                bodyBackGroundColor = colors.getBodyBackGroundColor();
                themeColor = colors.getThemeColor();
                strokeColor = colors.getStrokeColor();
                bodySubTitleTextColor = colors.getBodySubTitleTextColor();
            }
        }
        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so all nine calls below run.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each card takes strokeColor, then bodyBackGroundColor, then 40.0F. cardSecond,
            // singleIdFrameTwo and singleFaceFrame are not styled here.
            BindingAdapter.setCustomBackGround(this.cardFirst, strokeColor, bodyBackGroundColor, 40.0F);
            BindingAdapter.setCustomBackGround(this.cardThird, strokeColor, bodyBackGroundColor, 40.0F);
            BindingAdapter.setCustomBackGround(this.exploreDocumentation, strokeColor, bodyBackGroundColor, 40.0F);
            BindingAdapter.setCustomTint(this.faceImage, themeColor);
            // These three calls take the AppColors reference directly, so any null handling is up
            // to BindingAdapter.
            BindingAdapter.topRightBottomLeftRoundedBackground(this.labelOne, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.labelTwo, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.labelThree, colors);
            // themeText uses themeColor, the same value that tints faceImage.
            BindingAdapter.setCustomTextColor(this.themeText, themeColor);
            BindingAdapter.setCustomTextColor(this.subTitleText, bodySubTitleTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 6 is cast to AppColors and passed to setColors. Other ids return false and change
            // nothing.
            case 6: setColors((AppColors) variable); return true;
            default: return false;
        }
    }
}
