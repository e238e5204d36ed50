/*
 * Schedules delivery of a credential response on a given executor, packaged as a Kotlin
 * no-argument function. invoke posts a RestoreResultRunnable that carries the callback, the
 * response and a mode, then returns Unit. Mode 0 posts a mode-0 runnable. Any other mode first
 * reads the controller's static field and then posts a mode-1 runnable.
 */
package credentials.restore;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestoreDispatchLambda implements Function0 {

    public final int mode;
    public final CredentialManagerCallback callback;
    public final Executor executor;
    public final GetCredentialResponse response;

    public RestoreDispatchLambda(
            Executor executor1,
            CredentialManagerCallback credentialmanagercallback,
            GetCredentialResponse getcredentialresponse,
            int i) {
        mode = i;
        executor = executor1;
        callback = credentialmanagercallback;
        response = getcredentialresponse;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
                // reading the static field initializes the controller class
                int i = CredentialProviderGetRestoreCredentialController.f;
                // The callback is not called during invoke; it runs later, on whatever thread the
                // executor uses.
                executor.execute(new RestoreResultRunnable(callback, response, 1));
                return Unit.INSTANCE;
            case 0:
                executor.execute(new RestoreResultRunnable(callback, response, 0));
                return Unit.INSTANCE;
        }
    }
}
