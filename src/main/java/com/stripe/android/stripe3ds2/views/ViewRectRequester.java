/*
 * Runnable that asks the given view's parents to scroll so that the view's hit rectangle is shown
 * on screen.
 */
package com.stripe.android.stripe3ds2.views;

import android.graphics.Rect;
import android.view.View;

public final class ViewRectRequester implements Runnable {
    public final View view;

    public ViewRectRequester(View view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = InformationZoneView.Y1;
        View view = this.view;
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // getHitRect overwrites the width-and-height rectangle with the view's hit rectangle.
        // Passing false to the next call means the scroll does not have to be immediate.
        view.getHitRect(rect);
        view.requestRectangleOnScreen(rect, false);
    }
}
