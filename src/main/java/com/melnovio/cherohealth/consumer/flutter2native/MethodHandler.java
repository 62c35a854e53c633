/*
 * Answers Flutter method-channel calls by switching on the method name. Each call is sent to the
 * device SDK singleton, the ECG library, the Bluetooth adapter, the battery keep-alive helper, an
 * activity launch or CosProxy. Arguments are read by the keys in ParamName. Structured values
 * travel as JSON strings, parsed and produced with the shared Gson in GlobalData. Device
 * operations find their target by looking up a device pid in GlobalData's scan-result map. Only
 * branches that call the result reply to Flutter; the rest just act, and COS_UPLOAD_FILE hands its
 * result to CosProxy to answer later.
 */
package com.melnovio.cherohealth.consumer.flutter2native;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.melnovio.cherohealth.consumer.GlobalData;
import com.melnovio.cherohealth.consumer.cos.CosProxy;
import com.melnovio.cherohealth.consumer.cos.ProtoFile;
import com.melnovio.cherohealth.consumer.host.KeepAlive;
import com.melnovio.cherohealth.consumer.host.WebVideoActivity;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChAccCalibrationData;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.libecg.HrvInfo;
import com.melnovio.libecg.HrvReport;
import com.melnovio.libecg.LibECG;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handle flutter request and disposing based on MethodChannel and receive MethodCall
 */
