package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Posture / activity report: type is the state, substate 6 is a fall.
 */
public class ChEcgAccResultData implements ChNoProguard {
    public long time;
    public int type;
    public int substate;
    public int tntCount;
}
