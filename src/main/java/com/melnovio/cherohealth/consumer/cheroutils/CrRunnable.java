/*
 * Runnable whose run only delegates to runSafely, which subclasses implement.
 */
package com.melnovio.cherohealth.consumer.cheroutils;

public abstract class CrRunnable implements Runnable {

    @Override
    public void run() {
        runSafely();
    }

    /**
     * 使用Runnable子类只需要重写runSafely
     */
    public abstract void runSafely();
}