public class MethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * The handler is passed into SDK init. The context is used for the battery checks and to start
     * the video activity.
     */
    private final Handler handler;
    private final Context context;

    public MethodHandler(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Each value must equal the method string the Flutter side sends. GET_MANUFACTURER's value is
     * upper case, unlike the others.
     */
    static final class MethodName {
        static final String INIT_SDK = "initSdk";
        static final String SCAN_DEVICE = "scanDevice";
        static final String STOP_SCAN = "stopScan";
        static final String IS_BLUETOOTH_OPEN = "isBluetoothOpen";
        static final String OPEN_BLUETOOTH = "openBluetooth";
        static final String RELEASE_DEVICE_CONTROLLER = "releaseDeviceController";
        static final String CONNECT = "connectDevice";
        static final String IS_CONNECTED = "isConnected";
        static final String DISCONNECT = "disconnect";
        static final String START_MONITOR = "startMonitor";
        static final String RESET_LAST_TEMP_STATUS = "resetLastTempStatus";
        static final String RESET_ACC_CALIBRATION = "resetAccCalibration";
        static final String STOP_MONITOR = "stopMonitor";
        static final String RELEASE = "release";
        static final String GET_HRV_REPORT = "getHrvReport";
        static final String COS_UPLOAD_DATA = "cosUploadData";
        static final String COS_UPLOAD_FILE = "cosUploadFile";
        static final String CLEAR_CACHE_ACC_CALIBRATION = "clearCacheAccCalibration";

        static final String IS_BATTERY_IGNORE = "isBatteryIgnore";
        static final String REQUEST_BATTERY_IGNORE = "requestBatteryIgnore";
        static final String GET_CURR_DEVICE = "getCurrDevice";
        static final String GOTO_VIDEO_ACTIVITY = "gotoVideoActivity";
        static final String IS_MONITOR = "isMonitor";
        static final String GET_CONFIG = "getConfig";
        static final String CHANGE_TO_LOWER_HZ = "changeToLowerHz";
        static final String CHANGE_TO_NORMAL_HZ = "changeToNormalHz";
        static final String SET_HEART_RATE_RANGE = "setHeartRateRange";
        static final String IS_WORK = "isWork";
        static final String RE_START = "reStart";
        static final String GET_MANUFACTURER = "GET_MANUFACTURER";
    }


    /**
     * The field initialisers read the SDK singleton each time an instance is built, so each object
     * is a snapshot of the values at that moment.
     */
    static final class SdkConfig {
        int productId = ChSdkManager.getInstance().getProductId();
        String version = ChSdkManager.getInstance().getVersion();
        int ecgSmoothedRate = ChSdkManager.getInstance().getEcgSmoothedRate();
        int ecgOriginRate = ChSdkManager.getInstance().getEcgOriginRate();
    }

    /**
     * Keys under which Flutter sends arguments; "type" also serves as the intent extra key for the
     * video activity.
     */
    static final class ParamName {
        static final String timeout = "timeout";
        static final String devicePid = "devicePid";
        static final String ChTempDataJson = "ChTempDataJson";
        static final String ChAccCalibrationDataJson = "ChAccCalibrationDataJson";
        static final String protoFile = "protoFile";
        static final String hrvInfo = "hrvInfo";
        static final String id = "id";
        static final String min = "min";
        static final String max = "max";
        static final String type = "type";
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case MethodName.INIT_SDK:
                // Whatever init returns is sent back as the reply.
                result.success(ChSdkManager.getInstance().init(handler, context));
                break;
            case MethodName.RELEASE:
                // No reply is sent; release also drops pending uploads and cached scan results.
                release();
                break;
            case MethodName.SCAN_DEVICE:
                // call.argument yields an Integer that is unboxed here, so a missing timeout
                // throws NullPointerException.
                int timeout = call.argument(ParamName.timeout);
                ChSdkManager.getInstance().startScan(timeout);
                break;
            case MethodName.STOP_SCAN:
                ChSdkManager.getInstance().stopScan();
                break;
            case MethodName.IS_BLUETOOTH_OPEN:
                if (Build.VERSION.SDK_INT >= 5) {
                    result.success(BluetoothAdapter.getDefaultAdapter().isEnabled());
                }
                break;
            case MethodName.OPEN_BLUETOOTH:
                if (Build.VERSION.SDK_INT >= 5) {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    result.success(bluetoothAdapter.enable());
                }
                break;
            case MethodName.CONNECT:
                String devicePid = call.argument(ParamName.devicePid);
                // A pid not found in the cached scan results replies false. True only means a
                // connect was requested, not that the device is connected.
                ChScanResult scanResult = GlobalData.getInstance().scanResultMap.get(devicePid);
                if (scanResult != null) {
                    ChSdkManager.getInstance().connect(scanResult);
                    result.success(true);
                } else {
                    result.success(false);
                }
                break;
            case MethodName.RELEASE_DEVICE_CONTROLLER:
                // These variables were declared in the CONNECT case; switch cases share one scope,
                // so they are reassigned rather than redeclared.
                devicePid = call.argument(ParamName.devicePid);
                scanResult = GlobalData.getInstance().scanResultMap.get(devicePid);
                if (scanResult != null) {
                    ChSdkManager.getInstance().releaseDeviceController(scanResult);
                }
                break;
            case MethodName.DISCONNECT:
                devicePid = call.argument(ParamName.devicePid);
                scanResult = GlobalData.getInstance().scanResultMap.get(devicePid);
                if (scanResult != null) {
                    ChSdkManager.getInstance().disConnect(scanResult);
                }
                break;
            case MethodName.IS_CONNECTED:
                // The int cast unboxes the argument, so a missing type throws before the SDK is
                // called; the same holds for every (int) argument below.
                result.success(ChSdkManager.getInstance().isConnected((int) call.argument(ParamName.type)));
                break;
            case MethodName.START_MONITOR:
                result.success(ChSdkManager.getInstance().startMonitor((int) call.argument(ParamName.type)));
                break;
            case MethodName.STOP_MONITOR:
                result.success(ChSdkManager.getInstance().stopMonitor((int) call.argument(ParamName.type)));
                break;
            case MethodName.RESET_LAST_TEMP_STATUS:
                // The temperature data arrives as a JSON string and is parsed into ChTempData with
                // the shared Gson; no reply is sent.
                ChSdkManager.getInstance().resetLastTempStatus(GlobalData.getInstance().globalGson.fromJson((String) call.argument(ParamName.ChTempDataJson), ChTempData.class));
                break;
            case MethodName.RESET_ACC_CALIBRATION:
                ChSdkManager.getInstance().resetAccCalibration(GlobalData.getInstance().globalGson.fromJson((String) call.argument(ParamName.ChAccCalibrationDataJson), ChAccCalibrationData.class));
                break;
            case MethodName.CLEAR_CACHE_ACC_CALIBRATION:
                ChSdkManager.getInstance().clearCacheAccCalibration();
                break;
            case MethodName.GET_HRV_REPORT:
                HrvInfo hrvInfo = GlobalData.getInstance().globalGson.fromJson((String) call.argument(ParamName.hrvInfo), HrvInfo.class);
                // A null report is sent as the string "null", so the caller must compare strings
                // rather than test for null.
                HrvReport hrvReport = LibECG.getHrvReport((int) call.argument(ParamName.id), hrvInfo);
                if (null == hrvReport) {
                    result.success("null");
                } else {
                    result.success(GlobalData.getInstance().globalGson.toJson(hrvReport));
                }
                break;
            case MethodName.IS_BATTERY_IGNORE:
                // Battery optimisations came with Android M, so on older versions the app is
                // reported as already ignoring them.
                boolean isIgnore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? KeepAlive.isIgnoringBatteryOptimizations(context) : true;
                result.success(isIgnore);
                break;
            case MethodName.REQUEST_BATTERY_IGNORE:
                // Below Android M nothing is requested, and no reply is sent in either case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    KeepAlive.requestIgnoreBatteryOptimizations(context);
                }
                break;
            case MethodName.GET_CURR_DEVICE:
                ChScanResult deviceInfo = ChSdkManager.getInstance().getCurrentDevice((int) call.argument(ParamName.type));
                if (null == deviceInfo) {
                    // No current device replies with an empty string, unlike GET_HRV_REPORT, which
                    // replies "null".
                    result.success("");
                } else {
                    result.success(GlobalData.getInstance().globalGson.toJson(deviceInfo));
                }
                break;
            case MethodName.GOTO_VIDEO_ACTIVITY:
                // The device type is forwarded as an intent extra under the same key it arrived
                // with.
                Intent intent = new Intent(context, WebVideoActivity.class);
                intent.putExtra(ParamName.type, (int) call.argument(ParamName.type));
                context.startActivity(intent);
                break;
            case MethodName.COS_UPLOAD_FILE:
                // The result is not answered here. CosProxy keeps it until the upload ends, or
                // refuses at once if that file name is already pending.
                ProtoFile protoFile = GlobalData.getInstance().globalGson.fromJson((String) call.argument(ParamName.protoFile), ProtoFile.class);
                CosProxy.getInstance().uploadFile(protoFile, result);
                break;
            case MethodName.IS_MONITOR:
                result.success(ChSdkManager.getInstance().isMonitoring((int) call.argument(ParamName.type)));
                break;
            case MethodName.GET_CONFIG:
                // A new SdkConfig is built per call, so the JSON always holds the SDK's current
                // values.
                result.success(GlobalData.getInstance().globalGson.toJson(new SdkConfig()));
                break;
            case MethodName.CHANGE_TO_NORMAL_HZ:
                ChSdkManager.getInstance().changeToNormalHz((int) call.argument(ParamName.type));
                break;
            case MethodName.CHANGE_TO_LOWER_HZ:
                ChSdkManager.getInstance().changeToLowerHz((int) call.argument(ParamName.type));
                break;
            case MethodName.SET_HEART_RATE_RANGE:
                // Both min and max are required; a missing one fails the unboxing before the SDK
                // is called.
                ChSdkManager.getInstance().setHeartRateRange((int) call.argument(ParamName.min), (int) call.argument(ParamName.max));
                break;
            case MethodName.IS_WORK:
                result.success(ChSdkManager.getInstance().isWork((int) call.argument(ParamName.type)));
                break;
            case MethodName.RE_START:
                ChSdkManager.getInstance().reStart((int) call.argument(ParamName.type));
                break;
            case MethodName.GET_MANUFACTURER:
                Log.d("手机的厂商", ": " + Build.MANUFACTURER);
                result.success(Build.MANUFACTURER);
                break;
            // Unknown method names are ignored, and no reply is sent.
            default:
        }
    }

    public void release() {
        // Pending upload results are dropped unanswered. Clearing the scan map makes CONNECT reply
        // false until the map is filled again, and the SDK is released last.
        CosProxy.getInstance().clear();
        GlobalData.getInstance().scanResultMap.clear();
        ChSdkManager.getInstance().release();

    }
}
