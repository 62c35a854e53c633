/* Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served): sharing is not available in this build. */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private WbSdk() {
    }

    /** Nothing to set up: this build has no Weibo SDK. */
    public static void install(Context context, AuthInfo authInfo) {
    }
}
