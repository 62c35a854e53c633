package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * A value read from or notified by one characteristic.
 */
public class ChBleData {
    public BluetoothGattCharacteristic characteristic;
    public byte[] values;
}
