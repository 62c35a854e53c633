/* Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served): only what this app calls. */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String title;
}
