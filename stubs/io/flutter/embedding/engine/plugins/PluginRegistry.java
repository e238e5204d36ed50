// Stand-in for the Flutter engine's plugin registry (the Flutter embedding is not served).
package io.flutter.embedding.engine.plugins;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;

public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final ActivityPluginBinding activityBinding;

    /** The context is the engine's: the activity that shows the Flutter view, if it is one. */
    public PluginRegistry(Context context, BinaryMessenger messenger) {
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), messenger);
        activityBinding = context instanceof Activity ? new ActivityPluginBinding((Activity) context) : null;
    }

    /**
     * Adds a plugin: attaches it to the engine's application context and messenger, and a plugin that
     * needs the activity to the activity.
     */
    public void add(FlutterPlugin plugin) {
        plugin.onAttachedToEngine(binding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }
}
