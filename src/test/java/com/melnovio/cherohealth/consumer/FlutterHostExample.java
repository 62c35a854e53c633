package com.melnovio.cherohealth.consumer;

import com.melnovio.cherohealth.consumer.host.FlutterHost;
import com.melnovio.cherosdk.ChMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import standin.ble.BleDeviceStandIn;

/**
 * Not a test: does the Flutter engine's part and no more, with the stand-in BLE devices running. It hands a messenger
 * (the in-process stand-in) to the app's FlutterHost, listens on the event channel, makes the Dart pages' calls
 * isBluetoothOpen, initSdk and scanDevice, and prints the answers and the events that arrive.
 * Its name matches none of Surefire's test patterns, so the plain test run skips it. Run it with:
 *   mvn -B test -Dtest=FlutterHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {
    private final BinaryMessenger messenger = new BinaryMessenger.Local();
    private final MethodChannel methods = new MethodChannel(messenger, FlutterHost.METHOD_CHANNEL);
    private boolean scanStopped;

    @Test
    public void run() {
        BleDeviceStandIn.install();
        FlutterHost.register(messenger, RuntimeEnvironment.getApplication());
        messenger.send(FlutterHost.EVENT_CHANNEL, new MethodCall("listen", null), event -> {
            Map<?, ?> map = (Map<?, ?>) event;
            int what = (Integer) map.get("MSG_WHAT");
            scanStopped |= what == ChMsg.MSG_SCAN_STOP;
            System.out.println("  event 0x" + Integer.toHexString(what) + " arg1=" + map.get("MSG_ARG1") + " obj="
                    + map.get("MSG_OBJ"));
        });
        call("isBluetoothOpen", null);
        call("initSdk", null);
        call("scanDevice", Map.of("timeout", 2000));
        AppTest.waitFor(() -> scanStopped, 10_000);
    }

    private void call(String method, Object arguments) {
        System.out.println(method + (arguments == null ? "" : " " + arguments));
        methods.invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("  answer " + result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("  error " + errorCode + " " + errorMessage);
            }
        });
    }
}
