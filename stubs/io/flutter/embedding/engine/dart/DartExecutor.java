// Stand-in for the Flutter engine's Dart executor (the Flutter embedding is not served). There is no Dart
// VM: its messenger routes messages between the Android side's handlers and the handlers that whoever
// plays the Dart side registers (the start command and the tests).
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public final class DartExecutor {
    private final Messenger binaryMessenger = new Messenger();

    public Messenger getBinaryMessenger() {
        return binaryMessenger;
    }

    public static final class Messenger implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> androidHandlers = new HashMap<>();
        private final Map<String, BinaryMessageHandler> dartHandlers = new HashMap<>();

        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            deliver(dartHandlers.get(channel), message, callback);
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            put(androidHandlers, channel, handler);
        }

        /** The Dart side sends a message to the Android side's handler of the channel. */
        public void sendFromDart(String channel, Object message, BinaryReply callback) {
            deliver(androidHandlers.get(channel), message, callback);
        }

        /** The Dart side sets (or clears, with null) its handler of the channel. */
        public void setDartHandler(String channel, BinaryMessageHandler handler) {
            put(dartHandlers, channel, handler);
        }

        private static void put(Map<String, BinaryMessageHandler> handlers, String channel,
                BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }

        /** A message without a handler is answered with null, as the engine does. */
        private static void deliver(BinaryMessageHandler handler, Object message, BinaryReply callback) {
            BinaryReply reply = callback != null ? callback : ignored -> { };
            if (handler == null) {
                reply.reply(null);
            } else {
                handler.onMessage(message, reply);
            }
        }
    }
}
