package com.melnovio.cherosdk.bluetooth.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.CrLog;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * BLE scan for the SDK's devices through the platform's BluetoothLeScanner.
 * <p>
 * A device is recognised by its manufacturer specific data under company id 0xFFFF:
 * <pre>
 * byte 0..1  device type, unsigned little-endian: 1 temperature, 2 ECG, 3 SpO2, 65535 POz
 * byte 2     sub type
 * byte 3     system (protocol) version
 * byte 4..   pid, ASCII
 * </pre>
 * Other advertisements are ignored. The client handler gets MSG_SCAN_START, one MSG_SCAN_RESULT
 * (obj ChScanResult) per advertisement received, then MSG_SCAN_STOP when the time is up or stop()
 * is called; MSG_SCAN_FAIL (arg1 the error) when the scan can't run: {@link #SCAN_FAIL_BLUETOOTH}
 * when Bluetooth is off or absent, or the platform's ScanCallback error code.
 */
public class CrScanManager {

    public static final int MANUFACTURER_ID = 0xFFFF;
    public static final int SCAN_FAIL_BLUETOOTH = -1;

    private static CrScanManager sInstance;

    /** The timeout runs on the main thread, whichever thread started the scan. */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper());
    private Handler mHandler;
    private BluetoothLeScanner mScanner;
    private boolean isScanning = false;

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            CrLog.i("[SDK Manager] scan time is up");
            stop();
        }
    };

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onResult(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) {
                onResult(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            CrLog.e("[SDK Manager] scan failed: " + errorCode);
            synchronized (CrScanManager.this) {
                isScanning = false;
                mScanner = null;
                mTimerHandler.removeCallbacks(mTimeout);
            }
            send(ChMsg.MSG_SCAN_FAIL, errorCode, null);
        }
    };

    private CrScanManager() {
    }

    /**
     * The scan needs no context: the platform adapter is process-wide.
     */
    public static synchronized CrScanManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CrScanManager();
        }
        return sInstance;
    }

    /**
     * Starts a scan of time ms (no limit when time is 0 or less). A scan already running is
     * stopped first, so its client gets MSG_SCAN_STOP.
     */
    @SuppressLint("MissingPermission")
    public synchronized void start(long time, Handler handler) {
        if (isScanning) {
            stop();
        }
        mHandler = handler;

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            CrLog.e("[SDK Manager] scan failed, bluetooth is off");
            send(ChMsg.MSG_SCAN_FAIL, SCAN_FAIL_BLUETOOTH, null);
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            CrLog.e("[SDK Manager] scan failed, no LE scanner");
            send(ChMsg.MSG_SCAN_FAIL, SCAN_FAIL_BLUETOOTH, null);
            return;
        }

        mScanner = scanner;
        isScanning = true;
        // Sent before the scan starts: results may be reported while startScan is still running.
        send(ChMsg.MSG_SCAN_START, 0, null);
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            scanner.startScan(null, settings, mScanCallback);
        } catch (SecurityException e) {
            CrLog.e("[SDK Manager] scan failed, no permission: " + e.getMessage());
            isScanning = false;
            mScanner = null;
            send(ChMsg.MSG_SCAN_FAIL, SCAN_FAIL_BLUETOOTH, null);
            return;
        }
        if (time > 0) {
            mTimerHandler.postDelayed(mTimeout, time);
        }
    }

    /**
     * Stops a running scan and reports MSG_SCAN_STOP; does nothing when no scan runs.
     */
    @SuppressLint("MissingPermission")
    public synchronized void stop() {
        mTimerHandler.removeCallbacks(mTimeout);
        if (!isScanning) {
            return;
        }
        isScanning = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The platform refuses stopScan while Bluetooth is off; the scan is gone then anyway.
        if (mScanner != null && adapter != null && adapter.isEnabled()) {
            try {
                mScanner.stopScan(mScanCallback);
            } catch (SecurityException | IllegalStateException e) {
                CrLog.e("[SDK Manager] stop scan: " + e.getMessage());
            }
        }
        mScanner = null;
        send(ChMsg.MSG_SCAN_STOP, 0, null);
    }

    private void onResult(ScanResult result) {
        ChScanResult scanResult = parse(result);
        if (scanResult != null) {
            send(ChMsg.MSG_SCAN_RESULT, 0, scanResult);
        }
    }

    @SuppressLint("MissingPermission")
    private static ChScanResult parse(ScanResult result) {
        ScanRecord record = result.getScanRecord();
        BluetoothDevice device = result.getDevice();
        if (record == null || device == null) {
            return null;
        }
        byte[] data = record.getManufacturerSpecificData(MANUFACTURER_ID);
        if (data == null || data.length < 5) {
            return null;
        }
        ChScanResult scanResult = new ChScanResult();
        scanResult.device = device;
        scanResult.mac = device.getAddress();
        scanResult.type = (data[0] & 0xFF) | ((data[1] & 0xFF) << 8);
        scanResult.subType = data[2] & 0xFF;
        scanResult.systemVersion = data[3] & 0xFF;
        scanResult.pid = new String(data, 4, data.length - 4, StandardCharsets.US_ASCII).trim();
        String name = record.getDeviceName();
        if (name == null) {
            try {
                name = device.getName();
            } catch (SecurityException e) {
                name = null;
            }
        }
        scanResult.name = name;
        scanResult.rssi = result.getRssi();
        return scanResult;
    }

    private void send(int what, int arg1, Object obj) {
        Handler handler = mHandler;
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.arg1 = arg1;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }
}
