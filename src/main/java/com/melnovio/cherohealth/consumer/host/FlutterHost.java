package com.melnovio.cherohealth.consumer.host;

import android.content.Context;

import com.melnovio.cherohealth.consumer.flutter2native.MethodHandler;
import com.melnovio.cherohealth.consumer.native2flutter.model.EventHandler;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/**
 * Joins the native side to the Flutter engine: on the engine's messenger, the Dart pages' calls
 * arrive on METHOD_CHANNEL and are answered by MethodHandler; the SDK's messages go back on
 * EVENT_CHANNEL through the EventHandler, which MethodHandler gives the SDK in initSdk. The Dart
 * side must use the same two names.
 */
public class FlutterHost {

    public static final String METHOD_CHANNEL = "com.melnovio.cherohealth.consumer/flutter2native";
    public static final String EVENT_CHANNEL = "com.melnovio.cherohealth.consumer/native2flutter";

    private FlutterHost() {
    }

    public static void register(BinaryMessenger messenger, Context context) {
        EventHandler eventHandler = new EventHandler(context);
        new EventChannel(messenger, EVENT_CHANNEL).setStreamHandler(eventHandler);
        new MethodChannel(messenger, METHOD_CHANNEL).setMethodCallHandler(new MethodHandler(context, eventHandler));
    }
}
