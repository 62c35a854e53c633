/*
 * Central singleton that connects the Bluetooth sensor SDK and the ovulation SDK to one Handler,
 * tracks the selected device and its connection state, and runs every SDK message through internal
 * checks before handing it to the registered measure listener. init must be called first: it
 * stores the Context, creates the Handler both SDKs post to, and registers the Bluetooth-state and
 * battery receivers. Selecting a device saves it to preferences and connects it. On connection,
 * the stored device-info record is loaded or rebuilt, and later version messages fill it in until
 * a patch record can be uploaded. When Bluetooth comes back on while the device is working, a scan
 * looks for the same pid and reconnects it, and monitoring resumes after a delay if it had been
 * started manually.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cherosdk.ChDeviceInfo;
import com.melnovio.cherohealth.consumer.datacontroller.ChBasicDataManager;
import com.melnovio.cherohealth.consumer.present.DeviceManagerPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.DeviceMangagerSpUtil;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChAccCalibrationData;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.tool.CrLog;
import com.melnovio.libecg.EcgTemplate;
import com.melnovio.libecg.LibECG;
import com.melnovio.ovulationsdk.OvSdkManager;
import com.valrovio.commonlib.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class ChMeasureController {
    /**
     * Connection states kept in deviceStatus; they change only on SDK connection messages in
     * checkDeviceInfo, and deviceStatus is reset to DISCONNECT whenever setCurrentDevice runs.
     */
    public static final int DEVICE_STATUS_CONNECTING = 0;
    public static final int DEVICE_STATUS_DISCONNECT = 1;
    public static final int DEVICE_STATUS_CONNECTED = 2;

    /**
     * Double-checked locking; volatile makes other threads see the instance only once it is fully
     * constructed.
     */
    private static volatile ChMeasureController sInstance;
    private Context mContext;
    private Handler handler;
    private IMeasureListener listener;
    private IScanListener scanListener;
    private ChMonitorViewController monitorViewController;
    private int deviceStatus = DEVICE_STATUS_DISCONNECT;
    private ChScanResult currentDevice;
    private ChDeviceInfo currentDeviceInfo;
    /**
     * Remembers which sampling rate was last requested, so checkNeedLowerHz sends a rate change
     * only when the state actually flips.
     */
    private boolean mIsNormalHz = true;
    /**
     * Fed by the phone battery broadcast at 5 percent or below; it lets files be saved once on
     * entering the low state rather than on every broadcast.
     */
    private boolean isDeviceBatteryLow; //设备电量低
    /**
     * Defaults to true; setCurrentDevice clears it only for a systemVersion 3 device whose pid
     * contains E3, E4 or E6.
     */
    private boolean isDeviceHighEnd = true;
    /**
     * Set by startMonitor and cleared by stopMonitor; after a Bluetooth-on reconnect, onConnected
     * restarts monitoring only while it is true.
     */
    private boolean isStartMonitor = false;//手动停止后不再自动兼听开关

    public static ChMeasureController getInstance() {
        if (sInstance == null) {
            synchronized (ChMeasureController.class) {
                if (sInstance == null) {
                    sInstance = new ChMeasureController();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context;
        // The no-argument Handler constructor binds to the calling thread's Looper, so init needs
        // a thread that has one; every SDK message then arrives in onMessage on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                onMessage(msg);
            }
        };
        // Both SDKs share this handler, so sensor and ovulation messages reach onMessage as one
        // stream.
        ChSdkManager.getInstance().init(handler, context);
        OvSdkManager.getInstance().init(handler, context);

        //蓝牙状态监听
        BluetoothMonitorReceiver bluetoothMonitorReceiver = new BluetoothMonitorReceiver();
        IntentFilter bluetoothFilter = new IntentFilter();
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(bluetoothMonitorReceiver, bluetoothFilter);
        //注册电池电量广播
        registerBatteryChanged();
    }

    /**
     * Built lazily with the Context from init; release sets it back to null, so the next call
     * creates a fresh controller.
     */
    public ChMonitorViewController getMonitorViewController() {
        if (monitorViewController == null) {
            monitorViewController = new ChMonitorViewController();
            monitorViewController.init(mContext);
        }
        return monitorViewController;
    }

    /**
     * Saves the monitor controller's files before releasing it; the device connection, receivers
     * and SDK state are left untouched.
     */
    public void release() {
        listener = null;
        if (monitorViewController != null) {
            monitorViewController.saveAllFile();
            monitorViewController.release();
            monitorViewController = null;
        }
    }

    public void setListener(IMeasureListener listener) {
        this.listener = listener;
    }

    /**
     * A non-null device replaces the current one, is saved, refreshes the UI and is connected.
     * Passing null keeps the existing device and reconnects it only if the SDK says it is not
     * connected. With no device set and null passed, onDeviceSelected still runs and connectDevice
     * just returns false.
     */
    public void setCurrentDevice(ChScanResult currentDevice) {
        deviceStatus = DEVICE_STATUS_DISCONNECT;
        /**
         * 程序第一次启动时 设置currentDevice
         * currentDevice 连接 （需要在这里连接设备）
         */
        if (this.currentDevice == null) {
            this.currentDevice = currentDevice;
            if (currentDevice != null) {
                saveCurrentDevice(currentDevice);
            }
            onDeviceSelected();
            connectDevice();

        } else {
            if (currentDevice != null) {
                this.currentDevice = currentDevice;
                saveCurrentDevice(currentDevice);
                onDeviceSelected();
                connectDevice();
            } else {
                if (!ChSdkManager.getInstance().isConnected(this.currentDevice.type)) {
                    connectDevice();
                }
            }
        }

        // The high-end flag is recomputed only for non-null input; for example a systemVersion 3
        // device with pid containing E4 gives false, while any other systemVersion gives true.
        if (null != currentDevice) {
            if (currentDevice.systemVersion == 3) {
                isDeviceHighEnd = !(currentDevice.pid.contains("E3") ||
                        currentDevice.pid.contains("E4") || currentDevice.pid.contains("E6"));
            }else{
                isDeviceHighEnd = true;
            }
        }
    }

    private void onDeviceSelected() {
        if (monitorViewController != null) {
            //刷新设备ui
            monitorViewController.refreshDevice();
        }

    }

    public void setScanListener(IScanListener listener) {
        this.scanListener = listener;
    }

    public ChScanResult getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Only drops the in-memory reference; it does not disconnect and does not clear the
     * last-connected device saved in preferences.
     */
    public void removeCurrentDevice() {
        if (null != currentDevice) {
            currentDevice = null;
        }
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    /**
     * Returns true as soon as the connect request is made; the outcome arrives later as
     * MSG_CONNECTING, MSG_CONNECTED or MSG_DISCONNECTED through onMessage.
     */
    public boolean connectDevice() {
        if (currentDevice != null) {
            ChSdkManager.getInstance().connect(currentDevice);
            return true;
        }
        return false;
    }

    public boolean isDeviceHighEnd(){
        return isDeviceHighEnd;
    }

    public void disConnectDevice() {
        if (currentDevice != null) {
            ChSdkManager.getInstance().disConnect(currentDevice);
        }
    }

    /**
     * Needs currentDevice to be set. The saved calibration is restored and the rate forced back to
     * normal before starting, so every session begins at normal rate.
     */
    public void startMonitor() {
        mIsNormalHz = true;
        isStartMonitor = true;
        resetAccCalibration();
        ChSdkManager.getInstance().changeToNormalHz(currentDevice.type);
        ChSdkManager.getInstance().startMonitor(currentDevice.type);
    }

    /**
     * Clearing the flag first keeps the Bluetooth-on reconnect path from starting monitoring
     * again.
     */
    public void stopMonitor() {
        isStartMonitor = false;
        ChSdkManager.getInstance().stopMonitor(currentDevice.type);
    }

    public void startScan(long scanTime) {
        ChSdkManager.getInstance().startScan(scanTime);
    }

    public void stopScan() {
        ChSdkManager.getInstance().stopScan();
    }

    public int getProductId() {
        return ChSdkManager.getInstance().getProductId();
    }

    public EcgTemplate[] getEcgTemplates() {
        return LibECG.getEcgTemplates(0);
    }

    public void setHeartRateRange(int minHR, int maxHR) {
        ChSdkManager.getInstance().setHeartRateRange(minHR, maxHR);
    }

    /**
     * Calibration is cached as a JSON map keyed by user id and device pid; for example user 12
     * with pid ABC reads key "12:ABC". A hit is pushed to the SDK, while an empty cache or a
     * missing key clears the SDK's cached calibration instead.
     */
    private void resetAccCalibration() {
        String accs = SPUtils.getCacheAccCalibration(mContext);
        Gson gson = new Gson();
        if (accs != null && !accs.isEmpty()) {
            HashMap<String, ChAccCalibrationData> map = gson.fromJson(accs, new TypeToken<HashMap<String, ChAccCalibrationData>>() {
            }.getType());
            ChAccCalibrationData accData = map.get(MyApplication.getInstance().getSelectRole().getUserInfoId() + ":" + currentDevice.pid);
            if (accData != null) {
                ChSdkManager.getInstance().resetAccCalibration(accData);
            } else {
                ChSdkManager.getInstance().clearCacheAccCalibration();
            }
        } else {
            ChSdkManager.getInstance().clearCacheAccCalibration();
        }

    }

    public boolean isConnected() {
        if (currentDevice != null) {
            return ChSdkManager.getInstance().isConnected(currentDevice.type);
        }
        return false;
    }

    public boolean isMonitoring() {
        if (currentDevice != null) {
            return ChSdkManager.getInstance().isMonitoring(currentDevice.type);
        }
        return false;
    }

    public boolean isEcgDevice() {
        if (currentDevice == null) {
            return false;
        }
        if (currentDevice.type == 2)
            return true;
        else
            return false;
    }

    /**
     * Order matters: scan handling, connection state, rate switching and calibration caching all
     * run before the listener is called, so the listener already sees getDeviceStatus updated for
     * this message.
     */
    private void onMessage(Message msg) {

        //SCAN
        checkScanListener(msg);
        //DEVICE INFO
        checkDeviceInfo(msg);
        //判断是否切低频
        checkNeedLowerHz(msg);
        //缓存ACC加速度值
        checkAccCalibrationData(msg);

        if (listener != null) {
            listener.onMessage(msg);
        }

    }

    /**
     * With no scan listener set, scan messages are ignored entirely, including the reconnect match
     * done in filterDevice.
     */
    private void checkScanListener(Message msg) {
        if (scanListener != null) {
            switch (msg.what) {
                case ChMsg.MSG_SCAN_START:
                    scanListener.onScanStart();
                    break;
                case ChMsg.MSG_SCAN_STOP:
                    scanListener.onScanStop();
                    break;
                case ChMsg.MSG_SCAN_FAIL:
                    Logger.d("MSG_SCAN_FAIL code==" + msg.arg1);
                    scanListener.onScanFail(msg.arg1);
                    break;
                case ChMsg.MSG_SCAN_RESULT:
                    // filterDevice runs first, so on a reconnect match the scan is already stopped
                    // and connecting when the listener gets the result.
                    filterDevice(msg);
                    scanListener.onScanResult(msg);
                    break;
            }
        }
    }

    private void checkDeviceInfo(Message msg) {
        switch (msg.what) {
            case ChMsg.MSG_CONNECTED:
                // onConnected runs before the status becomes CONNECTED, so anything it triggers
                // still sees the previous status.
                onConnected();
                deviceStatus = DEVICE_STATUS_CONNECTED;
                break;
            case ChMsg.MSG_DISCONNECTED:
                deviceStatus = DEVICE_STATUS_DISCONNECT;
                break;
            case ChMsg.MSG_CONNECTING:
                deviceStatus = DEVICE_STATUS_CONNECTING;
                break;
            case ChMsg.MSG_FIRMWARE_VERSION:
                onFirmVersion(msg);
                break;
            case ChMsg.MSG_HARDWARE_VERSION:
                onHardwareVersion(msg);
                break;
            case ChMsg.MSG_SOFTWARE_VERSION:
                onSoftVersion(msg);
                break;
            case ChMsg.MSG_MODEL_NUM:
                onModelNum(msg);
                break;
        }

    }

    /**
     * Temperature status drives the sampling rate: OXTER_OPEN_STATUS switches to the lower rate,
     * OUT_BODY_STATUS or OXTER_CLOSE_STATUS switch back to normal, and any other status leaves it
     * unchanged.
     */
    private void checkNeedLowerHz(Message msg) {
        if (msg.what == ChMsg.MSG_TEMP_DATA) {
            ChTempData data = (ChTempData) msg.obj;
            switch (data.status) {
                case OXTER_OPEN_STATUS:
                    if (mIsNormalHz) {
                        ChSdkManager.getInstance().changeToLowerHz(currentDevice.type);
                        mIsNormalHz = false;
                    }
                    break;
                case OUT_BODY_STATUS:
                case OXTER_CLOSE_STATUS:
                    if (!mIsNormalHz) {
                        ChSdkManager.getInstance().changeToNormalHz(currentDevice.type);
                        mIsNormalHz = true;
                    }
                    break;
            }

        }
    }

    /**
     * Merges the new calibration into the cached map under the same user-id and pid key, replacing
     * an earlier entry for that pair and keeping entries for other users and devices.
     */
    private void checkAccCalibrationData(Message msg) {
        if (msg.what == ChMsg.MSG_ECG_ACCCALIBRATION) {
            ChAccCalibrationData data = (ChAccCalibrationData) msg.obj;
            String accs = SPUtils.getCacheAccCalibration(mContext);
            Gson gson = new Gson();
            HashMap<String, ChAccCalibrationData> map;
            if (accs != null && !accs.isEmpty()) {
                map = gson.fromJson(accs, new TypeToken<HashMap<String, ChAccCalibrationData>>() {
                }.getType());
            } else {
                map = new HashMap<>();
            }
            map.put(MyApplication.getInstance().getSelectRole().getUserInfoId() + ":" + currentDevice.pid, data);
            SPUtils.setCacheAccCalibration(mContext, gson.toJson(map));
        }
    }

    /**
     * If there is still no record after loading, or the record's pid differs from the connected
     * device, a new record is built from the scan result with hasCreate false and saved. Otherwise
     * the stored record is kept together with its version fields.
     */
    private void onConnected() {
        loadDeviceInfo();

        if (currentDeviceInfo == null) {
            currentDeviceInfo = new ChDeviceInfo();
            currentDeviceInfo.pid = currentDevice.pid;
            currentDeviceInfo.mac = currentDevice.mac;
            currentDeviceInfo.name = currentDevice.name;
            currentDeviceInfo.type = currentDevice.type;
            currentDeviceInfo.subType = currentDevice.subType;
            currentDeviceInfo.hasCreate = false;
            saveDeviceInfoHistory(currentDeviceInfo);
        } else {
            if (!currentDeviceInfo.pid.equals(currentDevice.pid)) {
                currentDeviceInfo.pid = currentDevice.pid;
                currentDeviceInfo.mac = currentDevice.mac;
                currentDeviceInfo.name = currentDevice.name;
                currentDeviceInfo.type = currentDevice.type;
                currentDeviceInfo.subType = currentDevice.subType;
                currentDeviceInfo.hasCreate = false;
                saveDeviceInfoHistory(currentDeviceInfo);
            }
        }
        // The flag is cleared first so a later ordinary connection does not schedule this again.
        // The 5000 ms delay comes before the restart, and monitoring restarts only if it was
        // started manually and not stopped since.
        if (isBLeReconnection) {
            isBLeReconnection = false;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isStartMonitor){
                        startMonitor();
                    }
                }
            }, 5000);
        }
    }

    /**
     * Each of the four version messages stores its string only when a record exists, then retries
     * the upload, because the values arrive as separate messages.
     */
    private void onFirmVersion(Message msg) {
        Pair<Integer, String> pair = (Pair<Integer, String>) msg.obj;
        if (null != currentDeviceInfo) {
            currentDeviceInfo.fwVersion = pair.second;
        }
        updatePatchRecord();
    }

    private void onHardwareVersion(Message msg) {
        Pair<Integer, String> pair = (Pair<Integer, String>) msg.obj;
        if (null != currentDeviceInfo) {
            currentDeviceInfo.hwVersion = pair.second;
        }
        updatePatchRecord();
    }

    private void onSoftVersion(Message msg) {
        Pair<Integer, String> pair = (Pair<Integer, String>) msg.obj;
        if (null != currentDeviceInfo) {
            currentDeviceInfo.swVersion = pair.second;
        }
        updatePatchRecord();
    }

    private void onModelNum(Message msg) {
        Pair<Integer, String> pair = (Pair<Integer, String>) msg.obj;
        if (null != currentDeviceInfo) {
            currentDeviceInfo.modelNum = pair.second;
        }
        updatePatchRecord();
    }

    private void updatePatchRecord() {
        // After logout the device is removed, and no patch record is sent for it.
        if (null != currentDeviceInfo && null != currentDevice) {
            // Devices other than systemVersion 3 also need a model number before anything is sent.
            if (currentDevice.systemVersion != 3) {
                if (TextUtils.isEmpty(currentDeviceInfo.modelNum)) {
                    return;
                }
            }
            // Checked after every version message, so once both versions are known each further
            // version message uploads again and rewrites the local device record.
            if (!TextUtils.isEmpty(currentDeviceInfo.hwVersion) && !TextUtils.isEmpty(currentDeviceInfo.swVersion)) {
                //上传设备更新信息
                DeviceManagerPresent deviceManagerPresent = new DeviceManagerPresent();
                deviceManagerPresent.createPatchRecords("bearer " + SPUtils.getAccessToken(MyApplication.getInstance()),
                        MyApplication.getInstance().getSelectRole().getUserInfoId(),
                        currentDeviceInfo.pid,
                        (short) currentDeviceInfo.type,
                        currentDeviceInfo.modelNum,
                        currentDeviceInfo.swVersion,
                        currentDeviceInfo.hwVersion);

                DeviceMangagerSpUtil.createDeviceRecord(mContext, currentDeviceInfo);
            }
        }
    }

    private void saveCurrentDevice(ChScanResult result) {
        //这里将chScanResul 对象转化为string 类型 存储到sp中去
        String devicesStr = GsonTools.createGsonString(result);
        SPUtils.setLastConnectDevice(mContext, devicesStr);
        SPUtils.setCurrentDeviceType(mContext, result.type);
    }

    /* 保存设备ID、mac、版本号 */
    private void saveDeviceInfoHistory(ChDeviceInfo deviceInfo) {
        String jsonStr = GsonTools.createGsonString(deviceInfo);
        SPUtils.setDeviceInfoHistory(mContext, jsonStr);
    }

    /* 载入现在的设备ID、mac、版本号 */
    private void loadDeviceInfo() {
        // An empty saved string leaves currentDeviceInfo unchanged, so a record from an earlier
        // connection stays in memory.
        String jsonStr = SPUtils.getDeviceInfoHistory(mContext);
        if (!TextUtils.isEmpty(jsonStr)) {
            currentDeviceInfo = GsonTools.changeGsonToBean(jsonStr, ChDeviceInfo.class);
        }
    }

    //电池状态监听
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing level extra defaults to 0 and is treated as low. Files are saved only on
            // the transition into 5 percent or below, and only if a monitor controller exists.
            int intPower = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if (intPower <= 5) {
                if (!isDeviceBatteryLow && monitorViewController != null) {
                    monitorViewController.saveAllFile();
                }
                isDeviceBatteryLow = true;
            } else {
                isDeviceBatteryLow = false;
            }
        }
    };

    private void registerBatteryChanged() {
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // Registered on the application instance, unlike the Bluetooth receiver, which is
        // registered on the Context passed to init.
        MyApplication.getInstance().registerReceiver(batteryReceiver, batteryFilter);
    }

    /**
     * Set when Bluetooth comes back on while the SDK reports the device working. It makes
     * filterDevice reconnect on a matching pid and makes onConnected schedule the monitor restart.
     * Bluetooth turning off or the next connection clears it.
     */
    private boolean isBLeReconnection = false;

    /**
     * 蓝牙状态变化监听
     */
    class BluetoothMonitorReceiver extends BroadcastReceiver {
        /**
         * When Bluetooth turns on with a device selected, its controller is always released; a
         * scan to find it again is started only if the SDK reported the device as working. Other
         * states except STATE_OFF are ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state_bl = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0); //0 为默认值
                switch (state_bl) {
                    case BluetoothAdapter.STATE_OFF:
                        isBLeReconnection = false;
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if (currentDevice == null) {
                            return;
                        }

                        if (ChSdkManager.getInstance().isWork(currentDevice.type)){
                            CrLog.i("bluetooth open startScan");
                            isBLeReconnection = true;
                            ChSdkManager.getInstance().releaseDeviceController(currentDevice);
                            // 5 * 60000 ms is a five-minute scan window; filterDevice stops it
                            // early once the same pid is seen.
                            ChSdkManager.getInstance().startScan(5 * 60000 );
                        }else{
                            ChSdkManager.getInstance().releaseDeviceController(currentDevice);
                        }

                        break;
                }
            }
        }
    }

    /**
     * Matches scan results by pid only during a Bluetooth-on reconnect; the match stops the scan
     * and connects using the fresh scan result rather than the stored one.
     */
    private void filterDevice(Message msg){
        if (null != currentDevice && isBLeReconnection){
            ChScanResult result = (ChScanResult) msg.obj;
                if (result.pid.equals(currentDevice.pid)){
                    CrLog.i("bluetooth open Reconnection");
                    ChSdkManager.getInstance().stopScan();
                    ChSdkManager.getInstance().connect(result);

                }
        }
    }

    public ChBasicDataManager getCurDataManager() {
        return null;
    }
}
