/* Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served): only what this app calls. */
package com.sina.weibo.sdk.share;

/** Outcome of a Weibo share, delivered by WbShareHandler.doResultIntent. */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
