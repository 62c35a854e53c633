/*
 * Draws an ECG trace as a sweep that runs left to right and then wraps. initSize sets the geometry
 * and creates an offscreen bitmap, and addData turns each raw sample into a path point. onDraw
 * paints the bitmap with the current path on top. When a sweep reaches the last column, the
 * finished path is committed to the cleared bitmap and a new path starts at the left. The previous
 * sweep stays visible and is erased in a strip just ahead of the new one. initSize must run before
 * onDraw, and addData ignores samples until it has.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.valrovio.commonlib.utils.SPUtils;

public class CrEcgRawRenderer {
    Bitmap mBitmap;
    Canvas mCacheCanvas;
    Path mPath;

    private Paint mLinePaint;
    private Paint mClearPaint;

    private float mWidth;
    private float mHeight;

    private int mCount;
    private float mPreX;
    private float mPreY;
    private int mPos;
    private float mItemSize;
    private float mMaxValue;
    private float mPadding;

    public static final int BLANK_SIZE = 10;
    private float mBlankSize;
    private Rect mClearRect = new Rect();
    private PorterDuffXfermode mClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private PorterDuffXfermode mSrc = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    public static final int COLOR_LINE = 0xffffffff;
    private Context mContext;

    public CrEcgRawRenderer(Context context){
        mContext = context;
        init();
    }

    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mClearPaint = new Paint();

        // The gap width is BLANK_SIZE passed through CrUI.getDensityDimen.
        mBlankSize = CrUI.getDensityDimen(BLANK_SIZE);
    }

    public void initSize(int w, int h, int totalNum, float maxValue, float padding) {
        mWidth = w;
        mHeight = h;
        mCount = totalNum;
        mPadding = padding;
        // Spacing per sample: width 750, padding 0 and 750 samples give 1 px per sample.
        mItemSize = (w - mPadding * 2) / totalNum;
        mMaxValue = maxValue;
        mBitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mBitmap);
        mPath = new Path();

        mClearRect.top = 0;
        mClearRect.bottom = (int) mHeight;
    }

    public void addData(float[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        if (mCacheCanvas == null || mPath == null) {
            return;
        }

        for (float value : data) {
            float mvValue = ad2mv(value);
            // On wrap the bitmap is wiped, the finished sweep is drawn into it, and the path
            // restarts, so the old sweep stays under the new one.
            if (mPos == mCount) {
                clearAll();
                mCacheCanvas.drawPath(mPath, mLinePaint);
                mPos = 0;

                mPath.reset();
            }
            if (mPos == 0) {
                float x = getX(mPos);
                float y = getY(mvValue);
                mPath.moveTo(x, y);
                mPreX = x;
                mPreY = y;
                mPos++;
            } else {
                // 注意贝塞尔曲线的工作原理
                float x = getX(mPos);
                float y = getY(mvValue);
                // The control point equals the previous point, so each quadratic segment is a
                // straight line to the new point.
                mPath.quadTo(mPreX, mPreY, x, y);
                mPreX = x;
                mPreY = y;
                mPos++;
            }
        }
        // Runs once per batch, after its last point, leaving a blank gap just ahead of the newest
        // point.
        clearRight();
    }

    public void clear() {
        mPos = 0;
        if (mPath != null) {
            mPath.reset();
        }
        clearAll();
    }

    private void clearRight() {
        mClearRect.left = (int) getX(mPos);
        mClearRect.right = (int) (mClearRect.left + mBlankSize);
        // CLEAR erases the strip to transparent, and the paint is set back to SRC afterwards.
        mClearPaint.setXfermode(mClear);
        mCacheCanvas.drawRect(mClearRect, mClearPaint);
        mClearPaint.setXfermode(mSrc);
    }

    private void clearAll() {
        if (mClearPaint != null) {
            mClearPaint.setXfermode(mClear);
        }
        if (mCacheCanvas != null) {
            mCacheCanvas.drawPaint(mClearPaint);
        }
        if (mClearPaint != null) {
            mClearPaint.setXfermode(mSrc);
        }
    }

    public void onDraw(Canvas canvas) {
        // mBitmap and mPath are created in initSize, so this needs initSize to have run.
        canvas.drawBitmap(mBitmap, 0, 0, null);
        canvas.drawPath(mPath, mLinePaint);
    }

    private float getY(float value) {
        float realHeight = mHeight / 2;
        // mMaxValue maps to the top, 0 to the vertical middle and −mMaxValue to the bottom: height
        // 600, max 3 and value 1.5 give 0.5 × 300 = 150.
        float percent = (mMaxValue - value) / mMaxValue;
        return percent * realHeight;
    }

    private float getX(int index) {
        return mPadding + index * mItemSize;
    }

    private float ad2mv(float data) {
        // Scales by twice the value returned by SPUtils.getEcgGain, looked up for every sample.
        return  data * (SPUtils.getEcgGain(mContext)*2);
    }
}
