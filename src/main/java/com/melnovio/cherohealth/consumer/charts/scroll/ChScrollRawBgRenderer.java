/*
 * Paints an ECG-paper background once into a cached bitmap and blits it on every draw. init works
 * out the grid from the displayed seconds, paper speed and the cells reserved for the calibration
 * pulse. It builds coordinate arrays for thin and thick lines, paints them into the bitmap and
 * then draws the calibration pulse. onDraw copies the bitmap and draws the gain label on top, so
 * setGainText changes the label without rebuilding the grid. init must run before onDraw shows
 * anything, and again after any size or gain change.
 */
package com.melnovio.cherohealth.consumer.charts.scroll;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;

/**
 * --Domain: draw scrollbackground
 */
public class ChScrollRawBgRenderer {

    private float mWidth;
    private float mHeight;
    private float[] mThickLines;
    private float[] mHThickLines;
    private float[] mThinLines;
    private float[] mHThinLines;
    /**
     * Never assigned, so it stays 0.0f and the grid spans the full width.
     */
    private float mPadding;
    private int mTime; //second
    private int mSpeed; //mm/s
    private float mItemLenth; // mm
    private int mItemCount;

    /**
     * Grid cells added after time * speed to hold the calibration pulse.
     */
    private int sqgridcount;

    private float mGain; // mm/mV
    private String mGainText;

    //format
    public final static int COLOR_BG = 0xffffffff;
    public final static int COLOR_BG_LINE_THIN = 0x40ff0000;
    public final static int COLOR_BG_LINE_THICK = 0xa0ff0000;
    public final static int COLOR_TEXT = 0xff000000;

    //cache
    private Bitmap mBgBitmap;
    private Canvas mCacheCanvas;
    private Paint mBgPaint;
    private Paint mGainTextPaint;

    /**
     * default padding == 0.0f;
     *
     * @param width       width
     * @param height      height
     * @param sqgridcount grid count reserved for the calibration square
     * @param time        time
     * @param speed       speed
     * @param gainText    gainText
     * @param gain        gain
     */
    public void init(int width, int height, int sqgridcount, int time, int speed, String gainText, float gain) {
        // The gain is stored divided by 5 because the calibration pulse is 5 grid items tall. For
        // example, gain = 10 gives 5 items × 2 = 10 items of height.
        this.mGain = gain / 5.0f;
        this.mTime = time;
        this.mSpeed = speed;
        this.mWidth = width;
        this.mHeight = height;
        this.mGainText = gainText;
        this.sqgridcount = sqgridcount;
        initSize();
        initLines();
        initPaint();
        initBg();
        drawSquare();
    }

    public void setGainText(String gainText) {
        this.mGainText = gainText;
    }

    /**
     * Total cell count, valid only after init; with getItemSize it lets callers map time to x.
     */
    public int getCount() {
        return mItemCount;
    }

    public float getItemSize() {
        return mItemLenth;
    }

    private void initSize() {
        // Example: 10 s at 25 mm/s with 5 reserved cells gives 255 cells; a 1020 px width then
        // makes each cell 4 px.
        mItemCount = mTime * mSpeed + sqgridcount; //last block use to draw square
        mItemLenth = (mWidth - mPadding * 2) / mItemCount;
    }

    private void initLines() {
        // Thin line i sits at 4*i, so the slots of every fifth index stay zero. Thick line k sits
        // at 4*k, which is why i * 4 / 5 is used when i is a multiple of 5 (i = 10 lands at 8).
        mThinLines = new float[(mItemCount + 1) * 4];
        mThickLines = new float[(mItemCount / 5 + 1) * 4];
        for (int i = 0; i <= mItemCount; i++) {
            float x = mPadding + mItemLenth * i;
            if (i != 0 && i % 5 != 0) {
                //thin
                mThinLines[4 * i + 0] = x;
                mThinLines[4 * i + 1] = 0;
                mThinLines[4 * i + 2] = x;
                mThinLines[4 * i + 3] = mHeight;
            } else {
                //thick
                mThickLines[i * 4 / 5 + 0] = x;
                mThickLines[i * 4 / 5 + 1] = 0;
                mThickLines[i * 4 / 5 + 2] = x;
                mThickLines[i * 4 / 5 + 3] = mHeight;
            }

        }
        // horizontal lines, from the center outwards
        int count = Math.round(mHeight / 2 / mItemLenth) * 2;
        mHThinLines = new float[(count + 4) * 4];
        mHThickLines = new float[(count / 5 + 4) * 4];
        float y = mHeight / 2;
        int i = 0;
        int thinCount = 0;
        int thickCount = 0;
        // Walks up from the middle so the center line and every fifth line above it are thick. The
        // downward loop starts again from the middle, so the center line is stored twice.
        while (y >= 0) {
            if (i != 0 && i % 5 != 0) {
                mHThinLines[0 + thinCount * 4] = 0;
                mHThinLines[1 + thinCount * 4] = y;
                mHThinLines[2 + thinCount * 4] = mWidth - mPadding;
                mHThinLines[3 + thinCount * 4] = y;
                thinCount++;
            } else {
                mHThickLines[0 + thickCount * 4] = mPadding;
                mHThickLines[1 + thickCount * 4] = y;
                mHThickLines[2 + thickCount * 4] = mWidth - mPadding;
                mHThickLines[3 + thickCount * 4] = y;

                thickCount++;
            }
            i++;
            y -= mItemLenth;

        }
        int j = 0;
        y = mHeight / 2;
        while (y <= mHeight) {
            if (j != 0 && j % 5 != 0) {
                mHThinLines[0 + thinCount * 4] = mPadding;
                mHThinLines[1 + thinCount * 4] = y;
                mHThinLines[2 + thinCount * 4] = mWidth - mPadding;
                mHThinLines[3 + thinCount * 4] = y;

                thinCount++;
            } else {
                mHThickLines[0 + thickCount * 4] = mPadding;
                mHThickLines[1 + thickCount * 4] = y;
                mHThickLines[2 + thickCount * 4] = mWidth - mPadding;
                mHThickLines[3 + thickCount * 4] = y;
                thickCount++;
            }

            j++;
            y += mItemLenth;
        }
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(COLOR_BG);
        mBgPaint.setAntiAlias(true);
    }

