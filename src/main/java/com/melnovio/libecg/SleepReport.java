/*
 * Holds a sleep report that getSleepReport fills from native output slots and the
 * sleepStatesResult buffer.
 */
package com.melnovio.libecg;

public class SleepReport {
    public int score;
    public int inSleepLen;
    public int sleepEfficiency;
    public int AHI;
    public int sleepStatesDataLen;
    public short[] sleepStatesResult;

    public SleepReport(int edrResultInputLen){
        this.sleepStatesResult = new short[edrResultInputLen];
    }

    /**
     * Six declared fields plus ten spare give 16 slots.
     */
    public int[] getElementsArray() {
        return new int[this.getClass().getDeclaredFields().length + 10];
    }

}
