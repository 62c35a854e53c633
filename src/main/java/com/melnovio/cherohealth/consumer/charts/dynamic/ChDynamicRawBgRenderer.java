/*
 * Builds a cached ECG-style grid bitmap and copies it onto the canvas on each draw. init stores
 * the sizes and splits the width into time × speed + sqgridcount equal columns. It then
 * precomputes vertical line endpoints left to right and horizontal ones outward from the vertical
 * center, with every fifth line thick. Finally it paints white, thin lines, thick lines and an
 * optional calibration pulse into the bitmap. The steps in init must run in that order, because
 * later ones read the column size, paint and cache canvas set by earlier ones.
 */
package com.melnovio.cherohealth.consumer.charts.dynamic;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.cheroutils.CrUI;

public class ChDynamicRawBgRenderer {
    public int COLOR_BG_LINE_THIN = Color.argb(64, 255, 0, 0);
    public int COLOR_BG_LINE_THICK = Color.argb(160, 255, 0, 0);

    public final int COLOR_TEXT = Color.BLACK;

    public final int COLOR_BG = Color.WHITE;

    private int mSpeed;

    private int mTime;

    private float mPadding;

    private float mWidth, mHeight;

    private int mItemCount;

    /**
     * Width of one grid column in pixels, set by initSize and read by every line position and by
     * the pulse size.
     */
    private float mItemLenth;

    /**
     * Flat x0,y0,x1,y1 groups of four, as Canvas.drawLines expects; the other three line arrays
     * use the same layout.
     */
    private float[] mThinLines;

    private float[] mThickLines;

    private float[] mHThinLines;

    private float[] mHThickLines;

    private Paint mBgPaint;

    private Bitmap mBgBitmap;

    private Canvas mCacheCanvas;

    private String mGainText;

    private Paint mGainTextPaint;

    private  int sqgridcount;

    /**
     * One fifth of the gain passed to init, so drawSquare's 5 × column × mGain comes back to
     * column × gain.
     */
    private  float mGain;

    public ChDynamicRawBgRenderer() {
        mPadding = 0;
    }


    public void init(int width, int height, int sqgridcount, int time, int speed, String gaintext, float gain) {
        mGain = gain/5f;
        mTime = time;
        mSpeed = speed;
        mWidth = width;
        mHeight = height;
        mGainText = gaintext;
        this.sqgridcount = sqgridcount;
        //ItemSize需要先初始化
        initSize();
        initLines();
        initPaint();
        initBg();
        drawSquare();
    }

    public void setGainText(String gainText) {
        mGainText = gainText;
    }

    public int getCount() {
        return mItemCount;
    }

    public float getItemSize() {
        return mItemLenth;
    }

    private void initSize() {
        // Example: time 3, speed 25 and sqgridcount 0 give 75 columns; on a 750 px width each
        // column is 10 px.
        mItemCount = mTime * mSpeed + sqgridcount; //矩阵个数
        mItemLenth = (mWidth - mPadding * 2) / mItemCount; //矩阵大小
    }

    private void initLines() {
        //竖线
        mThinLines = new float[(mItemCount + 1) * 4];
        // Thick slots hold indices 0, 5, 10 and so on up to mItemCount, so 75 columns need 16
        // lines and (75/5+1)*4 = 64 floats.
        mThickLines = new float[(mItemCount / 5 + 1) * 4];
        for (int i = 0; i <= mItemCount; i++) {
            float x = mPadding + i * mItemLenth;
            // Index 0 and every multiple of 5 go to the thick set; mThinLines is indexed by i
            // directly, so its slots at those indices keep their default zeros.
            if (i != 0 && (i % 5) != 0) {
                mThinLines[i*4+0] = x;
                mThinLines[i*4 + 1] = 0f;
                mThinLines[i*4 + 2] = x;
                mThinLines[i*4 + 3] = mHeight;
            } else {
                // i is a multiple of 5 here, so i*4/5 is exact: i = 10 writes the third line at
                // offset 8.
                int c = i * 4/5;
                mThickLines[c+0] = x;
                mThickLines[c + 1] = 0f;
                mThickLines[c + 2] = x;
                mThickLines[c + 3] = mHeight;
            }
        }

        // Horizontal lines start at the vertical center and step outward by one column, so the
        // center is always a grid line whatever the height.
        float hs = mHeight / 2; //向上
        // Upper bound on lines across the full height; example: height 400 and column 10 give hx
        // 40, so 44 thin and 12 thick slots, of which the loops fill 32 and 10.
        float hx = Math.round(hs / mItemLenth) * 2;
        mHThinLines = new float[(int) (hx+4) * 4];
        mHThickLines = new float[(int) (hx / 5 + 4) * 4];
        int j = 0;
        // k: write index into mHThinLines, t: write index into mHThickLines (both continue across the two loops)
        int k = 0;
        int t = 0;
        float h;

        // Upward from the center to y 0; j counts steps so every fifth line from the center is
        // thick, and j = 0 puts the center line in the thick set.
        for (h = hs, j = 0; h >= 0; h -= mItemLenth, j++){
            if (j != 0 && (j % 5) != 0) {
                mHThinLines[k]= 0f;
                mHThinLines[k+1] = h;
                mHThinLines[k+2] = mWidth - mPadding;
                mHThinLines[k+3] = h;
                k += 4;
            } else {
                mHThickLines[t+0]= mPadding;
                mHThickLines[t+1]= h;
                mHThickLines[t+2]= mWidth-mPadding;
                mHThickLines[t+3] = h;
                t+=4;
            }
        }
        // Downward from the center; j restarts at 0, so the center line is written to the thick
        // set a second time.
        for (h = hs, j = 0; h <= mHeight; h += mItemLenth, j++){
            if (j != 0 && (j % 5) != 0) {
                mHThinLines[k]= mPadding;
                mHThinLines[k+1]= h;
                mHThinLines[k+2]= mWidth - mPadding;
                mHThinLines[k+3]= h;
                k += 4;
            } else {
                mHThickLines[t+0]= mPadding;
                mHThickLines[t+1]= h;
                mHThickLines[t+2]= mWidth-mPadding;
                mHThickLines[t+3] = h;
                t+=4;
            }
        }

    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(COLOR_BG);
        mBgPaint.setAntiAlias(true);
    }

