/* Stand-in for the Flutter engine's EventChannel (io.flutter, not served): plain in-process delivery. */
package io.flutter.plugin.common;

/**
 * A named channel for a stream of events over a BinaryMessenger. setStreamHandler registers the
 * StreamHandler; a MethodCall "listen" sent on the channel starts the stream (onListen) and each
 * event the handler gives its EventSink is passed to that send's reply callback, once per event;
 * a MethodCall "cancel" ends it (onCancel).
 */
public class EventChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                MethodCall call = (MethodCall) message;
                if ("listen".equals(call.method)) {
                    handler.onListen(call.arguments, new EventSink() {
                        @Override
                        public void success(Object event) {
                            reply.reply(event);
                        }
                    });
                } else if ("cancel".equals(call.method)) {
                    handler.onCancel(call.arguments);
                    reply.reply(null);
                }
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
