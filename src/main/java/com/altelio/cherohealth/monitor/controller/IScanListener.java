/*
 * Scan-screen callbacks that ChMeasureController fans out for scan, connection and device battery
 * messages.
 */
package com.altelio.cherohealth.monitor.controller;

import android.os.Message;

public interface IScanListener {
    void onScanStart();
    void onScanStop();
    void onScanFail(int error);
    void onScanResult(Message msg);
    void onConnecting();
    void onConnected();
    void onDisconnected();
    void onBattery(int battery);
}
