/* Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served): sharing is not available in this build. */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/** Weibo share for one activity. This build has no Weibo SDK, so no share goes out. */
public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    public void registerApp() {
    }

    /** Sends nothing; the outcome (a failure) is reported through doResultIntent. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /** Reports the share's outcome: always onWbShareFail. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (callback != null) {
            callback.onWbShareFail();
        }
    }
}
