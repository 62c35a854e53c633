package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * One accelerometer sample of the ECG patch, in device units; sn is the packet sequence number.
 */
public class ChEcgAccData implements ChNoProguard {
    public long time;
    public int sn;
    public int x;
    public int y;
    public int z;
}
