/* Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk, not served): the app's push receiver's base. */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The SDK starts this service with each transmitted (pass-through) message, its payload bytes in the
 * intent's {@link #EXTRA_PAYLOAD} extra; the subclass gets it in {@link #onReceiveMessageData} on the
 * service's worker thread.
 */
public abstract class GTIntentService extends IntentService {

    public static final String EXTRA_PAYLOAD = "payload";

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        byte[] payload = intent == null ? null : intent.getByteArrayExtra(EXTRA_PAYLOAD);
        if (payload != null) {
            onReceiveMessageData(this, new GTTransmitMessage(payload));
        }
    }

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);
}
