package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * One device found by the scan. Type: 1 temperature, 2 ECG, 3 SpO2, 65535 POz.
 * The BluetoothDevice is transient so the record can be stored and sent as JSON.
 */
public class ChScanResult implements ChNoProguard {
    public transient BluetoothDevice device;
    public String name;
    public String mac;
    public String pid;
    public int type;
    public int subType;
    public int systemVersion;
    public int rssi;
}