    private void initBg() {
        // Skipped for a zero or negative size, leaving mBgBitmap and mCacheCanvas unset; onDraw
        // and setBitmap then do nothing.
        if (mWidth > 0 && mHeight > 0) {
            mBgBitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.ARGB_8888);
            mCacheCanvas = new Canvas();
            mCacheCanvas.setBitmap(mBgBitmap);
            mBgPaint.setColor(COLOR_BG);
            mCacheCanvas.drawPaint(mBgPaint);

            // Thin lines go down first, so the darker thick lines are painted on top where they
            // overlap.
            mBgPaint.setColor(COLOR_BG_LINE_THIN);
            mCacheCanvas.drawLines(mThinLines, mBgPaint);
            mCacheCanvas.drawLines(mHThinLines, mBgPaint);

            mBgPaint.setColor(COLOR_BG_LINE_THICK);

            mGainTextPaint = new Paint();
            mGainTextPaint.setColor(COLOR_TEXT);
            mGainTextPaint.setTextSize(CrUI.getDensityDimen(ChDynamicRawView.TEXTSIZE));
            mGainTextPaint.setTextAlign(Paint.Align.CENTER);
            mGainTextPaint.setDither(true);
            mGainTextPaint.setAntiAlias(true);

            mCacheCanvas.drawLines(mThickLines, mBgPaint);
            mCacheCanvas.drawLines(mHThickLines, mBgPaint);
        }
    }

    private void drawSquare(){
        // Returns before touching mCacheCanvas in the cases where initBg left it unset; with
        // sqgridcount 0 no pulse is drawn.
        if (sqgridcount<=0 || mWidth <= 0 || mHeight <= 0) return;
        float hight = mHeight;
        // Pulse height works out to column × gain: gain 10 and a 10 px column give 100 px.
        float m = 5 * mItemLenth *mGain ;
        // The pulse spans sqgridcount columns in three equal thirds: flat at the baseline, raised
        // by m, then back down; a vertical line marks its right edge.
        float s = (sqgridcount * mItemLenth) / 3f;
        float centerY = hight / 2f;
        Path path = new Path();
        path.reset();
        path.moveTo(0f, centerY);

        path.lineTo(0 + s, centerY);
        path.lineTo(0 + s, centerY - m);
        path.lineTo(0 + s + s, centerY - m);
        path.lineTo(0 + s + s, centerY);
        path.lineTo(0 + s + s + s, centerY);

        Paint p = new Paint();
        p.setDither(true);
        p.setAntiAlias(true);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        mCacheCanvas.drawPath(path,p);
        float right = 0 + s + s + s;
        mCacheCanvas.drawLine(right, 0f, right, mHeight, p);
    }

    private void initText(Canvas canvas) {
        if (canvas != null && !TextUtils.isEmpty(mGainText)) {
            float x = sqgridcount * mItemLenth / 2f;
            float y = mHeight / 2f + mGainTextPaint.getTextSize();
            canvas.drawText(mGainText, x, y, mGainTextPaint);
        }
    }

    public void onDraw(Canvas canvas) {
        if (mBgBitmap != null) {
            canvas.drawBitmap(mBgBitmap, 0, 0, null);
        }
    }

    /**
     * Redirects the given canvas so later drawing on it lands in the cached background bitmap.
     */
    public void setBitmap(Canvas canvas) {
        if (mBgBitmap != null) {
            canvas.setBitmap(mBgBitmap);
        }
    }
}
