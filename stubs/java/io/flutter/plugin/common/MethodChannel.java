/* Stand-in for the Flutter engine's MethodChannel (io.flutter, not served): plain in-process delivery. */
package io.flutter.plugin.common;

/**
 * A named channel for method calls over a BinaryMessenger. setMethodCallHandler registers the
 * handler that answers calls arriving on the channel; invokeMethod sends a call on it and hands
 * the answer to a Result.
 */
public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(new Answer(true, result, null, null));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(new Answer(false, errorDetails, errorCode, errorMessage));
                    }
                });
            }
        });
    }

    /**
     * Sends the call; callback (may be null) gets the handler's success or error, or an error
     * with code "NO_HANDLER" when nothing handles the channel.
     */
    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), new BinaryMessenger.BinaryReply() {
            @Override
            public void reply(Object reply) {
                if (callback == null) {
                    return;
                }
                if (!(reply instanceof Answer)) {
                    callback.error("NO_HANDLER", "no handler on channel " + name, null);
                    return;
                }
                Answer answer = (Answer) reply;
                if (answer.success) {
                    callback.success(answer.value);
                } else {
                    callback.error(answer.code, answer.message, answer.value);
                }
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The answer to one call; give it once. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }

    /** A handler's answer as it travels back through the messenger. */
    private static final class Answer {
        final boolean success;
        final Object value;
        final String code;
        final String message;

        Answer(boolean success, Object value, String code, String message) {
            this.success = success;
            this.value = value;
            this.code = code;
            this.message = message;
        }
    }
}
