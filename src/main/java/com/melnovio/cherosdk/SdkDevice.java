package com.melnovio.cherosdk;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * A device of the older SDK interface (ChSdkManger). It drives the device controller of its type,
 * so its events are reported through ChSdkManager's callback: ChSdkManager must be initialised
 * too.
 */
public abstract class SdkDevice implements ChNoProguard {

    protected final ChDeviceController mController;

    protected SdkDevice(ChDeviceController controller) {
        mController = controller;
    }

    public ChScanResult getScanResult() {
        return mController.getScanResult();
    }

    public void connect() {
        mController.connect();
    }

    public void disconnect() {
        mController.disConnect(true);
    }

    public boolean isConnected() {
        return mController.isConnected();
    }

    public void startMonitor() {
        mController.startMonitor(null);
    }

    public void stopMonitor() {
        mController.stopMonitor();
    }

    public void release() {
        mController.releaseDeviceController();
    }
}
