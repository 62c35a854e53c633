package com.melnovio.cherohealth.consumer.cheroutils;

import java.util.ArrayDeque;

/**
 * A bounded queue between a producer and a consumer thread. offer() never blocks: when the queue
 * is full the oldest element is dropped. take() waits until an element is there.
 */
public class ZybQueue<T> {

    private final ArrayDeque<T> mQueue;
    private final int mCapacity;
    private final String mName;

    public ZybQueue(int capacity, String name) {
        mCapacity = capacity > 0 ? capacity : 1;
        mName = name;
        mQueue = new ArrayDeque<>(mCapacity);
    }

    public synchronized void offer(T value) {
        if (mQueue.size() >= mCapacity) {
            mQueue.pollFirst();
        }
        mQueue.offerLast(value);
        notifyAll();
    }

    public synchronized T take() throws InterruptedException {
        while (mQueue.isEmpty()) {
            wait();
        }
        return mQueue.pollFirst();
    }

    public synchronized int getSize() {
        return mQueue.size();
    }

    /**
     * Drops every queued element.
     */
    public synchronized void release() {
        mQueue.clear();
    }
}
