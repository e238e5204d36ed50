/*
 * Answers one incoming channel message for the local authentication API, with the call chosen by
 * the type fixed at construction. Type 0 unpacks options and strings from a positional list and
 * passes the reply to a callback object, so the answer waits until authentication ends. Types 1 to
 * 3 and every other value call a query or stop method and reply at once with a one-element list or
 * a wrapped error.
 */
package io.flutter.plugins.localauth;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class LocalAuthMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects which API call this handler dispatches to.
    public final int type;

    public final Messages.LocalAuthApi api;

    public LocalAuthMessageHandler(Messages.LocalAuthApi pigeonApi, int i) {
        type = i;
        api = pigeonApi;
    }

    @Override
    public final void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        // 0 authenticates, 1 asks whether the device is supported, 2 asks whether it can support
        // biometrics, and 3 lists enrolled biometrics; any other value, negatives included, stops
        // authentication.
        switch (type) {
            case 0:
                ArrayList authReply = new ArrayList();
                // Options sit at position 0 and strings at position 1. The casts run before the
                // API call and outside any try block.
                ArrayList authArgs = (ArrayList) obj;
                // No reply is sent from this branch. The callback object gets the empty list and
                // the channel reply, and its type is the one AuthCompletionCallback casts its
                // pending result to.
                api.authenticate((Messages.AuthOptions) authArgs.get(0), (Messages.AuthStrings) authArgs.get(1), new Messages$LocalAuthApi$1(authReply, reply));
                return;
            case 1:
                ArrayList supportedReply = new ArrayList();
                try {
                    // The value goes in at index 0. A throw replaces the list with wrapError's
                    // result, so each synchronous branch sends exactly one reply.
                    supportedReply.add(0, api.isDeviceSupported());
                } catch (Throwable error) {
                    supportedReply = Messages.wrapError(error);
                }
                reply.reply(supportedReply);
                return;
            case 2:
                ArrayList biometricsReply = new ArrayList();
                try {
                    biometricsReply.add(0, api.deviceCanSupportBiometrics());
                } catch (Throwable error) {
                    biometricsReply = Messages.wrapError(error);
                }
                reply.reply(biometricsReply);
                return;
            case 3:
                ArrayList enrolledReply = new ArrayList();
                try {
                    enrolledReply.add(0, api.getEnrolledBiometrics());
                } catch (Throwable error) {
                    enrolledReply = Messages.wrapError(error);
                }
                reply.reply(enrolledReply);
                return;
            default:
                ArrayList stopReply = new ArrayList();
                try {
                    // Stopping follows the same one-element pattern, so the caller learns either
                    // the return value of stopAuthentication or the error it raised.
                    stopReply.add(0, api.stopAuthentication());
                } catch (Throwable error) {
                    stopReply = Messages.wrapError(error);
                }
                reply.reply(stopReply);
                return;
        }
    }
}
