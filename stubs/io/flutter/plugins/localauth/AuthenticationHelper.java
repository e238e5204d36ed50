// Stand-in for the local_auth plugin's authentication helper (a pub package, not served): one
// authentication with AndroidX's BiometricPrompt, or, when nothing is enrolled and the options ask for
// it, a dialog that offers the security settings.
package io.flutter.plugins.localauth;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public final class AuthenticationHelper extends BiometricPrompt.AuthenticationCallback {
    public interface AuthCompletionHandler {
        void onComplete(Messages.AuthResult authResult);
    }

    public final FragmentActivity activity;
    public final AuthCompletionHandler completionHandler;
    public final BiometricPrompt.PromptInfo promptInfo;
    private final Messages.AuthOptions options;
    private final Messages.AuthStrings strings;
    private final int authenticators;
    private BiometricPrompt biometricPrompt;

    AuthenticationHelper(FragmentActivity activity, Messages.AuthOptions options, Messages.AuthStrings strings,
            int authenticators, AuthCompletionHandler completionHandler) {
        this.activity = activity;
        this.options = options;
        this.strings = strings;
        this.authenticators = authenticators;
        this.completionHandler = completionHandler;
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(strings.signInTitle)
                .setDescription(strings.reason)
                .setConfirmationRequired(options.sensitiveTransaction)
                .setAllowedAuthenticators(authenticators);
        if (options.biometricOnly) {
            builder.setNegativeButtonText(strings.cancelButton);
        }
        promptInfo = builder.build();
    }

    /** Shows the prompt, or ends at once when the device can't authenticate this way. */
    void authenticate() {
        // BiometricManager's status codes have the values of the prompt's matching error codes.
        int status = BiometricManager.from(activity).canAuthenticate(authenticators);
        if (status != BiometricManager.BIOMETRIC_SUCCESS) {
            onAuthenticationError(status, "");
            return;
        }
        biometricPrompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), this);
        new Handler(Looper.getMainLooper()).post(new AuthPromptRunnable(this, biometricPrompt));
    }

    /** Ends the helper's prompt, if one is shown. */
    public void stop() {
        // The plugin's own helper also follows the activity's lifecycle, so that a sticky
        // authentication survives the app going to the background; this stub registers no
        // lifecycle callbacks and simply cancels the prompt here.
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
            biometricPrompt = null;
        }
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        completionHandler.onComplete(Messages.AuthResult.SUCCESS);
        stop();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        boolean nothingEnrolled = errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS
                || errorCode == BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL;
        if (nothingEnrolled && options.useErrorDialogs) {
            showGoToSettingsDialog();
            return;
        }
        Messages.AuthResult result = Messages.AuthResult.FAILURE;
        if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
            result = Messages.AuthResult.ERROR_NOT_ENROLLED;
        } else if (errorCode == BiometricPrompt.ERROR_HW_NOT_PRESENT || errorCode == BiometricPrompt.ERROR_HW_UNAVAILABLE
                || errorCode == BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL) {
            result = Messages.AuthResult.ERROR_NOT_AVAILABLE;
        }
        completionHandler.onComplete(result);
        stop();
    }

    private void showGoToSettingsDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(strings.signInTitle)
                .setMessage(strings.goToSettingsDescription)
                .setPositiveButton(strings.goToSettingsButton, new AuthDialogClickListener(this, 0))
                .setNegativeButton(strings.cancelButton, new AuthDialogClickListener(this, 1))
                .setCancelable(false)
                .show();
    }
}
