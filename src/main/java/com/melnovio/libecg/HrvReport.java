/*
 * Holds one HRV result: the fourteen float statistics, the two int fields OutPowerDataLen and
 * histogramLen, and the power and histogram arrays, whose lengths the constructor fixes. The two
 * getters only allocate scratch arrays sized for reading those values back.
 */
package com.melnovio.libecg;

public class HrvReport {
    public float mean;
    public float sdnn;
    public float sdann;
    public float sdnni;
    public float rmsssd;
    public float pnn50;
    public float tp;
    public float vlf;
    public float lf;
    public float hf;
    public float lfNorm;
    public float hfNorm;
    public float ratioLHF;
    public float triangularIndex;
    public int OutPowerDataLen;
    public int histogramLen;
    public float[] power;
    public int[] histogram;

    public HrvReport(int powerLen, int histogramLen) {
        this.power = new float[powerLen];
        this.histogram = new int[histogramLen];
    }

    public float[] getFloatElementsArray() {
        // 14 float results are read back; 10 spare slots as in the other buffers.
        return new float[14 + 10];
    }

    public int[] getIntElementsArray() {
        // 2 int results are read back.
        return new int[2 + 10];
    }
}
