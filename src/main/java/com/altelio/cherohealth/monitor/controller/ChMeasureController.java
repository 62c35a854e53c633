/*
 * Acts as the process-wide bridge between the Bluetooth SDK and the app. init hands the SDK a
 * Handler whose messages flow through onMessage: first into checkScanListener, which updates scan
 * state, switches the device sampling rate and fans out to scan screens, and then to the single
 * IMeasureListener. That listener is normally the ChMonitorController created lazily by
 * getMonitorController. The current device chosen through setCurrentDevice is shared by connect,
 * monitor and rate-switch calls. init must precede release, because release unregisters the
 * battery receiver that init registers.
 */
package com.altelio.cherohealth.monitor.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.melnovio.cherosdk.ChBatteryData;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempData;

import java.util.ArrayList;
import java.util.List;

public class ChMeasureController {

    /**
     * Volatile, so the double-checked locking in getInstance never publishes a partly constructed
     * instance.
     */
    private static volatile ChMeasureController sInstance;
    private Context mContext;
    private ChScanResult currentDevice;
    private IMeasureListener listener;
    private List<IScanListener> mScanList = new ArrayList<>();
    /**
     * Tracks which sampling rate was last requested, so each rate-change command is sent only on a
     * transition.
     */
    private boolean mIsNormalHz = true;
    private ChMonitorController monitorController;
    private boolean isScan = false;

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

