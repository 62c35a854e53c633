package com.melnovio.cherosdk;

/**
 * Device figures as the older SDK interface (ChSdkManger) names them; the values are
 * AltelioSdkConfig's.
 */
public class DeviceInfo {

    public static int getProductId() {
        return AltelioSdkConfig.getProductId();
    }

    public static int getEcgOriginRate() {
        return AltelioSdkConfig.getEcgOriginRate();
    }

    public static int getEcgSmoothedRate() {
        return AltelioSdkConfig.getEcgSmoothedRate();
    }
}
