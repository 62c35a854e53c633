/*
 * Stacks two full-size child views so an ECG chart is drawn in two layers: a background painted by
 * a CrEcgBgRenderer and a trace painted by a CrEcgRawRenderer, both passed in through the setters.
 * initSize only stores the sizing values. They reach the renderers when a real size is known,
 * either from onSizeChanged or from refreshRenderer once the view has been measured. The trace's
 * vertical range is derived from the background renderer's item size, so the background renderer
 * must be set before sizing happens.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class CrEcgChartView extends ViewGroup {
    private EgcBgView mBgView;
    private EgcLineView mLineView;

    private CrEcgBgRenderer mBgRenderer;
    private CrEcgRawRenderer mEcgRawRenderer;

    private int mTime;
    private int mRate;
    private int mSpeed;
    private int mPadding;
    private int mTotalNum;
    private String mGainText;

    public CrEcgChartView(Context context) {
        super(context);
        init();
    }

    /**
     * Nothing reaches the renderers here, so call this before the view is sized or call
     * refreshRenderer afterwards.
     */
    public void initSize(int rate, int time, int speed, int padding, int totalNum, String gainText) {
        mTime = time;
        mSpeed = speed;
        mPadding = padding;
        mTotalNum = totalNum;
        mRate = rate;
        mGainText = gainText;
    }

    public void setGainText(String gainText) {
        mGainText = gainText;
        if (mBgRenderer != null) {
            mBgRenderer.setGainText(mGainText);
        }
        postInvalidate();
    }

    public void refreshRenderer() {
        // Before the first measure pass the width is 0 and the call is skipped; onSizeChanged does
        // the same work once a size exists.
        if (getMeasuredWidth() == 0) {
            return;
        }
        refreshRenderer(getMeasuredWidth(), getMeasuredHeight());
    }

    public void refreshData() {
        // Only the trace child is invalidated, so new samples do not force the background to
        // repaint.
        if (mLineView != null) {
            mLineView.postInvalidate();
        }
    }

    public void setBgRenderer(CrEcgBgRenderer bgRenderer) {
        mBgRenderer = bgRenderer;
    }

    public void setEcgRawRenderer(CrEcgRawRenderer ecgRawRenderer) {
        mEcgRawRenderer = ecgRawRenderer;
    }

    private void init() {
        // The background view is added first, so it is drawn underneath the trace view.
        mBgView = new EgcBgView(getContext());
        addView(mBgView);
        mLineView = new EgcLineView(getContext());
        addView(mLineView);
    }

    private void refreshRenderer(int w, int h) {
        if (mBgRenderer != null) {
            mBgRenderer.init(w, h, mTime, mSpeed, mPadding, mGainText);
        }
        // Half the height in item-size units, scaled by 0.1, becomes the trace's maximum value:
        // height 600 with item size 10 gives 30, then 3.0.
        float maxYValue = h / mBgRenderer.getItemSize() / 2f;
        maxYValue *= 0.1f;
        if (mEcgRawRenderer != null) {
            mEcgRawRenderer.initSize(w, h, mTotalNum, maxYValue, mPadding);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used whatever their mode, and both children are then forced to
        // exactly that size so the two layers line up.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);

        w = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        h = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        if (mBgView != null) {
            mBgView.measure(w, h);
        }
        if (mLineView != null) {
            mLineView.measure(w, h);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshRenderer(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mBgView != null) {
            // Both children cover the whole view from the top-left corner, so the trace lies
            // directly over the background.
            mBgView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        if (mLineView != null) {
            mLineView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public class EgcBgView extends View {
        public EgcBgView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBgRenderer != null) {
                mBgRenderer.onDraw(canvas);
            }
        }
    }

    public class EgcLineView extends View {

        public EgcLineView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mEcgRawRenderer != null) {
                mEcgRawRenderer.onDraw(canvas);
            }
        }
    }
}
