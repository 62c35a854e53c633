package com.melnovio.libecg;

public class AnalysisECGResult {
    public int qrsDelay;
    public int qrsIndex;
    public int rrInterval;
    public int heartRate;
    public int beatType;
    public int morphType;
    public int abnormalEcgNum;
    /**
     * Room for every abnormal code the output buffer can carry: 18 slots minus the 7 fixed ones.
     */
    public int[] abnormalEcg = new int[11];

    public int[] getElementsArray() {
        // 8 declared fields + 10 = 18 slots: 7 fixed values, then the abnormal codes.
        return new int[this.getClass().getDeclaredFields().length + 10];
    }
}
