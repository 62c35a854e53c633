/*
 * HorizontalScrollView that passes each scroll position change to an optional
 * ChHorizontalScrollListener after the base class has handled it.
 */
package com.melnovio.cherohealth.consumer.charts.scroll;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * --Notes: listen onScroll
 */
public class ChHorizontalScrollView extends HorizontalScrollView {

    private ChHorizontalScrollListener listener;

    public void setListener(ChHorizontalScrollListener listener) {
        this.listener = listener;
    }

    public ChHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling behaves as in a plain HorizontalScrollView.
        if(listener != null){
            listener.onChScrollerChanged(l,t,oldl,oldt);
        }
    }

    public interface ChHorizontalScrollListener{
        /**
         * Receives the new and previous left and top scroll offsets in pixels.
         */
        void onChScrollerChanged(int l, int t, int oldl, int oldt);
    }
}
