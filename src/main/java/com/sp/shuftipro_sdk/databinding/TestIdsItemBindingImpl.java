package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sp.shuftipro_sdk.LayoutResources;
import com.sp.shuftipro_sdk.adapters.BindingAdapter;
import com.sp.shuftipro_sdk.models.AppColors;

public class TestIdsItemBindingImpl extends TestIdsItemBinding {

    /**
     * Static, so it is filled once per class load and shared by all instances. It holds nine
     * entries keyed by layout id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(LayoutResources.id.iv_id_1, 10);
        sViewsWithIds.put(LayoutResources.id.iv_id_2, 11);
        sViewsWithIds.put(LayoutResources.id.iv_single_id, 12);
        sViewsWithIds.put(LayoutResources.id.iv_single_id2, 13);
        sViewsWithIds.put(LayoutResources.id.fl_single_2, 14);
        sViewsWithIds.put(LayoutResources.id.iv_face, 15);
        sViewsWithIds.put(LayoutResources.id.fl_single_face2, 16);
        sViewsWithIds.put(LayoutResources.id.cl_explore_documentation, 17);
        sViewsWithIds.put(LayoutResources.id.cl_sub_explore_documentation, 18);
    }

    public long mDirtyFlags;

    public TestIdsItemBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout cardFirst, ConstraintLayout cardSecond, ConstraintLayout cardThird, FrameLayout singleIdFrameTwo, ConstraintLayout exploreDocumentation, FrameLayout singleFaceFrame, ImageView faceImage, RoundedImageView idImageOne, RoundedImageView idImageTwo, RoundedImageView singleIdImage, RoundedImageView singleIdImageTwo, ConstraintLayout subExploreDocumentation, TextView labelOne, TextView labelTwo, TextView labelThree, TextView themeText, TextView subTitleText) {
        super(bindingComponent, root, cardFirst, cardSecond, cardThird, singleIdFrameTwo, exploreDocumentation, singleFaceFrame, faceImage, idImageOne, idImageTwo, singleIdImage, singleIdImageTwo, subExploreDocumentation, labelOne, labelTwo, labelThree, themeText, subTitleText);
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void A() {
        synchronized (this) {
            // Assigns 2 instead of ORing it, which drops a pending 0x1. Since 2 & 0x3 is non-zero,
            // the next k() still reapplies every style.
            mDirtyFlags = 2L;
        }
        L();
    }

    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setColors(AppColors Colors) {
        // Stored before the bit is set under the lock, so a k() that sees bit 0x1 also sees this
        // value.
        this.mColors = Colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        e(6);
        L();
    }

    @Override
    public final void k() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bodySubTitleTextColor = 0;
        int strokeColor = 0;
        int bodyBackGroundColor = 0;
        // Read after the flags are cleared. A setColors that lands mid-pass leaves bit 0x1 set for
        // the following pass.
        AppColors colors = mColors;
        int themeColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With colors null, the four ints stay 0, yet they are still bound below.
            if(colors != null) {
                bodyBackGroundColor = colors.getBodyBackGroundColor();
                themeColor = colors.getThemeColor();
                strokeColor = colors.getStrokeColor();
                bodySubTitleTextColor = colors.getBodySubTitleTextColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // cardFirst, cardThird and exploreDocumentation get identical arguments, including the
            // fixed 40.0F. Change them together to keep the cards matching.
            BindingAdapter.setCustomBackGround(this.cardFirst, strokeColor, bodyBackGroundColor, 40.0F);
            BindingAdapter.setCustomBackGround(this.cardThird, strokeColor, bodyBackGroundColor, 40.0F);
            BindingAdapter.setCustomBackGround(this.exploreDocumentation, strokeColor, bodyBackGroundColor, 40.0F);
            BindingAdapter.setCustomTint(this.faceImage, themeColor);
            // Unlike the int colours, colors is passed as-is and may be null here. The adapter has
            // to accept that.
            BindingAdapter.topRightBottomLeftRoundedBackground(this.labelOne, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.labelTwo, colors);
            BindingAdapter.topRightBottomLeftRoundedBackground(this.labelThree, colors);
            // The same themeColor value tints faceImage and colours themeText.
            BindingAdapter.setCustomTextColor(this.themeText, themeColor);
            BindingAdapter.setCustomTextColor(this.subTitleText, bodySubTitleTextColor);
        }
    }
}
