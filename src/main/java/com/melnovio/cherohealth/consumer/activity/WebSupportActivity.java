/*
 * Opens help and shared family pages in the same web screen as WebviewActivity, keeping every link
 * inside the WebView.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Context;

/**
 * function: 帮助与支持、家人实时查看（分享链接）等网页，显示方式与 WebviewActivity 相同。
 */
public class WebSupportActivity extends WebviewActivity {

    /**
     * A null title makes the screen show the page's own title.
     */
    public static void startAction(Context context, String url, String title) {
        context.startActivity(buildIntent(context, WebSupportActivity.class, url, title));
    }
}
