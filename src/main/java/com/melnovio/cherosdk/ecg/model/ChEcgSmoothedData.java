package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * A block of smoothed ECG samples for display; isLost marks a block filled in while the lead was off.
 */
public class ChEcgSmoothedData implements ChNoProguard {
    public long time;
    public int[] values;
    public boolean isLost;
}
