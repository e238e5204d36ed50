/*
 * Holds a cancellation signal, executor and callback as a Kotlin one-argument function. invoke
 * casts its argument to Void and forwards it with those three values to a static
 * CredentialProviderPlayServicesImpl method, returning that method's result.
 */
package credentials;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class VoidResultLambda implements Function1 {

    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal signal;

    public VoidResultLambda(
            CancellationSignal cancellationsignal,
            Executor executor1,
            CredentialManagerCallback credentialmanagercallback) {
        callback = credentialmanagercallback;
        executor = executor1;
        signal = cancellationsignal;
    }

    @Override
    public final Object invoke(Object obj) {
        // Void cannot be instantiated, so null is the only argument that passes this cast.
        Void obj0 = (Void) obj;
        return CredentialProviderPlayServicesImpl.$r8$lambda$CkXA6uyZF5r3Uy4uE_kF2MrG3TY(
                signal,
                executor,
                callback,
                obj0);
    }
}
