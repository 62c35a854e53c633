/*
 * Pairs a device type code with the chosen ChScanResult; both public fields are set in the
 * constructor and stay mutable.
 */
package com.melnovio.cherohealth.consumer.event;

import com.melnovio.cherosdk.bluetooth.ChScanResult;

public class DeviceChooseEvent {
    public int deviceType;
    public ChScanResult deviceResult;

    public DeviceChooseEvent(int deviceType, ChScanResult deviceResult) {
        this.deviceType = deviceType;
        this.deviceResult = deviceResult;
    }
}
