/*
 * Shows the soft keyboard for the stored view when run. Mode 0 first requests focus and stops if
 * focus is refused or no input-method service is returned. Any other mode skips both checks and
 * calls showSoftInput with flags 0.
 */
package ui.focus;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class FocusKeyboardRunnable implements Runnable {
    public final int mode;
    public final View view;

    public FocusKeyboardRunnable(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View view = this.view;
                if (view.requestFocus()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                        inputMethodManager.showSoftInput(view, 1);
                        return;
                    }
                    return;
                }
                return;
            default:
                View view2 = this.view;
                ((InputMethodManager) view2.getContext().getSystemService("input_method")).showSoftInput(view2, 0);
                return;
        }
    }
}
