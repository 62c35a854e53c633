package com.melnovio.cherosdk.temp.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * One temperature reading in degrees Celsius. temp is the body value, temps the three sensor
 * values; isCache marks a reading the device stored while disconnected, isResetTemp the first
 * reading after a restart.
 */
public class ChTempData implements ChNoProguard {
    public long time;
    public float temp;
    public float[] temps;
    public ChTempStatus status;
    public boolean isCache;
    public boolean isResetTemp;
}
