package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * One packet of raw ECG samples as sent by the patch; sn is the packet sequence number.
 */
public class ChEcgOriginData implements ChNoProguard {
    public long time;
    public int sn;
    public short[] values;
    public int signal;
    public boolean isInit;
}
