package com.melnovio.cherohealth.consumer.utils;

/**
 * Guards buttons against double taps.
 */
public class ClickUtil {

    /**
     * Minimum time between two accepted clicks, in ms.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime = 0;

    /**
     * True when at least MIN_CLICK_DELAY_TIME has passed since the last accepted click, so the
     * click may be handled; false for a repeated tap within that time. The check is shared by all
     * buttons.
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
