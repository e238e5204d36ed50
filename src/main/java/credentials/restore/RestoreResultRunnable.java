/*
 * Delivers a stored GetCredentialResponse to its callback when run. RestoreDispatchLambda creates
 * it with mode 0 or 1 and posts it to an executor.
 */
package credentials.restore;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;

public final class RestoreResultRunnable implements Runnable {

    public final int mode;
    public final CredentialManagerCallback callback;
    public final GetCredentialResponse response;

    public RestoreResultRunnable(
            CredentialManagerCallback credentialmanagercallback,
            GetCredentialResponse getcredentialresponse,
            int i) {
        mode = i;
        callback = credentialmanagercallback;
        response = getcredentialresponse;
    }

    @Override
    public final void run() {
        // Both branches pass the same response to onResult. The non-zero branch only adds the
        // static read, so any mode other than 0 behaves exactly like 1.
        switch (this.mode) {
            default:
                // reading the static field initializes the controller class
                int i = CredentialProviderGetRestoreCredentialController.f;
                callback.onResult(response);
                break;
            case 0:
                callback.onResult(response);
        }
    }
}
