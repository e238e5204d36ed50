/*
 * Adds three plugin instances, a new one of each on every registerWith call, to the given Flutter
 * engine's plugin registry, which attaches each plugin to that engine.
 */
package io.flutter.plugins;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the app's Flutter plugins with the engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.example.shuftipro_sdk.ShuftiproSdkPlugin());
        flutterEngine.getPlugins().add(new io.flutter.plugins.imagepicker.ImagePickerPlugin());
        flutterEngine.getPlugins().add(new io.flutter.plugins.localauth.LocalAuthPlugin());
    }
}
