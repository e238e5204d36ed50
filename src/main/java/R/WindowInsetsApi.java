/*
 * Static wrappers that each forward one call to an Android API from the R platform level. They
 * cover the SDK extension version, MediaParser input length, ShortcutInfo cache state and control
 * of window-inset animations, and they hold no state.
 */
package R;

import android.content.pm.ShortcutInfo;
import android.graphics.Insets;
import android.media.MediaParser;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

public final class WindowInsetsApi {

    public static int getSdkExtensionVersion() {
        // Asks for the extension version tied to the R level, not for the device's own API level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static long getLength(MediaParser.InputReader inputReader) {
        long length = inputReader.getLength();
        return length;
    }

    public static WindowInsetsAnimationControlListener cast(Object obj) {
        // An object that is not a listener throws ClassCastException here, while null passes
        // through as null.
        WindowInsetsAnimationControlListener listener = (WindowInsetsAnimationControlListener) obj;
        return listener;
    }

    public static void checkCached(ShortcutInfo info) {
        info.isCached();
    }

    public static void setInsetsAndAlpha(WindowInsetsAnimationController controller, Insets newInsets) {
        // Alpha 1f is fully opaque, and fraction 0f reports zero progress.
        controller.setInsetsAndAlpha(newInsets, 1f, 0f);
    }

    public static void controlWindowInsetsAnimation(
            WindowInsetsController controller, int types, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // A duration of -1 means the animation has no preset duration, and null gives it no
        // interpolator.
        controller.controlWindowInsetsAnimation(types, -1L, null, cancellationSignal,
                listener);
    }
}
