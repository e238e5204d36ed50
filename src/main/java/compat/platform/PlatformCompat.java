package compat.platform;

import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Static wrappers around newer platform text, input and back-navigation APIs.
 */
public final class PlatformCompat {

    // ─── LineBreakConfig ───────────────────────────────────────────────────

    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        // LineBreakConfig and every other platform type wrapped here exist only from API 33, so
        // callers must check the SDK level before calling.
        return new LineBreakConfig.Builder();
    }

    // ─── BoringLayout.isBoring ─────────────────────────────────────────────

    /**
     * Calls the 5-arg {@link BoringLayout#isBoring} overload with fallback line
     * spacing enabled and no reusable metrics.
     */
    public static BoringLayout.Metrics isBoring(
            CharSequence text,
            TextPaint paint,
            TextDirectionHeuristic heuristic) {
        // Passing true enables fallback line spacing and null makes a new Metrics object; the
        // result is null when the text is not boring.
        return BoringLayout.isBoring(text, paint, heuristic, true, null);
    }

    // ─── BoringLayout constructor ──────────────────────────────────────────

    /**
     * Builds a {@link BoringLayout} through the 11-arg constructor that takes
     * {@code fallbackLineSpacing} as its last argument.
     */
    public static BoringLayout newBoringLayout(
            CharSequence text,
            TextPaint paint,
            int outerWidth,
            Layout.Alignment align,
            float spacingMult,
            float spacingAdd,
            BoringLayout.Metrics metrics,
            boolean includePad,
            boolean fallbackLineSpacing,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth) {
        // The constructor takes ellipsize and ellipsizedWidth before fallbackLineSpacing, so the
        // call order differs from this method's parameter order.
        return new BoringLayout(text, paint, outerWidth, align,
                spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth,
                fallbackLineSpacing);
    }

    // ─── EditorBoundsInfo ──────────────────────────────────────────────────

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    // ─── OnBackInvokedCallback cast ────────────────────────────────────────

    /**
     * Casts {@code callback} to {@link OnBackInvokedCallback}.
     */
    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        // Throws ClassCastException when callback does not implement OnBackInvokedCallback; a null
        // callback passes through as null.
        return (OnBackInvokedCallback) callback;
    }

    // ─── Bundle.getParcelable<Uri> ─────────────────────────────────────────

    /**
     * Extracts the Google ID profile-picture URI from {@code extras}.
     */
    public static Object getProfilePictureUri(Bundle extras) {
        // Returns null when the key is missing, maps to null, or holds something other than a Uri;
        // extras itself must not be null.
        return extras.getParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                Uri.class);
    }

    // ─── StaticLayout.Builder.setLineBreakConfig ───────────────────────────

    /**
     * Applies a {@link LineBreakConfig} to a {@link StaticLayout.Builder}.
     */
    public static void applyLineBreakConfig(
            StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    // ─── OnBackInvokedDispatcher.registerOnBackInvokedCallback ─────────────

    /**
     * Registers {@code callback} with {@code dispatcher} at overlay priority (1000000).
     */
    public static void registerBackInvokedCallback(
            OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is consulted
        // before ones at the default priority of 0.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
