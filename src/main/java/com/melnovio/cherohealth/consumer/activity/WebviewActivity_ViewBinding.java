/*
 * Looks up the web screen's back button, title and WebView under a root view, and sends back
 * clicks through a debounced listener to onViewClicked. unbind clears the three fields and the
 * listener, and works only once.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the web screen's title bar and WebView; a click on back goes to onViewClicked. The
 * subclasses WebviewpayActivity and WebSupportActivity are bound through this class too.
 */
public class WebviewActivity_ViewBinding implements Unbinder {
    /**
     * Typed as the base class so any subclass instance can be bound.
     */
    private WebviewActivity target;

    private View viewBack;

    public WebviewActivity_ViewBinding(WebviewActivity target) {
        // The decor view spans the window, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and the WebView take no clicks, so each is found and cast in one call; a wrong
        // type throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        // A second unbind fails here instead of on the cleared back view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvTitle = null;
        target.webView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
