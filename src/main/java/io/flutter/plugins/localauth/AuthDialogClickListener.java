/*
 * Handles a button press on an authentication dialog by reporting FAILURE to the helper's
 * completion handler and then stopping the helper. The variant built with type 0 also opens the
 * system security settings screen afterwards. The dialog and which arguments are ignored, so the
 * outcome depends only on type.
 */
package io.flutter.plugins.localauth;

import android.content.DialogInterface;
import android.content.Intent;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    // 0 also opens the security settings; any other value only cancels.
    public final int type;

    public final AuthenticationHelper helper;

    public AuthDialogClickListener(AuthenticationHelper authenticationHelper, int i) {
        type = i;
        helper = authenticationHelper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                Messages.AuthResult authResult = Messages.AuthResult.FAILURE;
                AuthenticationHelper authenticationHelper = helper;
                // The failure is reported before stop and before the settings activity starts, so
                // the handler already has the outcome even if starting that activity throws.
                authenticationHelper.completionHandler.onComplete(authResult);
                authenticationHelper.stop();
                // This action string is the platform's security settings action. It is started
                // from the helper's activity, which must be non-null at this point.
                authenticationHelper.activity.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                return;
            default:
                Messages.AuthResult failureResult = Messages.AuthResult.FAILURE;
                AuthenticationHelper currentHelper = helper;
                currentHelper.completionHandler.onComplete(failureResult);
                currentHelper.stop();
                return;
        }
    }
}
