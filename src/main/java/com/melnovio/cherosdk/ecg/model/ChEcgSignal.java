package com.melnovio.cherosdk.ecg.model;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Lead state: 1 electrode on the skin, 0 off.
 */
public class ChEcgSignal implements ChNoProguard {
    public int signal;
}
