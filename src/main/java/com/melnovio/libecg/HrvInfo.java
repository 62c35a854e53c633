package com.melnovio.libecg;

/**
 * Input of {@link LibECG#getHrvReport}: one beat type per RR interval, plus the spectrum and
 * histogram settings.
 */
public class HrvInfo {
    public int[] beatType;
    public short[] rrInterVal;
    public int rrIntervalLen;
    public int sampleRate;
    public int powerDataLen;
    public float cutoffFrequency;
    public float histogramInterval;
    public float histogramStart;
    public float histogramEnd;

    public HrvInfo(int beatTypeLen, int rrIntervalLen) {
        this.beatType = new int[beatTypeLen];
        this.rrInterVal = new short[rrIntervalLen];
    }
}
