// Stand-in for the message classes of the local_auth Flutter plugin (a pub package, not served): the
// Dart side's API, its argument and result types and the registration that puts the app's
// LocalAuthMessageHandler on each of the API's channels.
package io.flutter.plugins.localauth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class Messages {
    private Messages() {
    }

    /** The pending answer of a call that completes later. */
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    public enum AuthResult {
        SUCCESS, FAILURE, ERROR_ALREADY_IN_PROGRESS, ERROR_NOT_AVAILABLE, ERROR_NOT_ENROLLED
    }

    public enum AuthClassification {
        WEAK, STRONG
    }

    /** How to authenticate; the Dart side sends it as a map of these names. */
    public static final class AuthOptions {
        /** Biometrics only, without the device credential (PIN, pattern, password) as the other way. */
        public final boolean biometricOnly;
        /** Asks the user to confirm after a passive biometric such as a face. */
        public final boolean sensitiveTransaction;
        /** Offers the security settings in a dialog when nothing is enrolled. */
        public final boolean useErrorDialogs;

        AuthOptions(Map<?, ?> map) {
            biometricOnly = Boolean.TRUE.equals(map.get("biometricOnly"));
            sensitiveTransaction = Boolean.TRUE.equals(map.get("sensitiveTransaction"));
            useErrorDialogs = Boolean.TRUE.equals(map.get("useErrorDialogs"));
        }
    }

    /** The texts that the prompt and the dialog show; the Dart side sends them as a map of these names. */
    public static final class AuthStrings {
        public final String reason;
        public final String signInTitle;
        public final String cancelButton;
        public final String goToSettingsButton;
        public final String goToSettingsDescription;

        AuthStrings(Map<?, ?> map) {
            reason = (String) map.get("reason");
            signInTitle = (String) map.get("signInTitle");
            cancelButton = (String) map.get("cancelButton");
            goToSettingsButton = (String) map.get("goToSettingsButton");
            goToSettingsDescription = (String) map.get("goToSettingsDescription");
        }
    }

    /** The reply of a call that threw: [error class, message, details]. */
    public static ArrayList<Object> wrapError(Throwable error) {
        return new ArrayList<>(Arrays.asList(error.getClass().getSimpleName(), error.getMessage(), null));
    }

    public interface LocalAuthApi {
        void authenticate(AuthOptions options, AuthStrings strings, Result<AuthResult> result);

        Boolean isDeviceSupported();

        Boolean deviceCanSupportBiometrics();

        List<AuthClassification> getEnrolledBiometrics();

        Boolean stopAuthentication();

        String CHANNEL = "dev.flutter.pigeon.local_auth_android.LocalAuthApi.";

        /** Puts a handler of the API on each method's channel, or clears them with a null API. */
        static void setUp(BinaryMessenger messenger, LocalAuthApi api) {
            String[] methods = {"authenticate", "isDeviceSupported", "deviceCanSupportBiometrics",
                    "getEnrolledBiometrics", "stopAuthentication"};
            for (int type = 0; type < methods.length; type++) {
                MessageCodec<Object> codec = type == 0 ? new ArgumentCodec(AuthOptions::new, AuthStrings::new)
                        : new ArgumentCodec();
                new BasicMessageChannel<>(messenger, CHANNEL + methods[type], codec)
                        .setMessageHandler(api == null ? null : new LocalAuthMessageHandler(api, type));
            }
        }
    }

    /** Reads the Dart side's arguments: the i-th reader turns the i-th argument's map into its class. */
    static final class ArgumentCodec implements MessageCodec<Object> {
        private final List<Function<Map<?, ?>, Object>> readers;

        @SafeVarargs
        ArgumentCodec(Function<Map<?, ?>, Object>... readers) {
            this.readers = Arrays.asList(readers);
        }

        @Override
        public Object encodeMessage(Object message) {
            return message;
        }

        @Override
        public Object decodeMessage(Object message) {
            if (message == null) {
                return null;
            }
            ArrayList<Object> arguments = new ArrayList<>((List<?>) message);
            for (int i = 0; i < readers.size() && i < arguments.size(); i++) {
                arguments.set(i, readers.get(i).apply((Map<?, ?>) arguments.get(i)));
            }
            return arguments;
        }
    }
}
