package com.melnovio.cherosdk.temp;

import android.content.Context;

import com.melnovio.cherosdk.SdkDevice;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

/**
 * Thermometer patch of the older SDK interface, on channel 0.
 */
public class TempDevice extends SdkDevice {

    public TempDevice(Context context, ChScanResult scanResult) {
        super(new ChTempDeviceController(context, scanResult, 0));
    }
}
