/* Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served): only what this app calls. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's Weibo key, redirect url and scope; nothing reads them in this build. */
public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
