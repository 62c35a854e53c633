package com.melnovio.libecg;

/**
 * Night totals fed into {@link LibECG#getSleepReport}.
 */
public class SleepInfo {
    public int cpcHypopnea;
    public int cpcApnea;
    public int bodyTntCount;
}
