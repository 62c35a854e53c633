/*
 * Shows a scrollable window over a recorded ECG by stacking three children at the same bounds: a
 * background grid view, a waveform view and a horizontal scroller that holds a gesture view. The
 * gesture view's data width is set so that one view width equals TIME seconds of recording. Scroll
 * offset x maps linearly to a time between startTime and stopTime. That time fetches up to TIME
 * seconds of raw samples, QRS marks and double-click events from the history manager into the line
 * renderer, which is then redrawn. setTime runs the mapping in reverse; height is derived from
 * width in onMeasure, and renderers are sized in onSizeChanged.
 */
package com.melnovio.cherohealth.consumer.charts.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.history.ChEcgQrsUiPart;
import com.melnovio.cherohealth.consumer.history.ChEcgRawHistoryManager;
import com.melnovio.cherohealth.consumer.history.ChEcgRawUiPart;
import com.melnovio.cherohealth.consumer.history.ChEcgRecordPart;
import com.valrovio.commonlib.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class ChScrollRawView extends ViewGroup {
    private ChEcgRawHistoryManager historyManager;

    private ChScrollRawBgRenderer mBgRenderer;
    private ChScrollRawLineRenderer mEcgRawRenderer;
    /**
     * Added to the grid column count in the height formula and passed to both renderers; onMeasure
     * currently sets it to 0 in either orientation.
     */
    private int sqgridcount = 0;
    private int mTime;// in second
    private int mSpeed;//in mm
    public static final int TEXTSIZE = 9;

    private String mGainText;
    public static final int RATE = 250;
    public static final int SPEED = 25;
    public static final int TIME = 6;
    private int mRate = RATE;//sample rate
    private float mGain;

    private EgcBgView mBgView;
    private EgcLineView mLineView;

    /**
     * Millisecond timestamps: curTime is the left edge of the visible window and always starts at
     * startTime when a manager is set.
     */
    private long startTime, stopTime, curTime;
    /**
     * Total scrollable width in pixels that covers the whole recording, handed to the gesture
     * view.
     */
    private double mLineLength;

    private ChHorizontalScrollView mScrollerView;
    private ChScrollGestureView mGestureView;

    private IScrollChangedListener scrollChangedListener;

    /**
     * Cleared only around the scroll calls in setTime, so a programmatic scroll does not report
     * the time back to the listener that asked for it.
     */
    private boolean shouldNotify = true;

    public ChScrollRawView(Context context) {
        super(context);
        init();
        // mGain was already read from preferences in init(), and refreshGain right after replaces
        // this text with the localized, formatted one.
        initSize(RATE, TIME, SPEED, mGain + "mm/mV");
        refreshGain();
    }

    public ChScrollRawView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
        initSize(RATE, TIME, SPEED, mGain + "mm/mV");
        refreshGain();
    }

    public void setScrollChangedListener(IScrollChangedListener l) {
        scrollChangedListener = l;
    }

    /**
     * Called before the first measure, the width is 0, so initWidth returns early and
     * onSizeChanged repeats the sizing later.
     */
    public void setHistoryManager(ChEcgRawHistoryManager historyManager) {
        this.historyManager = historyManager;
        this.startTime = historyManager.getStartTime();
        this.stopTime = historyManager.getStopTime();
        this.curTime = startTime;
        initWidth(getMeasuredWidth());

        requestLayout();
        refreshNewPos();
    }

    public void setTime(long curTime) {
        this.curTime = curTime;
        double gestureWidth = mGestureView.getMeasuredWidth();
        // Inverse of onScrollChanged, for example startTime 0, stopTime 60000, curTime 30000 and
        // gesture width 10800 give x = 5400.
        double xPos = (this.curTime - this.startTime) / (double) (stopTime - startTime) * gestureWidth;
        int scrollTo = (int) Math.round(xPos);
        shouldNotify = false;
        mScrollerView.scrollTo(scrollTo, 0);
        mScrollerView.smoothScrollTo(scrollTo, 0);
        shouldNotify = true;
    }

    private void refreshNewPos() {
        if (mEcgRawRenderer == null || historyManager == null) return;
        // The window ends TIME seconds (6000 ms) after curTime but never past stopTime, so near
        // the end fewer samples are fetched.
        long maxTime = Math.min(stopTime, curTime + TIME * 1000);
        List<ChEcgRawUiPart> rawData = historyManager.getData(curTime, maxTime);
        List<ChEcgQrsUiPart> qrsData = historyManager.getQrsData(curTime, maxTime);
        List<ChEcgRecordPart> events = historyManager.getDoubleClickList(curTime, maxTime);
        mEcgRawRenderer.addData(rawData, qrsData, events);
        refreshData();
    }

    public int getFreePos() {
        return mEcgRawRenderer.getFreePos();
    }

    /**
     * Only stores the values; they reach the renderers on the next refreshRenderer call.
     */
    public void initSize(int rate, int time, int speed, String gainText) {
        this.mTime = time;
        this.mSpeed = speed;
        this.mRate = rate;
        this.mGainText = gainText;


    }


    /**
     * Re-reads the stored gain, rebuilds the label from it and the fixed 25 mm/s speed, pushes the
     * gain into the line renderer and redraws.
     */
    public void refreshGain() {
        mGain = SPUtils.getEcgGain(getContext());
        setGainText(String.format(MyApplication.getInstance().getString(R.string.report_ecg_zengyi),
                mGain, SPEED));
        if (mEcgRawRenderer != null)
            mEcgRawRenderer.refreshGain(mGain);
        refreshData();
    }

    private void setGainText(String gainText) {
        mGainText = gainText;
        if (mBgRenderer != null)
            mBgRenderer.setGainText(mGainText);
        if (mBgView != null)
            mBgView.postInvalidate();
        postInvalidate();
    }

    /**
     * Does nothing until the view has been measured.
     */
    public void refreshRenderer() {
        if (getMeasuredWidth() == 0)
            return;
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
        if (mLineView != null)
            mLineView.postInvalidate();
    }

    private void init() {
        mGain = SPUtils.getEcgGain(getContext());
        mBgView = new EgcBgView(getContext());
        addView(mBgView);

        mLineView = new EgcLineView(getContext());
        addView(mLineView);

        mScrollerView = new ChHorizontalScrollView(getContext());
        addView(mScrollerView);
        mGestureView = new ChScrollGestureView(getContext());
        mScrollerView.addView(mGestureView);
        mScrollerView.setListener(new ChHorizontalScrollView.ChHorizontalScrollListener() {
            @Override
            public void onChScrollerChanged(int x, int y, int oldX, int oldY) {
                onScrollChanged(x);
            }
        });


        mBgRenderer = new ChScrollRawBgRenderer();
        mEcgRawRenderer = new ChScrollRawLineRenderer(getContext());
        mEcgRawRenderer.refreshGain(mGain);
    }

    private void onScrollChanged(int x) {
        double gestureWidth = mGestureView.getMeasuredWidth();
        // Example: x = 2700 on a 10800 px gesture view over 0–60000 ms gives curTime 15000.
        double xPos = startTime + (stopTime - startTime) * (x / gestureWidth);
        curTime = Math.round(xPos);
        refreshNewPos();

        if (scrollChangedListener != null && shouldNotify) {
            scrollChangedListener.onScrolled2Time(curTime);
        }
    }

    private void refreshRenderer(int width, int height) {
        if (width <= 0 || height <= 0)
            return;


        if (mBgRenderer != null)
            mBgRenderer.init(width, height, sqgridcount, mTime, mSpeed, mGainText, mGain);

        // Vertical pixels per unit for the waveform, derived from the view height and the
        // background renderer's grid item size, so bg must be initialized first.
        float drawUnit = height / mBgRenderer.getItemSize() / 2.0F * 0.1F;


        if (mEcgRawRenderer != null)
            mEcgRawRenderer.initSize(width, height, sqgridcount, 1500, drawUnit, 0f);
    }

    private void initWidth(int width) {
        if (historyManager == null || width <= 0)
            return;
        // Width scaled by how many TIME-second windows fit in the recording, for example 1080 px ×
        // (60000 / 6000) = 10800 px.
        mLineLength = width * ((stopTime - startTime) / ((float) TIME * 1000));
        if (mGestureView != null) {
            mGestureView.setDataWidth(mLineLength);
            Logger.d("data width :" + mLineLength);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Both branches give 0, so orientation currently has no effect on the height.
        if (getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels) {
            sqgridcount = 0;
        } else {
            sqgridcount = 0;
        }

        // Height is 30 grid units against mSpeed × mTime units across, plus 2 px, for example 1080
        // / 150 × 30 + 2 = 218.
        height = Math.round((float) width / (mSpeed * mTime + sqgridcount) * 30) + 2;
        setMeasuredDimension(width, height);
        Logger.d("size : " + width + "  " + height);

        // All three children get exactly the parent's size because they are drawn on top of each
        // other.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (mBgView != null)
            mBgView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        if (mLineView != null)
            mLineView.measure(childWidthMeasureSpec, childHeightMeasureSpec);

        if (mScrollerView != null)
            mScrollerView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Renderers are sized first, then the scroll width, then the current window's data is
        // loaded and drawn.
        refreshRenderer(w, h);
        initWidth(w);
        refreshNewPos();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mBgView != null)
            mBgView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (mLineView != null)
            mLineView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        if (mScrollerView != null)
            mScrollerView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws only the waveform, which is invalidated on data changes without repainting the grid
     * underneath.
     */
    public class EgcLineView extends View {

        public EgcLineView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mEcgRawRenderer != null)
                mEcgRawRenderer.onDraw(canvas);
        }

    }

    /**
     * Draws the grid and gain label; invalidated only when the gain text changes.
     */
    public class EgcBgView extends View {

        public EgcBgView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBgRenderer != null)
                mBgRenderer.onDraw(canvas);
        }


    }

    /**
     * Receives the window's left-edge time in ms after each user scroll.
     */
    public interface IScrollChangedListener {
        void onScrolled2Time(long timeInMs);
    }
}
