package com.melnovio.cherosdk.ecg;

/**
 * Heart-rate range set through the older SDK interface (ChSdkManger); EcgSessionManager applies
 * it. Defaults as the app's own: 60~120 bpm.
 */
public class EcgRateConfig {
    public static int highHeartRate = 120;
    public static int lowHeartRate = 60;
}
