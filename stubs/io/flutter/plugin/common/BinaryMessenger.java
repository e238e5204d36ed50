// Stand-in for the Flutter engine's BinaryMessenger (the Flutter embedding is not served). Messages are
// passed as plain Java objects between the Android side and the Dart side instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    /** Sends a message from the Android side to the Dart side's handler of the channel. */
    void send(String channel, Object message, BinaryReply callback);

    /** Sets (or clears, with null) the Android side's handler of the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
