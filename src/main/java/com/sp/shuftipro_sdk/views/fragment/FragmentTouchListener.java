/*
 * Touch listener that forwards touches to AutoCaptureFragment.handleTouch for kind 0 and to
 * VideoRecordFragment.focusOnTouch for any other kind.
 */
package com.sp.shuftipro_sdk.views.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.sp.shuftipro_sdk.base.BaseFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final int kind;

    public final BaseFragment fragment;

    public FragmentTouchListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The handler's result is returned as is; under View.OnTouchListener, true marks the event
        // consumed, so the view's own onTouchEvent does not receive it.
        return switch (kind) {
            case 0 -> ((AutoCaptureFragment) fragment).handleTouch(view, motionEvent);
            default -> ((VideoRecordFragment) fragment).focusOnTouch(view, motionEvent);
        };
    }
}
