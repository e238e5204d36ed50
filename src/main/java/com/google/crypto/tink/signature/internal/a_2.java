package com.google.crypto.tink.signature.internal;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handler group of the app's native channel, chosen by kind. No kind's behaviour is known from the
 * program, so every call is answered as not implemented.
 */
public final class a_2 implements MethodChannel.MethodCallHandler {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
