package com.melnovio.cherohealth.consumer.utils;

import com.melnovio.cherohealth.consumer.application.MyApplication;

/**
 * The monitor module's NetUtil (getNetWorkState, isNetConnect(Context)), plus a check on the
 * application context.
 */
public class NetUtil extends com.altelio.cherohealth.monitor.utils.NetUtil {

    /**
     * True when the phone has a network connection.
     */
    public static boolean isNetConnect() {
        return isNetConnect(MyApplication.getInstance());
    }
}
