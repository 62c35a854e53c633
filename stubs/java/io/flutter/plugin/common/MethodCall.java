/* Stand-in for the Flutter engine's MethodCall (io.flutter, not served): only what this app calls. */
package io.flutter.plugin.common;

import java.util.Map;

/** A method name with its arguments (usually a Map of named values). */
public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument, or null when it is missing or the arguments are not a Map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }
}
