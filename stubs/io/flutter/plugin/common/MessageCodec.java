// Stand-in for Flutter's MessageCodec (the Flutter embedding is not served). Messages cross between the
// Dart side and the Android side as plain Java objects (lists, maps, strings, numbers, booleans, null);
// a codec turns them into the objects that a channel's handler takes and back.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
    Object encodeMessage(T message);

    T decodeMessage(Object message);
}
