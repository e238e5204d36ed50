/*
 * Holds a cancellation signal, executor and callback as a Kotlin one-argument function. invoke
 * casts its argument to Boolean and passes it with those three values to a static
 * CredentialProviderPlayServicesImpl method, returning that method's result.
 */
package credentials;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class BooleanResultLambda implements Function1 {

    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final CancellationSignal signal;

    public BooleanResultLambda(
            CancellationSignal cancellationsignal,
            Executor executor1,
            CredentialManagerCallback credentialmanagercallback) {
        callback = credentialmanagercallback;
        executor = executor1;
        signal = cancellationsignal;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean argument throws ClassCastException here, while a null argument passes the
        // cast and is forwarded as null.
        Boolean obj0 = (Boolean) obj;
        return CredentialProviderPlayServicesImpl.$r8$lambda$pdpGIYvPEfq_hpYnJSMZXGd3BSQ(
                signal,
                executor,
                callback,
                obj0);
    }
}
