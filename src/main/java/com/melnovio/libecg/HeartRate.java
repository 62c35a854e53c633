package com.melnovio.libecg;

public class HeartRate {
    public int qrsIndex;
    public int heartRate;

    public int[] getElementsArray() {
        // 2 declared fields + 10 = 12 slots. Slots 0-1 are read.
        return new int[this.getClass().getDeclaredFields().length + 10];
    }
}
