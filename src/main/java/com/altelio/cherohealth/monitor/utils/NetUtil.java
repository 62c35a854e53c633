package com.altelio.cherohealth.monitor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The phone's network state.
 */
public class NetUtil {

    /**
     * No network.
     */
    private static final int NETWORK_NONE = -1;
    /**
     * Mobile data (ConnectivityManager.TYPE_MOBILE).
     */
    private static final int NETWORK_MOBILE = ConnectivityManager.TYPE_MOBILE;
    /**
     * Wi-Fi (ConnectivityManager.TYPE_WIFI).
     */
    private static final int NETWORK_WIFI = ConnectivityManager.TYPE_WIFI;

    /**
     * NETWORK_WIFI (1) on Wi-Fi, NETWORK_MOBILE (0) on any other connected network, NETWORK_NONE
     * (-1) without a connection.
     */
    @SuppressWarnings("deprecation")
    public static int getNetWorkState(Context context) {
        if (context == null) {
            return NETWORK_NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        return NETWORK_MOBILE;
    }

    public static boolean isNetConnect(Context context) {
        return getNetWorkState(context) != NETWORK_NONE;
    }
}
