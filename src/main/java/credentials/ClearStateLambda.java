/*
 * Holds a cancellation signal, executor and callback as a Kotlin one-argument function for a
 * clear-credential-state result. invoke casts its argument to ClearCredentialStateResponse and
 * forwards it with the three captured values to a static CredentialProviderPlayServicesImpl
 * method, returning that method's result.
 */
package credentials;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class ClearStateLambda implements Function1 {

    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal signal;

    public ClearStateLambda(
            CancellationSignal cancellationsignal,
            Executor executor1,
            CredentialManagerCallback credentialmanagercallback) {
        callback = credentialmanagercallback;
        executor = executor1;
        signal = cancellationsignal;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for any other result type, and null passes
        // through unchanged.
        ClearCredentialStateResponse response = (ClearCredentialStateResponse) obj;
        return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(
                signal,
                executor,
                callback,
                response);
    }
}
