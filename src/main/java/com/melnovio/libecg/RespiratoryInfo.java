/*
 * Holds one respiration report, which requestECGAnalysis fills by index from the native output
 * array.
 */
package com.melnovio.libecg;

public class RespiratoryInfo {
    public int index;
    public int nornalTimes;
    public int lowTimes;
    public int stopTimes;
    public int sasType;
    public int totalLowTimes;
    public int totalStopTimes;

    /**
     * Seven declared fields plus ten spare give 17 slots.
     */
    public int[] getElementsArray() {
        return new int[this.getClass().getDeclaredFields().length + 10];
    }
}
