// Stand-in for Flutter's ActivityAware (the Flutter embedding is not served): a plugin that needs the
// activity that shows the Flutter view.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);
}
