package com.melnovio.cherosdk.tool;

/**
 * Fixed-size ring of int values that keeps the last {@code size} entries and a running total.
 */
public class ChSimpleQueue {

    private final int[] values;
    private int start = 0;
    private int count = 0;
    private long total = 0;

    public ChSimpleQueue(int size) {
        values = new int[size];
    }

    public synchronized void addValue(int value) {
        if (count == values.length) {
            // full: the oldest entry drops out of the total
            total -= values[start];
            values[start] = value;
            start = (start + 1) % values.length;
        } else {
            values[(start + count) % values.length] = value;
            count++;
        }
        total += value;
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized long getTotal() {
        return total;
    }

    public synchronized float getAvg() {
        return count == 0 ? 0 : (float) total / count;
    }
}
