package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Outcome of a GATT operation as reported by the stack: status code, connection state, RSSI and
 * the characteristic concerned, where they apply.
 */
public class ChBleStatus {
    public BluetoothGatt gatt;
    public int status;
    public int state;
    public int rssi;
    public BluetoothGattCharacteristic characteristic;
}
