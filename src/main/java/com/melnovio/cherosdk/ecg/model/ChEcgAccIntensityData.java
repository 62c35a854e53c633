package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Motion intensity over the last 30 s.
 */
public class ChEcgAccIntensityData implements ChNoProguard {
    public long time;
    public int value;
}
