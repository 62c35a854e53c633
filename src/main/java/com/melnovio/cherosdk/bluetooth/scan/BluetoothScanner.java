package com.melnovio.cherosdk.bluetooth.scan;

import android.content.Context;
import android.os.Handler;

/**
 * Scanner entry of the older SDK interface (ChSdkManger); the scan itself is CrScanManager's, with
 * the same messages.
 */
public class BluetoothScanner {

    private static BluetoothScanner sInstance;

    private final Context mContext;

    private BluetoothScanner(Context context) {
        mContext = context;
    }

    public static synchronized BluetoothScanner getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BluetoothScanner(context);
        }
        return sInstance;
    }

    public void startScan(long timeout, Handler handler) {
        CrScanManager.getInstance(mContext).start(timeout, handler);
    }

    public void stopScan() {
        CrScanManager.getInstance(mContext).stop();
    }
}
