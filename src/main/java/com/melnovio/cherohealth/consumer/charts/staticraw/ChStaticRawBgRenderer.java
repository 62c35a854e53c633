/*
 * Builds the ECG grid once into a white RGB_565 bitmap, then draws that bitmap plus a gain label
 * on every frame. init must run first. It sizes square cells from the view width and the cell
 * count, precomputes the vertical and horizontal line coordinates, and paints the grid onto the
 * cached canvas. It then draws a three-segment calibration pulse and a vertical divider. onDraw
 * only blits the cached bitmap and draws the gain text on top, so a text change needs no rebuild,
 * while a size or gain change needs init again.
 */
package com.melnovio.cherohealth.consumer.charts.staticraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.cheroutils.CrUI;

/**
 * 分配背景画布
 */
public class ChStaticRawBgRenderer {
    public static final int COLOR_BG = 0xFFFFFFFF;
    /**
     * Grid colors carry alpha, so even on an RGB_565 target they are blended over the white fill,
     * giving lighter thin lines and darker thick ones.
     */
    public static final int COLOR_BG_LINE_THICK = 0xA0FF0000;
    public static final int COLOR_BG_LINE_THIN = 0x40FF0000;
    public static final int COLOR_TEXT = 0xFF000000;
    private float mWidth;
    private float mHeight;
    private float mPadding;
    private int mItemCount;
    /**
     * Side length in pixels of one small cell; both axes step by this one value, so cells stay
     * square.
     */
    private float mItemLenth;
    private Bitmap mBgBitmap;
    private Canvas mCacheCanvas;
    private Paint mBgPaint;       // 背景画笔

    private float[] mHThinLines;
    private float[] mHThickLines;
    private float[] mThinLines;    // 细线
    private float[] mThickLines;   // 粗线
    private String mGainText;
    private float mGain;
    private Paint mGainTextPaint;
    private int mTime;
    private int mSpeed;
    /**
     * Number of cells reserved at the left for the calibration pulse before the signal area.
     */
    private int sqgridcount;

    /**
     * The order of steps matters: lines need the cell size, the grid needs the lines and paint,
     * and the pulse needs the canvas that initBg creates. Gain is divided by five so that the
     * pulse is gain cells tall; for example, gain 10 gives mGain 2 and a 10-cell pulse.
     */
    public void init(int viewWidth, int viewHeight, int sgSize, int times, int speed, String gainText, float gain) {
        mGain = gain / 5f;
        mTime = times;
        mSpeed = speed;
        mWidth = viewWidth;
        mHeight = viewHeight;
        mGainText = gainText;
        sqgridcount = sgSize;
        initSize();
        initLines();
        initPaint();
        initBg();
        drawSquare();
    }

    public void setGainText(String gainText) {
        this.mGainText = gainText;
    }

    public int getCount() {
        return mItemCount;
    }

    public float getItemSize() {
        return mItemLenth;
    }

    // 计算横纵格
    private void initSize() {
        // The total cell count is seconds times speed plus the calibration cells. Example: 8 s at
        // speed 25 plus 30 cells gives 230 cells, and across 1080 px each cell is about 4.70 px.
        int count = mTime * mSpeed + sqgridcount;
        mItemCount = count;
        mItemLenth = (mWidth - mPadding * 2) / mItemCount;
    }

    private void initLines() {
        // 竖线
        int count = mItemCount;
        mThinLines = new float[4 * (count + 1)];
        mThickLines = new float[4 * ((count / 5) + 1)];
        for (int i = 0; i <= count; i++) {
            float rx = mPadding + i * mItemLenth;
            if (i == 0 || i % 5 == 0) {
                mThickLines[4 * i / 5 + 0] = rx;
                mThickLines[4 * i / 5 + 1] = 0;
                mThickLines[4 * i / 5 + 2] = rx;
                mThickLines[4 * i / 5 + 3] = mHeight;
            } else {
                mThinLines[4 * i + 0] = rx;
                mThinLines[4 * i + 1] = 0;
                mThinLines[4 * i + 2] = rx;
                mThinLines[4 * i + 3] = mHeight;
            }
        }
        // 横线
        int chCount = 0;
        float hleng = (mHeight / 2);
        // Example: half height 142 px with 4.70 px cells gives 30 rows per half, so 60 rows and
        // arrays sized for 64 thin and 16 thick lines.
        int chHcountd = Math.round(hleng / mItemLenth);
        int chHcount = 2 * chHcountd;
        mHThinLines = new float[4 * (chHcount + 4)];
        mHThickLines = new float[4 * (chHcount / 5 + 4)];

        int tI = 0, tT = 0;
        // Walks up from the midpoint; the midpoint itself is written here and again by the
        // downward loop.
        for (float yi = hleng; yi >= 0; yi -= mItemLenth) {
            if ((chCount != 0) && (chCount % 5 != 0)) {
                mHThinLines[tI++] = 0;
                mHThinLines[tI++] = yi;
                mHThinLines[tI++] = (mWidth - mPadding);
                mHThinLines[tI++] = yi;
            } else {
                mHThickLines[tT++] = mPadding;
                mHThickLines[tT++] = yi;
                mHThickLines[tT++] = mWidth - mPadding;
                mHThickLines[tT++] = yi;
            }
            chCount++;
        }
        chCount = 0;
        // Walks down to the bottom edge, restarting the count so thickness is again measured from
        // the zero line.
        for (float yi = hleng; yi <= mHeight; yi += mItemLenth) {
            if ((chCount != 0) && (chCount % 5 != 0)) {
                mHThinLines[tI++] = mPadding;
                mHThinLines[tI++] = yi;
                mHThinLines[tI++] = (mWidth - mPadding);
                mHThinLines[tI++] = yi;
            } else {
                mHThickLines[tT++] = mPadding;
                mHThickLines[tT++] = yi;
                mHThickLines[tT++] = (mWidth - mPadding);
                mHThickLines[tT++] = yi;
            }
            chCount++;
        }
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(COLOR_BG);
        mBgPaint.setAntiAlias(true);
    }

