/*
 * Hosts two child views drawn over each other, a grid background and a trace, each drawing through
 * its own renderer. On a size change the background renderer is rebuilt first, because its column
 * size sets the value range of the line renderer. addData feeds samples to the line renderer, and
 * refreshData asks the trace view to redraw. The gain comes from SPUtils and drives both the trace
 * scaling and the gain label.
 */
package com.melnovio.cherohealth.consumer.charts.dynamic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.valrovio.commonlib.utils.SPUtils;
import com.orhanobut.logger.Logger;

public class ChDynamicRawView extends ViewGroup {

    /**
     * SPEED × TIME gives the grid's column count: 25 × 3 = 75.
     */
    public final static int SPEED = 25;

    public final static int TIME = 3;

    public final static int RATE = 250;

    public static final int TEXTSIZE = 9;

    private ChDynamicRawBgRenderer mBgRenderer;

    private ChDynamicRawLineRenderer mEcgRawRenderer;

    private EgcBgView mBgView;

    private EgcLineView mLineView;

    private  int sqgridcount = 0;

    private int mRate;

    private int mSpeed;

    private int mTime;

    /**
     * Child height in grid columns used by onMeasure; replaced by initEcgRawRenderer when it is
     * given a nonzero value.
     */
    private  int mGrid = 20;

    private String mGainText;

    private float mGain;

    public ChDynamicRawBgRenderer getBgRenderer() {
        return mBgRenderer;
    }

    public ChDynamicRawLineRenderer getEcgRawRenderer() {
        return mEcgRawRenderer;
    }

    public void initEcgRawRenderer(int grid) {
        mEcgRawRenderer.init();
        if(grid!=0)mGrid = grid;
    }

    public ChDynamicRawView(Context context) {
        super(context);
        init();
        // mGain was read in init just above, so the label shows the stored gain, for example
        // "10.0mm/mV" for 10.
        initSize(RATE, TIME, SPEED,mGain+"mm/mV");
    }

    public ChDynamicRawView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
        initSize(RATE, TIME, SPEED,mGain+"mm/mV");
    }

    public int getFreePos() {
        return mEcgRawRenderer.getFreePos();
    }

    public void initSize(int rate, int time, int speed, String gain) {
        mTime = time;
        mSpeed = speed;
        mRate = rate;
        mGainText = gain;
    }

    public void refreshGain(){
        // Updates the label and the trace scaling; the background's pulse height only picks up the
        // new gain on the next refreshRenderer.
        mGain = SPUtils.getEcgGain(getContext());
        setGainText(mGain+"mm/mV");
        if(mEcgRawRenderer!=null){
            mEcgRawRenderer.refreshGain(mGain);
        }
    }

    private void setGainText(String text){
       mGainText = text;
       if(mBgRenderer!=null){
           mBgRenderer.setGainText(text);
       }
       postInvalidate();
    }

    public void refreshRenderer() {
        // Not measured yet, so there is no size to build the renderers from.
        if (getMeasuredWidth() == 0) return;
        refreshRenderer(getMeasuredWidth(), getMeasuredHeight());
    }

    public void clear() {
        if (mLineView != null) {
            if (mEcgRawRenderer != null) {
                mEcgRawRenderer.clear();
                refreshData();
            }
        }
    }

    public void refreshData() {
        if (mLineView != null) {
            mLineView.postInvalidate();
        }
    }

    /**
     * Only updates the renderer; the samples appear after refreshData invalidates the trace view.
     */
    public void addData(int[] data) {
        if (mEcgRawRenderer != null) {
            mEcgRawRenderer.addData(data);
        }
    }

    private void init() {
        mGain = SPUtils.getEcgGain(getContext());
        addView(mBgView = new EgcBgView(getContext()));
        addView(mLineView = new EgcLineView(getContext()));
        mBgRenderer = new ChDynamicRawBgRenderer();
        mEcgRawRenderer = new ChDynamicRawLineRenderer(getContext());
        mEcgRawRenderer.refreshGain(mGain);
    }

    private void refreshRenderer(int w, int h) {
        if (w > 0 && h > 0) {
            //mBgRenderer的ItemSize需要先刷新
            if (mBgRenderer != null) {

                mBgRenderer.init(w, h,sqgridcount, mTime, mSpeed,mGainText,mGain);
            }
            // Half the height in columns, times 0.1: height 300 and a 10 px column give 15 columns
            // and max 1.5, the value that reaches the top edge.
            float max = h / mBgRenderer.getItemSize() / 2 * 0.1f;
            if (mEcgRawRenderer != null) {
                // 750 sample slots per sweep, the same number as RATE × TIME.
                mEcgRawRenderer.initSize(w, h,sqgridcount,750,max,0f);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int tempWidth = MeasureSpec.getSize(widthMeasureSpec);
        int tempHeight = MeasureSpec.getSize(heightMeasureSpec);

        int mg = 20;
        final DisplayMetrics oututDm = getResources().getDisplayMetrics();
        float wpx = oututDm.widthPixels;
        float hpx = oututDm.heightPixels;
        if (wpx > hpx) {
            // Both branches set sqgridcount to 0, so mg is always SPEED × TIME columns and the
            // background draws no calibration pulse.
            sqgridcount = 0;
            mg = sqgridcount + (mSpeed * mTime);
        }else{
            sqgridcount = 0;
            mg = sqgridcount + (mSpeed * mTime);
        }
        // Pixels per column; example: width 750 over 75 columns gives 10, and mGrid 20 gives
        // rheight 202.
        float flex = tempWidth / (float) mg;
        int rheight = Math.round(mGrid * flex) + 2;
        // Too tall for the space, so the height is recomputed from the rounded number of columns
        // that fit, plus one.
        if (rheight > tempHeight) {
            int rgrid = Math.round(tempHeight / flex) + 1;
            rheight = Math.round(rgrid * flex) + 2;
        }
        // The group takes the full given size; only the children are measured to rheight, while
        // onLayout still gives them the group's full bounds.
        setMeasuredDimension(tempWidth, tempHeight);
        Logger.d("size : " + tempWidth + "  " + rheight);
        int w = MeasureSpec.makeMeasureSpec(tempWidth, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(rheight, MeasureSpec.EXACTLY);
        if (mBgView != null) {
            mBgView.measure(w, h);
        }
        if (mLineView != null) {
            mLineView.measure(w, h);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        // Renderers are rebuilt on every size change, which drops the current trace because
        // initSize makes a new bitmap and path.
        refreshRenderer(w, h);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        if (mBgView != null) {
            mBgView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        if (mLineView != null) {
            mLineView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    /**
     * An inner class, so onDraw can reach the enclosing view's background renderer.
     */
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

    /**
     * An inner class, so onDraw can reach the enclosing view's line renderer.
     */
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
