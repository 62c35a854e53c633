/*
 * Shows a single web address in a WebView under a title bar. startAction builds the intent with
 * url and title extras, and getIntentData reads them back. initView then configures the WebView,
 * sets the title and loads the address. overrideUrl is the hook a subclass uses to take links out
 * of the WebView. Back, from the title bar or the device, steps through the page history before
 * closing, and onDestroy releases the WebView.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

/**
 * function: 网页界面。标题栏（返回、标题）加一个 WebView，显示 startAction 传入的地址。
 * 没有传标题时显示网页自己的标题。返回键先在网页里后退，退到第一页才关闭。
 */
public class WebviewActivity extends BaseActivity {

    /**
     * Keys written by buildIntent and read in getIntentData; subclasses share them through
     * buildIntent.
     */
    protected static final String EXTRA_URL = "url";
    protected static final String EXTRA_TITLE = "title";

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView webView;

    protected String url;
    protected String title;

    public static void startAction(Context context, String url) {
        // A null title means the page's own title is shown.
        startAction(context, url, null);
    }

    public static void startAction(Context context, String url, String title) {
        context.startActivity(buildIntent(context, WebviewActivity.class, url, title));
    }

    /**
     * The intent for one of the web screens. A context that is not an activity (the application)
     * needs a new task to start one.
     */
    protected static Intent buildIntent(Context context, Class<? extends WebviewActivity> cls, String url, String title) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Either may be null when the extra is missing; both are tested with TextUtils.isEmpty
        // before use.
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        super.initView();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are turned on for pages that need them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Together these lay the page out at its own viewport width and zoom out so it fits the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false lets the WebView load the link itself; true means overrideUrl has handled
                // it.
                return overrideUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // A title passed in takes precedence over the page title. The null check covers a
                // callback that arrives after unbind has cleared tvTitle.
                if (TextUtils.isEmpty(title) && tvTitle != null) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        // Without an address the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Whether a link the page opens is handled outside the WebView; here every link stays in it.
     */
    protected boolean overrideUrl(String url) {
        return false;
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Routed through onBackPressed so the button and the device key share the history
        // stepping.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // E.g. after following two links, two presses go back to the first page and the third
        // closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Stopped and destroyed before super so the WebView's resources are released as the
            // activity goes away.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
