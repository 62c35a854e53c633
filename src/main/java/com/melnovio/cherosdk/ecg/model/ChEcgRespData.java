package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Breathing counts over the last period.
 */
public class ChEcgRespData implements ChNoProguard {
    public long time;
    public int normalTimes;
    public int hypopneaTimes;
    public int apneaTimes;
}
