package com.melnovio.cherohealth.consumer.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * function: 商城、在线医生等可以付款的网页。与 WebviewActivity 相同，只是网页打开的非 http(s)
 * 链接（支付宝、微信等支付应用的链接）交给手机上能处理它的应用。
 */
public class WebviewpayActivity extends WebviewActivity {

    public static void startAction(Context context, String url, String title) {
        context.startActivity(buildIntent(context, WebviewpayActivity.class, url, title));
    }

    /**
     * http and https stay in the WebView; any other scheme goes to the app that handles it, and
     * is dropped when there is none.
     */
    @Override
    protected boolean overrideUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app for this link: the page stays as it is.
        }
        return true;
    }
}
