/* Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served): only what this app calls. */
package com.sina.weibo.sdk.api;

/** The parts of one Weibo post. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
