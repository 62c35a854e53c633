/*
 * Reads an address from the launching intent and loads it into a WebView set up for scripts, DOM
 * storage and media that starts without a tap. An empty address closes the screen before the
 * WebView is touched. The WebView is paused and resumed along with the activity. The back button
 * and system back first step through the WebView's page history. onDestroy stops and frees the
 * WebView.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

/**
 * 功能：助眠视频、资讯的播放页。extra "URL" 是视频或文章的地址（来自媒体服务器的列表），在 WebView
 * 中打开。离开页面时暂停播放，关闭时释放 WebView。
 */
public class MedioActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.webview)
    WebView webView;

    private String url;

    @Override
    protected int initContentView() {
        return R.layout.activity_medio;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // This is null when the extra is absent; initView treats null and "" the same way.
        url = getIntent().getStringExtra("URL");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        super.initView();
        // A list item without an address has nothing to play.
        if (TextUtils.isEmpty(url)) {
            // finish() only schedules the close, so the return is what keeps the WebView from
            // being set up for an empty address.
            showMessage(R.string.screen_medio_no_url);
            finish();
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode fits pages laid out for a wider screen into
        // the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Videos start without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // This uses the same path as system back, so the on-screen button also walks back through
        // page history first.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // webView is null once the bindings are cleared, so every later use checks it first.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the sound of a playing video while the screen is away.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is stopped and destroyed before super.onDestroy, while the field is
            // still set.
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
