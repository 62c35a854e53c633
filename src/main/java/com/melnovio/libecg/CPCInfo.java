/*
 * getElementsArray copies no fields; its zeroed buffer's length follows the reflected field count,
 * so any field change resizes it.
 */
package com.melnovio.libecg;

public class CPCInfo {
    public int index;
    public int apneaState;
    public int sleepState;
    public int cpcRate;
    public int totalLowTimes;
    public int totalStopTimes;

    public int[] getElementsArray() {
        // 6 declared fields + 10 = 16 slots. Slots 0-5 are read.
        return new int[this.getClass().getDeclaredFields().length + 10];
    }
}
