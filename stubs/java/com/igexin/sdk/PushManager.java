/* Stand-in for the Getui push SDK's PushManager (com.igexin.sdk, not served): connects to no push server. */
package com.igexin.sdk;

import android.content.Context;

/**
 * Starting the SDK does nothing here: no push server is reached and no client id is issued. A push
 * reaches the app as the SDK hands it over, by starting the registered {@link GTIntentService} with
 * the message's payload.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    }
}
