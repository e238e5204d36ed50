// Stand-in for the Flutter engine (the Flutter embedding is not served): its plugin registry `d` and its
// Dart executor `c`, whose messenger is `c.e_2`.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    public final DartExecutor c = new DartExecutor();
    public final PluginRegistry d;

    public FlutterEngine(Context context) {
        d = new PluginRegistry(context, c.e_2);
    }
}