        // The Handler is bound to the looper of the thread calling init. Returning false also lets
        // the Handler's own handleMessage run after onMessage.
        Handler mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                onMessage(msg);
                return false;
            }
        });
        ChSdkManager.getInstance().init(mHandler, context);
        registerBatteryChanged();
    }

    /**
     * Created on first request. Its init registers it as this controller's listener, so SDK
     * messages reach it only after this has been called.
     */
    public ChMonitorController getMonitorController() {
        if (monitorController == null) {
            monitorController = new ChMonitorController();
            monitorController.init(mContext);
        }
        return monitorController;
    }

    public void release() {
        stopScan();
        isScan = false;
        mContext.unregisterReceiver(batteryReceiver);
        if (monitorController != null) {
            monitorController.release();
            monitorController = null;
        }
    }

    void setListener(IMeasureListener listener) {
        this.listener = listener;
    }

    public void setScanListener(IScanListener listener) {
        if (!mScanList.contains(listener)) {
            mScanList.add(listener);
        }
    }

    public void unregisterView(IScanListener listener) {
        mScanList.remove(listener);
    }

    /**
     * If a device is already held and null is passed, the held device is reconnected. Otherwise
     * the new device replaces it, the monitor controller refreshes its copy, and a connection is
     * started. connectDevice does nothing when the device is null.
     */
    public void setCurrentDevice(ChScanResult chScanResult) {
        if (currentDevice != null) {
            if (chScanResult != null) {
                currentDevice = chScanResult;
                onDeviceSelected();
                connectDevice();
            } else {
                connectDevice();
            }
        } else {
            currentDevice = chScanResult;
            onDeviceSelected();
            connectDevice();
        }
    }

    private void onDeviceSelected() {
        if (monitorController != null) {
            monitorController.refreshDevice();
        }
    }

    public ChScanResult getCurrentDevice() {
        return currentDevice;
    }

    public boolean isBluetoothScan() {
        return isScan;
    }

    public void removeCurrentDevice() {
        if (currentDevice != null) {
            currentDevice = null;
        }
    }

    private void connectDevice() {
        if (currentDevice != null) {
            ChSdkManager.getInstance().connect(currentDevice);
        }
    }

    public void disConnectDevice() {
        if (currentDevice != null) {
            ChSdkManager.getInstance().disConnect(currentDevice);
        }
    }

    /**
     * Requires a current device, since currentDevice.type is read without a check. The normal rate
     * is requested before monitoring starts so that it matches mIsNormalHz.
     */
    void startMonitor() {
        mIsNormalHz = true;
        ChSdkManager.getInstance().changeToNormalHz(currentDevice.type);
        ChSdkManager.getInstance().startMonitor(currentDevice.type);
    }

    public void stopMonitor() {
        if (currentDevice != null) {
            ChSdkManager.getInstance().stopMonitor(currentDevice.type);
        }
    }

    public void startScan(long period) {
        ChSdkManager.getInstance().startScan(period);
    }

    public void stopScan() {
        ChSdkManager.getInstance().stopScan();
    }

    public int getProductId() {
        return ChSdkManager.getInstance().getProductId();
    }

    public boolean isConnected() {
        if (currentDevice != null)
            return ChSdkManager.getInstance().isConnected(currentDevice.type);
        return false;
    }

    public boolean isMonitoring() {
        if (currentDevice != null)
            return ChSdkManager.getInstance().isMonitoring(currentDevice.type);
        return false;
    }

    private void onMessage(Message msg) {
        checkScanListener(msg);
        if (listener != null) listener.onMessage(msg);
    }

    /**
     * 扫描页面监听
     */
    private void checkScanListener(Message msg) {
        //扫瞄监听
        if (mScanList.size() > 0) {
            switch (msg.what) {
                case ChMsg.MSG_SCAN_FAIL: // scan failed
                    isScan = false;
                    for (IScanListener mScan : mScanList) {
                        // arg1 of a scan-failure message is passed through as the error code.
                        mScan.onScanFail(msg.arg1);
                    }
                    break;
                case ChMsg.MSG_SCAN_RESULT: // scan result
                    for (IScanListener mScan : mScanList) {
                        mScan.onScanResult(msg);
                    }
                    break;
                case ChMsg.MSG_SCAN_START: // scan started
                    isScan = true;
                    for (IScanListener mScan : mScanList) {
                        mScan.onScanStart();
                    }
                    break;
                case ChMsg.MSG_SCAN_STOP: // scan stopped
                    isScan = false;
                    for (IScanListener mScan : mScanList) {
                        mScan.onScanStop();
                    }
                    break;
                case ChMsg.MSG_CONNECTING: // connecting
                    for (IScanListener mScan : mScanList) {
                        mScan.onConnecting();
                    }
                    break;
                case ChMsg.MSG_CONNECTED: // connected
                    for (IScanListener mScan : mScanList) {
                        mScan.onConnected();
                    }
                    break;
                case ChMsg.MSG_DISCONNECTED: // disconnected
                    for (IScanListener mScan : mScanList) {
                        mScan.onDisconnected();
                    }
                    break;
                case ChMsg.MSG_TEMP_DATA: // temperature data
                    checkNeedLowerHz(msg);
                    break;
                case ChMsg.MSG_BATTERY: // battery changed
                    onBattery(msg);
                    break;
            }
        }
    }

    /**
     * OXTER_OPEN_STATUS drops the device to the lower rate once. OUT_BODY_STATUS or
     * OXTER_CLOSE_STATUS restores the normal rate once. mIsNormalHz suppresses repeats while the
     * status stays the same. This reads currentDevice.type, so a device must be selected.
     */
    private void checkNeedLowerHz(Message msg) {
        ChTempData chTempData = (ChTempData) msg.obj;
        switch (chTempData.status) {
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
            default:
                break;
        }
    }

    private void onBattery(Message msg) {
        ChBatteryData data = (ChBatteryData) msg.obj;
        for (IScanListener mScan : mScanList) {
            mScan.onBattery(data.battery);
        }
    }

    private boolean isDeviceBatteryLow;
    /**
     * Watches the phone's own battery. The first broadcast at level 5 or below flushes the monitor
     * controller's temperature file, and later low broadcasts are ignored until the level rises
     * above 5. A missing extra reads as 0 and counts as low.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra("level", 0);
            if (level <= 5) {
                if (!isDeviceBatteryLow) {
                    if (monitorController != null)
                        monitorController.saveTempData();
                }
                isDeviceBatteryLow = true;
            } else {
                isDeviceBatteryLow = false;
            }
        }
    };

    private void registerBatteryChanged() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        mContext.registerReceiver(batteryReceiver, intentFilter);
    }
}
