/*
 * Delivers an authentication outcome to a pending channel result, but only while the plugin's
 * shared authInProgress flag is still set.
 */
package io.flutter.plugins.localauth;

public final class AuthCompletionCallback implements AuthenticationHelper.AuthCompletionHandler {
    public final LocalAuthPlugin plugin;
    public final Messages.Result result;

    public AuthCompletionCallback(LocalAuthPlugin localAuthPlugin, Messages.Result pendingResult) {
        plugin = localAuthPlugin;
        result = pendingResult;
    }

    /**
     * compareAndSet clears the flag atomically, so if this call races another completion or
     * onComplete runs twice, one call sends success and the others return silently; if the flag is
     * already false, nothing is sent.
     */
    public final void onComplete(Messages.AuthResult authResult) {
        Messages.Result pendingResult = result;
        // Only the first completion of a running authentication is reported.
        if (plugin.authInProgress.compareAndSet(true, false)) {
            ((Messages$LocalAuthApi$1) pendingResult).success(authResult);
        }
    }
}
