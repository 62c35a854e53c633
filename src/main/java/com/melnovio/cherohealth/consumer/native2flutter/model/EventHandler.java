/*
 * Bridges SDK messages to Flutter: the handler runs on the main looper, caches scan results in the
 * global map and forwards each message over the event channel. Each forwarded message becomes a
 * map of what, arg1 and a JSON string of obj. The sink is stored when Dart starts listening, and
 * any message handled before that is dropped.
 */
package com.melnovio.cherohealth.consumer.native2flutter.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melnovio.cherohealth.consumer.GlobalData;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

public class EventHandler extends Handler implements EventChannel.StreamHandler {
    private static final String TAG = "EventHandler";
    /**
     * Static, so the sink from the most recent onListen on any instance is the one used by every
     * handler and returned by getEventSink.
     */
    private static EventChannel.EventSink mEventSink;

    public EventHandler(Context context) {
        // Bound to the main looper, so handleMessage and every sink call run on the UI thread.
        super(context.getMainLooper());
    }

    public static EventChannel.EventSink getEventSink() {
        return mEventSink;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        Log.d(TAG, "onListen: " + events.toString());
        mEventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        Log.d(TAG, "onCancel: ");
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (mEventSink == null)
            return;
        // Scan results are cached by pid, where a repeated pid replaces the earlier entry, and are
        // still forwarded. Connect and disconnect messages without a ChScanResult are discarded,
        // and all other IDs pass through unchanged.
        switch (msg.what) {
            case ChMsg.MSG_SCAN_RESULT:
                ChScanResult scanResult = (ChScanResult) msg.obj;
                GlobalData.getInstance().scanResultMap.put(scanResult.pid, scanResult);
                break;
            case ChMsg.MSG_CONNECTED:
            case ChMsg.MSG_DISCONNECTED:
                Log.d(TAG, "handleMessage: " + msg.what);
                ChScanResult result = (ChScanResult) msg.obj;
                if (result == null)
                    return;
                break;
        }
        Map<String, Object> map = makeParamMap(msg.what, msg.arg1, msg.obj);
        mEventSink.success(map);
    }
    /**
     * Serializes obj with the shared Gson instance, so MSG_OBJ is always a JSON string; a null obj
     * gives the Gson text for null.
     */
    public static Map<String, Object> makeParamMap(int what, int arg1, Object obj) {
        Map<String, Object> map = new HashMap<>();
        map.put(DartEvent.MSG_WHAT, what);
        map.put(DartEvent.MSG_ARG1, arg1);
        map.put(DartEvent.MSG_OBJ, GlobalData.getInstance().globalGson.toJson(obj));
        return map;
    }

    final static class DartEvent {
        public final static String MSG_WHAT = "MSG_WHAT";
        public final static String MSG_ARG1 = "MSG_ARG1";
        public final static String MSG_OBJ = "MSG_OBJ";
    }
}
