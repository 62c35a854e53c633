/*
 * Plain holder of activity status values. getElementsArray copies none of these fields; it returns
 * a new zeroed buffer whose length follows the reflected field count, so adding or removing a
 * field changes that length.
 */
package com.melnovio.libecg;

public class ACCStatusInfo {
    public int timestamp;
    public int type;
    public int duration;
    public int count;
    public int substate;
    public int totalSteps;
    public int isTntDetected;
    public int totalWalkCount;
    public int totalRunCount;
    public int totalTntCount;
    public int totalWalkDuration;
    public int totalRunDuration;
    public int totalSleepDuration;
    public int steady;

    public int[] getElementsArray() {
        // 14 declared fields + 10 = 24 slots. Slots 0-13 are read.
        return new int[this.getClass().getDeclaredFields().length + 10];
    }
}
