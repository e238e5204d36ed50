/*
 * Handles the back key for an HCaptchaDialogFragment. On a back press it either hands a
 * CHALLENGE_CLOSED HCaptchaException to the fragment's e3.a and returns that result, or consumes
 * the event.
 */
package app.callback;

import android.view.KeyEvent;
import android.view.View;

import com.stripe.hcaptcha.HCaptchaDialogFragment;
import com.stripe.hcaptcha.HCaptchaError;
import com.stripe.hcaptcha.HCaptchaException;
import com.stripe.hcaptcha.config.HCaptchaConfig;
import com.stripe.hcaptcha.webview.HCaptchaWebViewHelper;

public final class HCaptchaKeyListener implements View.OnKeyListener {

    public final HCaptchaDialogFragment fragment;
    public final HCaptchaConfig config;

    public HCaptchaKeyListener(HCaptchaDialogFragment fragment, HCaptchaConfig config) {
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public final boolean onKey(View _v, int keyCode, KeyEvent event) {
        boolean result = false;
        HCaptchaDialogFragment.Companion companion = HCaptchaDialogFragment.i3;
        // 4 is KEYCODE_BACK and 0 is ACTION_DOWN, so only the press of back is handled; key-up
        // events and other keys return false and pass on.
        if (keyCode == 4 && event.getAction() == 0) {
            if (this.fragment.h3 || this.config.Z) {
                HCaptchaWebViewHelper webViewHelper = this.fragment.e3;
                result = webViewHelper != null
                        ? webViewHelper.a(new HCaptchaException(HCaptchaError.CHALLENGE_CLOSED, null))
                        : false;
            } else {
                // When neither h3 nor Z is set, returning true consumes back without calling e3.
                result = true;
            }
        }
        return result;
    }
}
