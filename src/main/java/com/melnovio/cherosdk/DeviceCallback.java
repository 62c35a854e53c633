package com.melnovio.cherosdk;

import android.os.Handler;

/**
 * Callback of the older SDK interface (ChSdkManger): the same messages as ChMsgCallback.
 */
public class DeviceCallback extends ChMsgCallback {

    public DeviceCallback(Handler handler) {
        super(handler);
    }
}
