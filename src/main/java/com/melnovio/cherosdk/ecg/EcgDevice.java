package com.melnovio.cherosdk.ecg;

import android.content.Context;

import com.melnovio.cherosdk.SdkDevice;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

/**
 * ECG patch of the older SDK interface, on channel 0.
 */
public class EcgDevice extends SdkDevice {

    public EcgDevice(Context context, ChScanResult scanResult) {
        super(new ChEcgDeviceController(context, scanResult, 0));
    }
}
