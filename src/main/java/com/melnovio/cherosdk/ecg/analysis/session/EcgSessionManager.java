package com.melnovio.cherosdk.ecg.analysis.session;

import com.melnovio.cherosdk.ecg.ChEcgConfig;
import com.melnovio.cherosdk.ecg.EcgRateConfig;
import com.ecgparser.healthcloud.ecgparser.EcgLib;

/**
 * Applies the session settings of the older SDK interface to the analysis of channel 0.
 */
public class EcgSessionManager {

    private static final EcgSessionManager sInstance = new EcgSessionManager();

    public static EcgSessionManager getInstance() {
        return sInstance;
    }

    private EcgSessionManager() {
    }

    /**
     * Takes EcgRateConfig's heart-rate range into use.
     */
    public void updateRateRange() {
        ChEcgConfig.heartRateLow = EcgRateConfig.lowHeartRate;
        ChEcgConfig.heartRateHigh = EcgRateConfig.highHeartRate;
        EcgLib.configEcgHeartRateRange(0, EcgRateConfig.lowHeartRate, EcgRateConfig.highHeartRate);
    }
}
