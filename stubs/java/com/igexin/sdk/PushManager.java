/* Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served): connects to no push server. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Starting the SDK does nothing here: no push server is reached and no client id is issued. A push
 * reaches the app as the SDK hands it over, by starting the registered {@link GTIntentService} with
 * the message's payload ({@link #deliverForTest}).
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> service;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.context = context.getApplicationContext();
        this.service = service;
    }

    /** For tests only: a pass-through message from the push server; false if no service is registered. */
    public boolean deliverForTest(byte[] payload) {
        if (service == null) {
            return false;
        }
        context.startService(new Intent(context, service).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
        return true;
    }
}
