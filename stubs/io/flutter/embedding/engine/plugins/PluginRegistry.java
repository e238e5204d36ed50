// Stand-in for the Flutter engine's plugin registry (the Flutter embedding is not served).
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(Context applicationContext, BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(applicationContext, messenger);
    }

    /** Adds a plugin: attaches it to the engine's application context and messenger. */
    public void j(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(binding);
    }
}
