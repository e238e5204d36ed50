// Stand-in for the local_auth Flutter plugin (a pub package, not served). Its API asks the device what
// it offers through Android's BiometricManager and KeyguardManager, and authenticates with AndroidX's
// BiometricPrompt in the activity that shows the Flutter view.
package io.flutter.plugins.localauth;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public final class LocalAuthPlugin implements FlutterPlugin, ActivityAware, Messages.LocalAuthApi {
    /** True from the start of an authentication until its first outcome or its stop. */
    public final AtomicBoolean authInProgress = new AtomicBoolean(false);

    private Context context;
    private FragmentActivity activity;
    private AuthenticationHelper authHelper;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        Messages.LocalAuthApi.setUp(binding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        Messages.LocalAuthApi.setUp(binding.getBinaryMessenger(), null);
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // Nothing in this stub clears this activity again, unlike the plugin, which sets it back
        // to null when it detaches from the activity; here authenticate only finds it gone when
        // the activity is finishing.
        activity = binding.getActivity() instanceof FragmentActivity ? (FragmentActivity) binding.getActivity() : null;
    }

    @Override
    public void authenticate(Messages.AuthOptions options, Messages.AuthStrings strings,
            Messages.Result<Messages.AuthResult> result) {
        if (authInProgress.get()) {
            result.success(Messages.AuthResult.ERROR_ALREADY_IN_PROGRESS);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            result.error(new IllegalStateException("local_auth needs a foreground activity"));
            return;
        }
        int authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
                | (options.biometricOnly ? 0 : BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        authInProgress.set(true);
        authHelper = new AuthenticationHelper(activity, options, strings, authenticators,
                new AuthCompletionCallback(this, result));
        authHelper.authenticate();
    }

    @Override
    public Boolean isDeviceSupported() {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        return keyguard.isDeviceSecure() || deviceCanSupportBiometrics();
    }

    @Override
    public Boolean deviceCanSupportBiometrics() {
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
    }

    @Override
    public List<Messages.AuthClassification> getEnrolledBiometrics() {
        BiometricManager biometrics = BiometricManager.from(context);
        List<Messages.AuthClassification> enrolled = new ArrayList<>();
        if (biometrics.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
            enrolled.add(Messages.AuthClassification.WEAK);
        }
        if (biometrics.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            enrolled.add(Messages.AuthClassification.STRONG);
        }
        return enrolled;
    }

    /** Stops a running authentication, whose pending answer then stays unanswered. */
    @Override
    public Boolean stopAuthentication() {
        if (!authInProgress.getAndSet(false)) {
            return false;
        }
        if (authHelper != null) {
            authHelper.stop();
            authHelper = null;
        }
        return true;
    }
}
