/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): only what this app calls. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container around one content view, built on SwipeRefreshLayout. This stand-in
 * has no load-more footer, so there is nothing for setEnableLoadMore to switch.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** false turns off the pull-down gesture. */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /** Ends a running refresh (hides the spinner). */
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }
}
