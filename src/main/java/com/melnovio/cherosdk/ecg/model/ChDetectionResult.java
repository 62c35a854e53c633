package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * One beat detection result. time is the phone time in ms; abnormalbeat holds the abnormal codes.
 */
public class ChDetectionResult implements ChNoProguard {
    public long time;
    public int qrsDelay;
    public int qrsIndex;
    public int rrInterval;
    public int heartRate;
    public int beatType;
    public int morphType;
    public int[] abnormalbeat;
    public int[] morphData;
}
