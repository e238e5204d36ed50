package com.sp.shuftipro_sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Nothing is bound; k() only clears the bits. The id map matches SliderItemBindingImpl's five
 * entries.
 */
public class SliderItemFullWidthBindingImpl extends SliderItemFullWidthBinding {
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.doc_preview_txt_rl, 1);
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.iv_resultImage, 2);
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.tv_zoomableImage, 3);
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.video_container, 4);
        viewIndexMap.put(com.sp.shuftipro_sdk.LayoutResources.id.sliderVideoPreview, 5);
    }

    /**
     * 0x1 is the only bit ever set. It keeps x() true until the next k().
     */
    @Override
    public final void A() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        L();
    }

    /**
     * Always false, since no field changes are observed.
     */
    @Override
    public final boolean J(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public SliderItemFullWidthBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, rootLayout
        );


    }
    /**
     * With no expressions, a pass only clears the bits.
     */
    @Override
    public final void k() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean x() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
