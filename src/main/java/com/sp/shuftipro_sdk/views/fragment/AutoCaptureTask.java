/*
 * Stores a fragment and an integer at construction; run picks one of five static
 * AutoCaptureFragment handlers from the integer and passes that fragment.
 */
package com.sp.shuftipro_sdk.views.fragment;

// Runs one of AutoCaptureFragment's deferred actions, chosen by kind.
public final class AutoCaptureTask implements Runnable {
    public final int kind;
    public final AutoCaptureFragment fragment;

    public AutoCaptureTask(AutoCaptureFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 saves the photo, 1 crops, 2 captures and 3 cancels; any other value, including
        // negatives, starts capture.
        switch (kind) {
            case 0 -> AutoCaptureFragment$toBitmap$1.savePhotoRunner$lambda$7(fragment);
            case 1 -> AutoCaptureFragment.postCropPhoto$lambda$12(fragment);
            case 2 -> AutoCaptureFragment.postCapturePhoto$lambda$13(fragment);
            case 3 -> AutoCaptureFragment.postCancel$lambda$11(fragment);
            default -> AutoCaptureFragment.postStartCapture$lambda$10(fragment);
        }
    }
}
