package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Heart rate in bpm; -1 while no heart rate is known.
 */
public class ChHeartRate implements ChNoProguard {
    public long time;
    public int qrsIndex;
    public int heartRate;
}
