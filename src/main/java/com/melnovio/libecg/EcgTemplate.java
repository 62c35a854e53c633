package com.melnovio.libecg;

/**
 * One beat template: slot index, beat type, number of beats in the group and the averaged beat.
 */
public class EcgTemplate {
    public int index;
    public int type;
    public int counts;
    public int[] data;

    public EcgTemplate(int dataLength) {
        this.data = new int[dataLength];
    }

    public int[] getElementsArray() {
        // 4 declared fields + 10 = 14 slots. Slots 0-2 are read.
        return new int[this.getClass().getDeclaredFields().length + 10];
    }
}
