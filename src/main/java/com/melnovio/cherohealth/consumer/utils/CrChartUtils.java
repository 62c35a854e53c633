package com.melnovio.cherohealth.consumer.utils;

/**
 * Converts times to chart x values.
 */
public class CrChartUtils {

    /**
     * Milliseconds to seconds.
     */
    public static float ms2Sec(long ms) {
        return ms / 1000f;
    }

    /**
     * Seconds from start to ms (both in milliseconds).
     */
    public static float ms2Sec(long ms, long start) {
        return (ms - start) / 1000f;
    }
}
