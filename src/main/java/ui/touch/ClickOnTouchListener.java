/*
 * Turns each ACTION_DOWN touch into a performClick call and consumes it, while every other action
 * passes through unconsumed.
 */
package ui.touch;

import android.view.MotionEvent;
import android.view.View;

import com.reactnativestripesdk.pushprovisioning.AddToWalletButtonView;

public final class ClickOnTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = AddToWalletButtonView.Z1;
        if (motionEvent.getAction() != 0) {
            return false;
        }
        view.performClick();
        return true;
    }
}
