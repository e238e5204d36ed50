/*
 * Reacts to layout changes according to kind. Kind 0 casts its target to GraphicOverlay. Any other
 * kind treats the target as a CarouselLayoutManager and posts a CarouselLayoutTask with code 24 to
 * the view when the new left, top, right and bottom values (i to i4) differ from the old ones (i5
 * to i8).
 */
package ui.layout;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.sp.shuftipro_sdk.autoML.GraphicOverlay;

import tasks.CarouselLayoutTask;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i9 = GraphicOverlay.P1;
                ((GraphicOverlay) obj).getClass();
                return;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                // Only re-post when the bounds actually changed.
                if ((i == i5 && i2 == i6 && i3 == i7 && i4 == i8) ? false : true) {
                    // This is reached when any edge moved, for example new bounds 0,0,100,50
                    // against old bounds 0,0,100,40. Posting runs the task later on the view's
                    // message queue rather than inside this callback.
                    view.post(new CarouselLayoutTask(24, carouselLayoutManager));
                    return;
                }
                return;
        }
    }
}
