package com.melnovio.cherosdk.ecg;

/**
 * Heart-rate range in force for judging live heart rates (outside it counts as abnormal).
 * Defaults as the app's own: 60~120 bpm.
 */
public class ChEcgConfig {
    public static int heartRateLow = 60;
    public static int heartRateHigh = 120;
}
