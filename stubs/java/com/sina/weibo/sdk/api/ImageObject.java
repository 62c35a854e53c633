/* Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk, not served): only what this app calls. */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    private Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
