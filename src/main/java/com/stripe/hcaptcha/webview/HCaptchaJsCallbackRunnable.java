/*
 * Runnable that forwards a call to the object held in the JavaScript interface's Y field: variant
 * 0 calls its B method, and any other variant calls L.
 */
package com.stripe.hcaptcha.webview;

public final class HCaptchaJsCallbackRunnable implements Runnable {
    public final int variant;
    public final HCaptchaJSInterface jsInterface;

    public HCaptchaJsCallbackRunnable(HCaptchaJSInterface hCaptchaJSInterface, int i) {
        this.variant = i;
        this.jsInterface = hCaptchaJSInterface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Y is read when run executes, not at construction, so the call goes to whatever object
        // the interface holds at that moment.
        switch (this.variant) {
            case 0:
                this.jsInterface.Y.B();
                return;
            default:
                this.jsInterface.Y.L();
                return;
        }
    }
}
