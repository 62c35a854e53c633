package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Fatigue state over the last five minutes.
 */
public class ChFatigueStateData implements ChNoProguard {
    public long time;
    public int state;
}
