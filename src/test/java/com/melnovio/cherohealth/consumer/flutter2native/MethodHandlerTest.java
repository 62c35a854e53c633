package com.melnovio.cherohealth.consumer.flutter2native;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnovio.cherohealth.consumer.AppTest;
import com.melnovio.cherohealth.consumer.host.FlutterHost;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ChSdkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import standin.ble.BleDeviceStandIn;

/**
 * J31: no Flutter engine can be had, so this does the engine's part and no more: it hands its
 * messenger (the in-process stand-in) to the app's FlutterHost, listens on the event channel and
 * makes the calls the Dart pages make, initSdk then scanDevice, with the BLE stand-in devices around.
 */
@RunWith(RobolectricTestRunner.class)
public class MethodHandlerTest {

    private final BinaryMessenger messenger = new BinaryMessenger.Local();
    private final MethodChannel methods = new MethodChannel(messenger, FlutterHost.METHOD_CHANNEL);
    private final List<Map<?, ?>> events = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        ChSdkManager.getInstance().release();
    }

    /** What the Dart side gets back from one call: the value, or "error:" and the code. */
    private Object call(String method, Map<String, Object> arguments) {
        Object[] answer = new Object[1];
        methods.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answer[0] = "error:" + errorCode;
            }
        });
        return answer[0];
    }

    private static Map<String, Object> args(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** Whether the event stream carried a message of this kind whose object mentions the text. */
    private boolean eventSeen(int what, String text) {
        for (Map<?, ?> event : events) {
            if (Integer.valueOf(what).equals(event.get("MSG_WHAT")) && String.valueOf(event.get("MSG_OBJ")).contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initSdkThenScanFindsTheThermometerAndConnects() {
        FlutterHost.register(messenger, RuntimeEnvironment.getApplication());
        messenger.send(FlutterHost.EVENT_CHANNEL, new MethodCall("listen", null), reply -> events.add((Map<?, ?>) reply));
        BleDeviceStandIn.install();

        assertEquals(true, call("initSdk", null));
        // A device not found by a scan cannot be connected.
        assertEquals(false, call("connectDevice", args("devicePid", BleDeviceStandIn.TEMP_PID)));

        call("scanDevice", args("timeout", 10_000));
        assertTrue("no scan result", AppTest.waitFor(() -> eventSeen(ChMsg.MSG_SCAN_RESULT, BleDeviceStandIn.TEMP_PID), 5000));
        call("stopScan", null);
        assertEquals(true, call("connectDevice", args("devicePid", BleDeviceStandIn.TEMP_PID)));
        assertTrue("not connected", AppTest.waitFor(() -> eventSeen(ChMsg.MSG_CONNECTED, BleDeviceStandIn.TEMP_PID), 5000));
        assertEquals(true, call("isConnected", args("type", 1)));

        call("release", null);
        assertEquals(false, call("connectDevice", args("devicePid", BleDeviceStandIn.TEMP_PID)));
    }
}
