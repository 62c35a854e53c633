/* Stand-in for the Flutter engine's channel messenger (io.flutter, not served): plain in-process delivery. */
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Carries messages on named channels. In the engine, messages are encoded bytes between Dart and
 * Java; this stand-in has no Dart side, so messages are Java objects delivered in-process to the
 * handler registered for the channel ({@link Local}).
 */
public interface BinaryMessenger {

    /** Delivers message to the handler of channel; callback (may be null) receives its reply. */
    void send(String channel, Object message, BinaryReply callback);

    /** Registers the handler for channel; null removes it. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }

    /** A messenger that hands each message straight to the channel's handler on the calling thread. */
    class Local implements BinaryMessenger {

        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();

        /** With no handler on the channel, callback gets null. */
        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            BinaryReply reply = callback != null ? callback : new BinaryReply() {
                @Override
                public void reply(Object ignored) {
                }
            };
            BinaryMessageHandler handler = handlers.get(channel);
            if (handler == null) {
                reply.reply(null);
            } else {
                handler.onMessage(message, reply);
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
