package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * A double tap on the patch (event mark). timeDifference is the delay in ms between the tap and its report.
 */
public class ChDoubleClickData implements ChNoProguard {
    public long time;
    public int timeDifference;
}
