/*
 * Flutter host activity that, when the engine is configured, adds BinancePayPlugin and installs a
 * handler on one named method channel for calls from Dart.
 */
package com.calvotra.mainapp;

import androidx.annotation.NonNull;

import com.google.crypto.tink.signature.internal.a_2;
import com.calvotra.calvotra_app_new.BinancePayPlugin;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class MainActivity extends FlutterFragmentActivity {
    /**
     * Always 0, assigned once in the static block.
     */
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    @Override
    public final void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new BinancePayPlugin());
        // Dart code must call on exactly this channel name; calls on any other name find no
        // handler here.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.calvotra.mainapp.native_channel").setMethodCallHandler(new a_2(21));
    }
}
