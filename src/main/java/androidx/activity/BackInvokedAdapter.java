/*
 * Adapts a Kotlin no-argument function to the platform back-invoked callback: each onBackInvoked
 * call invokes the stored function and ignores its return value.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final Function0 callback;

    public BackInvokedAdapter(Function0 callback) {
        this.callback = callback;
    }

    public final void onBackInvoked() {
        Function0 callback = this.callback;
        OnBackPressedDispatcher.Api33Impl api33Impl = OnBackPressedDispatcher.Api33Impl.a;
        callback.invoke();
    }
}
