/*
 * Sampling constants: 250 samples per second gives 4.0 milliseconds per sample.
 */
package com.melnovio.cherohealth.consumer.history;

public class ChEcgConfig {

    public static final float INTERVAL = 1000.0f / ChEcgConfig.RATE;
    public static final int RATE = 250;
}
