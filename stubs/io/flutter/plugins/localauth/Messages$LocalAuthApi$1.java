// Stand-in for the local_auth plugin's pending reply of authenticate (a pub package, not served): it
// answers the Dart side once the authentication completes.
package io.flutter.plugins.localauth;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

public final class Messages$LocalAuthApi$1 implements Messages.Result<Messages.AuthResult> {
    private final ArrayList<Object> wrapped;
    private final BasicMessageChannel.Reply<Object> reply;

    @SuppressWarnings("unchecked")
    public Messages$LocalAuthApi$1(ArrayList<Object> wrapped, BasicMessageChannel.Reply<?> reply) {
        this.wrapped = wrapped;
        this.reply = (BasicMessageChannel.Reply<Object>) reply;
    }

    @Override
    public void success(Messages.AuthResult result) {
        wrapped.add(0, result);
        reply.reply(wrapped);
    }

    @Override
    public void error(Throwable error) {
        reply.reply(Messages.wrapError(error));
    }
}
