/*
 * Wraps a biometric prompt and its helper so that authentication can be started later, through the
 * Runnable interface.
 */
package io.flutter.plugins.localauth;

import androidx.biometric.BiometricPrompt;

public final class AuthPromptRunnable implements Runnable {
    public final AuthenticationHelper helper;
    public final BiometricPrompt prompt;

    public AuthPromptRunnable(AuthenticationHelper authenticationHelper, BiometricPrompt biometricPrompt) {
        helper = authenticationHelper;
        prompt = biometricPrompt;
    }

    @Override
    public final void run() {
        // promptInfo is read when run executes, not when the runnable is built, so the prompt uses
        // any change made to the helper's promptInfo in between.
        BiometricPrompt.PromptInfo promptInfo = helper.promptInfo;
        BiometricPrompt biometricPrompt = prompt;
        biometricPrompt.authenticate(promptInfo);
    }
}
