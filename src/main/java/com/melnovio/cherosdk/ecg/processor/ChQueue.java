package com.melnovio.cherosdk.ecg.processor;

import java.util.ArrayDeque;

/**
 * Bounded FIFO between a producer and a drawing loop. When full, the oldest value is dropped so
 * the newest data always gets in.
 */
public class ChQueue<T> {

    private final ArrayDeque<T> mQueue;
    private final int mCapacity;
    /**
     * @param tag names the queue's owner; not used by the queue itself
     */
    public ChQueue(int capacity, String tag) {
        mCapacity = capacity;
        mQueue = new ArrayDeque<>(capacity);
    }

    public synchronized void offer(T value) {
        if (mQueue.size() >= mCapacity) {
            mQueue.poll();
        }
        mQueue.offer(value);
    }

    /**
     * @return the oldest value, or null when empty
     */
    public synchronized T poll() {
        return mQueue.poll();
    }

    public synchronized int getSize() {
        return mQueue.size();
    }

    public synchronized void release() {
        mQueue.clear();
    }
}
