package com.melnovio.cherosdk;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Battery level of a device in percent, as its battery characteristic reports it.
 */
public class ChBatteryData implements ChNoProguard {
    public int battery;
    public ChScanResult device;
}
