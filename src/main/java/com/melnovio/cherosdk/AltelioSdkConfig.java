package com.melnovio.cherosdk;

import com.melnovio.cherosdk.tool.ChNoProguard;

/**
 * Fixed figures of the supported ECG patch generation.
 */
public class AltelioSdkConfig implements ChNoProguard {

    /** Product generation; 4 and above carry breathing and sleep analysis. */
    public static final int PRODUCT_ID = 4;
    /** Raw ECG samples per second sent by the patch. */
    public static final int ECG_ORIGIN_RATE = 250;
    /** Smoothed ECG samples per second handed to the app (one per raw sample). */
    public static final int ECG_SMOOTHED_RATE = 250;

    public static int getProductId() {
        return PRODUCT_ID;
    }

    public static int getEcgOriginRate() {
        return ECG_ORIGIN_RATE;
    }

    public static int getEcgSmoothedRate() {
        return ECG_SMOOTHED_RATE;
    }
}
