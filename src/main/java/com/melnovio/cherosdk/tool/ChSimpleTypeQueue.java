/*
 * Keeps the newest values in a circular array: start marks the oldest slot and count the filled
 * ones. Once full, adding overwrites the oldest slot and moves start forward. Each method locks
 * the instance.
 */
package com.melnovio.cherosdk.tool;

import java.lang.reflect.Array;

/**
 * Fixed-size ring that keeps the last {@code size} values; index 0 is the oldest kept value.
 */
public class ChSimpleTypeQueue<T> {

    private final T[] values;
    private int start = 0;
    private int count = 0;

    @SuppressWarnings("unchecked")
    public ChSimpleTypeQueue(int size, Class<T> type) {
        values = (T[]) Array.newInstance(type, size);
    }

    public synchronized void addValue(T value) {
        if (count == values.length) {
            values[start] = value;
            start = (start + 1) % values.length;
        } else {
            values[(start + count) % values.length] = value;
            count++;
        }
    }

    public synchronized int getCount() {
        return count;
    }

    public synchronized T getValue(int index) {
        if (index < 0 || index >= count) {
            return null;
        }
        // Example with size 3 after adding a, b, c, d: start is 1, so index 0 reads slot 1 (b) and
        // index 2 reads slot 0 (d).
        return values[(start + index) % values.length];
    }
}
