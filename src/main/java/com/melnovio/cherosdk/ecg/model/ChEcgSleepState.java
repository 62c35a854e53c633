package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Sleep state of the wearer.
 */
public class ChEcgSleepState implements ChNoProguard {
    public long time;
    public int state;
}
