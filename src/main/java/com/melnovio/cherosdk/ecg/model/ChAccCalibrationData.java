package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Accelerometer calibration offsets of one patch, cached per user and device.
 */
public class ChAccCalibrationData implements ChNoProguard {
    public int accX;
    public int accY;
    public int accZ;
}