    private void initBg() {
        // A zero width or height skips both the bitmap and the gain text paint, so neither grid
        // nor label is drawn.
        if (mWidth > 0 && mHeight > 0) {
            mBgBitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.ARGB_8888);
            mCacheCanvas = new Canvas();
            mCacheCanvas.setBitmap(mBgBitmap);


            mBgPaint.setColor(COLOR_BG);
            mCacheCanvas.drawPaint(mBgPaint);

            // Thin lines are drawn before thick ones so the darker lines lie on top.
            mBgPaint.setColor(COLOR_BG_LINE_THIN);
            mCacheCanvas.drawLines(mThinLines, mBgPaint);
            mCacheCanvas.drawLines(mHThinLines, mBgPaint);


            mBgPaint.setColor(COLOR_BG_LINE_THICK);
            mGainTextPaint = new Paint();
            mGainTextPaint.setColor(MyApplication.getInstance().getApplicationContext().getResources().getColor(R.color.color999999));
            mGainTextPaint.setTextSize(CrUI.getDensityDimen(9));
            mGainTextPaint.setTextAlign(Paint.Align.RIGHT);
            mGainTextPaint.setDither(true);
            mGainTextPaint.setAntiAlias(true);
            mCacheCanvas.drawLines(mThickLines, mBgPaint);
            mCacheCanvas.drawLines(mHThickLines, mBgPaint);
        }
    }

    private void drawSquare() {
        if (sqgridcount <= 0 || mCacheCanvas == null) return;

        // The pulse height equals the cell size times the gain passed to init: a 4 px cell and
        // gain 10 give 40 px, i.e. ten cells.
        float h1 = (mItemLenth * 5) * mGain;
        // The reserved width is split into three equal parts, drawn from x = 0 along the
        // mid-height line: flat baseline, raised pulse, flat baseline.
        float w2 = (sqgridcount * mItemLenth) / 3.0f;
        float h2 = (mHeight / 2.0f);
        float endX;

        Path path = new Path();
        path.reset();
        path.moveTo(0, h2);
        endX = 0 + w2;
        path.lineTo(endX, h2);
        path.lineTo(endX, h2 - h1);
        endX += w2;
        path.lineTo(endX, h2 - h1);
        path.lineTo(endX, h2);
        endX += w2;
        path.lineTo(endX, h2);


        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        mCacheCanvas.drawPath(path, paint);

        // A full-height vertical line closes the calibration area at the end of the third part.
        mCacheCanvas.drawLine(endX, 0f, endX, mHeight, paint);
    }

    private void initText(Canvas canvas) {
        if (canvas != null && mGainTextPaint != null && !TextUtils.isEmpty(mGainText)) {
            // Drawn right-aligned, 3 dp in from the bottom-right corner, on each onDraw call
            // rather than into the bitmap.
            canvas.drawText(mGainText, mWidth - CrUI.getDensityDimen(3), mHeight - CrUI.getDensityDimen(3), mGainTextPaint);
        }
    }

    public void onDraw(Canvas canvas) {
        if (mBgBitmap != null)
            canvas.drawBitmap(mBgBitmap, 0, 0, null);
        initText(canvas);

    }

    /**
     * Points the given canvas at the cached bitmap, so anything drawn through it afterwards
     * becomes part of the background that onDraw shows.
     */
    public void setBitmap(Canvas canvas){
        if(mBgBitmap!=null)
            canvas.setBitmap(mBgBitmap);

    }

}
