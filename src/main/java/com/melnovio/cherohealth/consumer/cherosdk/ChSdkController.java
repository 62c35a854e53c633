/*
 * Process-wide holder that passes a main-thread Handler, the context and fixed app credentials to
 * the SDK manager in init, and keeps the currently chosen scan result. getInstance creates the
 * single instance lazily, using double-checked locking on a volatile field. init passes whatever
 * handler the field holds at that moment, so setHandler affects the SDK only if it is called
 * before init.
 */
package com.melnovio.cherohealth.consumer.cherosdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherosdk.ChSdkManger;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

public class ChSdkController {
    private volatile static ChSdkController sInstance = null;
    private static final String APPID = "";
    private static final String APPKEY = "";

    private ChScanResult result;

    public static ChSdkController getInstance() {
        if (sInstance == null) {
            synchronized (ChSdkController.class) {
                if (sInstance == null) {
                    sInstance = new ChSdkController();
                }
            }
        }

        return sInstance;
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onMessage(msg);
        }
    };

    private void onMessage(Message msg) {
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setCurrentDevice(ChScanResult result) {
        this.result = result;
    }

    private ChSdkController() {

    }

    public void init(Context context) {
        ChSdkManger.getInstance().init(handler, context, APPID, APPKEY);
    }

}