    private void initBg() {
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }

        // The opaque bitmap is filled white and drawn beneath the separate trace layer, so it
        // needs no alpha channel.
        mBgBitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.RGB_565);
        mCacheCanvas = new Canvas();
        mCacheCanvas.setBitmap(mBgBitmap);
        mBgPaint.setColor(COLOR_BG);

        mCacheCanvas.drawPaint(mBgPaint);

        // bg lines
        mBgPaint.setColor(COLOR_BG_LINE_THIN);
        // Thin lines go down before thick ones so thick lines overlay them where they cross.
        mCacheCanvas.drawLines(mThinLines, mBgPaint);
        mCacheCanvas.drawLines(mHThinLines, mBgPaint);
        mBgPaint.setColor(COLOR_BG_LINE_THICK);
        //gain text
        mGainTextPaint = new Paint();
        mGainTextPaint.setColor(COLOR_TEXT);
        mGainTextPaint.setTextSize(CrUI.getDensityDimen(ChStaticRawView.TEXTSIZE));
        mGainTextPaint.setTextAlign(Paint.Align.CENTER);
        mGainTextPaint.setDither(true);
        mGainTextPaint.setAntiAlias(true);
        mCacheCanvas.drawLines(mThickLines, mBgPaint);
        mCacheCanvas.drawLines(mHThickLines, mBgPaint);
    }


    /**
     * The path starts at x 0 on the midline and runs baseline, rise, top, fall, baseline, each
     * segment a third of the calibration area wide.
     */
    private void drawSquare() { // 绘制方波
        if (mCacheCanvas == null) {
            return;
        }
        // Height is 5 × cell × gain/5, i.e. gain cells; the three thirds end exactly at
        // sqgridcount cells, where the trace layer's x axis begins.
        float squareHeight = 5 * mItemLenth * mGain;
        float squareWidth = sqgridcount * mItemLenth / 3;
        float yp = mHeight / 2;
        Path path = new Path();
        path.reset();
        float nxp = 0;
        path.moveTo(nxp, yp);
        nxp += squareWidth;
        path.lineTo(nxp, yp);
        // Canvas y grows downward, so subtracting raises the pulse above the midline.
        yp = yp - squareHeight;
        path.lineTo(nxp, yp);
        nxp += squareWidth;
        path.lineTo(nxp, yp);
        yp = mHeight / 2;
        path.lineTo(nxp, yp);
        nxp = nxp + squareWidth;
        path.lineTo(nxp, yp);
        Paint pathPaint = new Paint();
        pathPaint.setDither(true);
        pathPaint.setAntiAlias(true);
        pathPaint.setColor(COLOR_TEXT);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(2);
        mCacheCanvas.drawPath(path, pathPaint);
        // Vertical divider at x = sqgridcount × cell, marking where the signal area starts.
        mCacheCanvas.drawLine(nxp, 0, nxp, mHeight, pathPaint);

    }

    /**
     * Centers the text in the calibration area with its baseline one text height below the
     * midline; skipped when the text is empty or the paint was never created.
     */
    private void initText(Canvas canvas) {
        if (canvas != null && mGainTextPaint != null && !TextUtils.isEmpty(mGainText)) {
            float width = sqgridcount * mItemLenth / 2;
            float height = (mHeight / 2) + mGainTextPaint.getTextSize();
            canvas.drawText(mGainText, width, height, mGainTextPaint);
        }
    }

    /**
     * Per frame, this only blits the cached grid and then draws the text; no grid lines are drawn
     * here.
     */
    public void onDraw(Canvas canvas) {
        if (mBgBitmap != null) {
            canvas.drawBitmap(mBgBitmap, 0, 0, null);
        }
        initText(canvas);
    }


    /**
     * Redirects the given canvas to draw into the cached grid bitmap, when one exists.
     */
    public void setBitmap(Canvas view) {
        if (mBgBitmap != null) {
            view.setBitmap(mBgBitmap);
        }

    }

}
