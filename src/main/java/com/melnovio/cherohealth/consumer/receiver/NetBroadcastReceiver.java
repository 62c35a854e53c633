/*
 * Forwards each connectivity broadcast to the one listener held in the static BaseActivity field,
 * passing the state code NetUtil computes; broadcasts with other actions are ignored.
 */
package com.melnovio.cherohealth.consumer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.utils.NetUtil;

/**
 * Passes network changes (android.net.conn.CONNECTIVITY_CHANGE) to the screen in
 * BaseActivity.evevt.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    /**
     * Told the new state: 1 Wi-Fi, 0 mobile, -1 none (see NetUtil.getNetWorkState).
     */
    public interface NetEvevt {
        void onNetChange(int netMobile);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = NetUtil.getNetWorkState(context);
            // The field is read once into a local, so the null check and the call use the same
            // listener even if the field changes in between.
            NetEvevt evevt = BaseActivity.evevt;
            // With no listener set, the change is dropped and never replayed later.
            if (evevt != null) {
                evevt.onNetChange(netWorkState);
            }
        }
    }
}
