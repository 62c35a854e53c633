/*
 * Stacks two full-size child views, a grid layer and a trace layer above it, each drawing through
 * its own renderer. During measuring, the height is derived from the width so the grid gets a
 * fixed number of rows. Each size change rebuilds both renderers, grid first, since the trace
 * renderer takes its cell size and vertical scale from it. Data and text setters pass values to a
 * renderer and post an invalidate of the affected layer.
 */
package com.melnovio.cherohealth.consumer.charts.staticraw;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.melnovio.cherohealth.consumer.bean.QrsBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.List;

/**
 * <p>ECG原始信号View</p>
 */
public class ChStaticRawView extends ViewGroup {
    /**
     * Text size passed through CrUI.getDensityDimen by both renderers, for the gain label and the
     * beat annotations.
     */
    public static final int TEXTSIZE = 9;
    private ChStaticRawBgRenderer mBgRenderer;
    private ChStaticRawLineRenderer mEcgRawRenderer;

    private EgcBgView mBgView;
    private EgcLineView mLineView;
    private String mGainText;
    /**
     * Calibration-area cell count; onMeasure overwrites it with 15 in landscape or 30 in portrait
     * before the renderers are rebuilt.
     */
    private int sqgridcount = 30;
    private int mTime;
    private int mSpeed;
    private int mTotalNum;
    private float mGain;
    private int mRate;
    private OnViewClick onViewClick;

    public ChStaticRawView(Context context) {
        super(context);
        init();
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
        // The trace renderer calls getAverage on each draw that has beat and sample data.
        mEcgRawRenderer.setOnViewClick(onViewClick);
    }

    public ChStaticRawView(Context context, AttributeSet set) {
        super(context, set, 0);
        init();
        // Default timing: rate 250 and 8 seconds at speed 25. The one-argument constructor leaves
        // these at 0 until initSize is called.
        initSize(250, 8, 25, mGain + "mm/mV");
    }

    public void setData(List<Pair<Long, Float>> rawData, long startTime, long endTime) {
        if (mEcgRawRenderer != null) {
            // Uses the gain read at construction, and only the trace layer is redrawn.
            mEcgRawRenderer.setData(rawData, startTime, endTime, mGain);
            mLineView.postInvalidate();
        }
    }

    public void setQrsData(List<QrsBean> list) {
        if (mEcgRawRenderer != null) {
            mEcgRawRenderer.setQrsInfo(list);
            mLineView.postInvalidate();
        }
    }

    public void initSize(int rate, int times, int speed, String gainText) {
        // Only stores the values; they take effect at the next size change or refreshRenderer
        // call.
        mTime = times;
        mSpeed = speed;
        mRate = rate;
        mGainText = gainText;
    }

    public void setGainText(String gainText) {
        mGainText = gainText;
        if (mBgRenderer != null) {
            mBgRenderer.setGainText(gainText);
        }
        // The gain text is drawn on every background frame, so invalidating the grid layer is
        // enough.
        mBgView.postInvalidate();
    }

    public void refreshRenderer() {
        // Returns early before the first measure, when the width is still 0.
        if (getMeasuredWidth() == 0) {
            return;
        } else {
            refreshRenderer(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    public void refreshData() {
        if (mLineView != null) {
            mLineView.postInvalidate();
        }
    }

    private void init() {
        mGain = SPUtils.getEcgGain(getContext());
        mBgView = new EgcBgView(getContext());
        addView(mBgView);
        mLineView = new EgcLineView(getContext());
        addView(mLineView);

        mBgRenderer = new ChStaticRawBgRenderer();

        mEcgRawRenderer = new ChStaticRawLineRenderer(getContext());

    }

    private void refreshRenderer(int width, int height) {
        if (mBgRenderer != null) {
            mBgRenderer.init(width, height, sqgridcount, mTime, mSpeed, mGainText, mGain);
        }

        float itemSize = mBgRenderer.getItemSize();
        // max is a fifth of the half height in cells. Example: height 284 px with 4.70 px cells
        // gives 30.2 half-height cells and max about 6.05, which getY turns into five cells per
        // unit.
        float max = (height / itemSize / 2) * 0.2f;
        if (mEcgRawRenderer != null) {
            mEcgRawRenderer.initSize(width, height, sqgridcount, mRate, itemSize, max, mSpeed, mTime);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        float screenW = this.getResources().getDisplayMetrics().widthPixels;//横向分辨率
        float screenH = this.getResources().getDisplayMetrics().heightPixels;//纵向分辨率

        int calCount;
        int defaultCount;

        // Orientation is judged by the screen's dimensions, not the view's.
        if (screenW > screenH) {
            defaultCount = 30;
            sqgridcount = 15;
        } else {
            defaultCount = 60;
            sqgridcount = 30;
        }

        int count = (mSpeed * mTime) + sqgridcount;
        // The height spec is ignored, and height becomes defaultCount cells plus 2 px. Example in
        // portrait: width 1080, speed 25 and 8 s give 230 cells, and round(1080 / 230 × 60) = 282,
        // so the height is 284.
        calCount = Math.round((float) measuredWidth / count * defaultCount);

        measuredHeight = calCount + 2;

        setMeasuredDimension(measuredWidth, measuredHeight);

        // Children get exactly the group's size, so both layers share one coordinate space.
        int childW = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        if (mBgView != null) {
            mBgView.measure(childW, childH);
        }
        if (mLineView != null) {
            mLineView.measure(childW, childH);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This runs after measuring, so sqgridcount already reflects the orientation.
        refreshRenderer(w, h);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        // Both layers cover the whole group; the trace view was added last, so it draws above the
        // grid.
        if (mBgView != null) {
            mBgView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
        if (mLineView != null) {
            mLineView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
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
     * getAverage receives the rounded average heart rate of qualifying beats, or 0 when none
     * qualified.
     */
    public interface OnViewClick {
        void getAverage(int hr);
    }

}
