/*
 * Draws a sweeping ECG-style trace across a fixed number of x slots. addData converts each raw
 * sample to a value, maps it to a y around the vertical center and extends a live Path. When all
 * slots are used, the finished sweep is baked into a bitmap and a new path starts at the left.
 * onDraw shows the bitmap with the live path on top. clearRight erases the bitmap from the left
 * edge to just past the newest point, so the old sweep shows only ahead of a blank gap. initSize
 * must run before data is added or anything is drawn.
 */
package com.melnovio.cherohealth.consumer.charts.dynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;

public class ChDynamicRawLineRenderer {

    /**
     * Gap in dp kept blank ahead of the newest point, converted to pixels in init.
     */
    public static final int BLANK_SIZE = 20;
    public int COLOR_LINE = Color.BLACK;
    Path mPath;
    Bitmap mBitmap;
    Canvas mCacheCanvas;
    private Context mContext;
    private float mPadding;
    private float mWidth, mHeight;
    private Paint mLinePaint;
    private float mMaxValue;
    private float mItemSize;
    private int mCount;
    private float mPreX;
    private float mPreY;
    private int mPos;
    private float mBlankSize;
    private float mGain;
    private int sqGridCount;
    private Rect mClearRect = new Rect();
    private Paint mClearPaint;
    private PorterDuffXfermode mClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private PorterDuffXfermode mSrc = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    public ChDynamicRawLineRenderer(Context context) {
        mContext = context;
        init();
    }

    public void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2);
        mClearPaint = new Paint();
        mBlankSize = CrUI.getDensityDimen(BLANK_SIZE);
    }

    public void initSize(int width, int height, int sqGridCount, int count, float maxValue, float padding) {
        mWidth = width;
        mHeight = height;
        mCount = count;
        mPadding = padding;
        // Slot spacing; example: 750 px wide with count 750 gives 1 px per sample.
        mItemSize = (mWidth - mPadding * 2) / count;
        mMaxValue = maxValue;
        mBitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mBitmap);
        mPath = new Path();
        mPos = 0;
        mClearRect.top = 0;
        mClearRect.bottom = (int) mHeight;
    }

    public void
    refreshGain(float gain){
        mGain = gain;
    }

    public int getFreePos() {
        return mCount - mPos;
    }

    public void addData(int[] data) {
        if (data == null || data.length == 0 || mCacheCanvas == null || mPath == null) return;
        float mv = 0f;
        float x = 0f;
        float y = 0f;
        for (int v : data) {
            mv = ad2mv(v);
            // Sweep full: bake the whole path into the emptied bitmap, then restart at slot 0 with
            // an empty path.
            if (mPos == mCount) {
                clearAll();
                mCacheCanvas.drawPath(mPath, mLinePaint);
                mPos = 0;
                mPath.reset();
            }
            if (mPos == 0) {
                clearRight();
                x = getX(mPos);
                y = getY(mv);
                mPath.moveTo(x, y);
                mPreX = x;
                mPreY = y;
            } else {
                x = getX(mPos);
                y = getY(mv);
                // The control point is the previous end point, so each segment comes out as a
                // straight line.
                mPath.quadTo(mPreX, mPreY, x, y);
                mPreX = x;
                mPreY = y;
            }
            mPos += 1;
        }
        // Keeps the blank gap just ahead of the last point after the whole batch.
        clearRight();
    }

    private float getY(float mv) {
        float baseYLine = mHeight / 2.0f;
        // Maps mMaxValue to the top edge, 0 to the midline and -mMaxValue to the bottom; example:
        // height 400, max 2 and value 1 give y 100.
        return (mMaxValue - mv) / mMaxValue * baseYLine;
    }

    private float getX(int index) {
        return mPadding + index * mItemSize;
    }

    public void clear() {
        mPos = 0;
        if (mPath != null) {
            mPath.reset();
        }
        clearAll();
    }

    public void clearRight() {
        mClearRect.left = 0;
        mClearRect.right = (int) (getX(mPos) + mBlankSize);
        // One pixel past the height so the bottom row is cleared too; the mode goes back to SRC
        // afterwards.
        mClearRect.bottom = (int) mHeight + 1;
        mClearPaint.setXfermode(mClear);
        mCacheCanvas.drawRect(mClearRect, mClearPaint);
        mClearPaint.setXfermode(mSrc);
    }

    private void clearAll() {
        // The null checks let clear run before initSize has created the canvas.
        if (mClearPaint != null)
            mClearPaint.setXfermode(mClear);
        if (mCacheCanvas != null)
            mCacheCanvas.drawPaint(mClearPaint);
        if (mClearPaint != null)
            mClearPaint.setXfermode(mSrc);
    }

    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(mBitmap, 0, 0, null);
        canvas.drawPath(mPath, mLinePaint);
    }

    private float ad2mv(float v) {
        float temp;
        // The raw value is multiplied by one of two fixed factors chosen by the device class, then
        // scaled by mGain / 10.
        if (ChMeasureController.getInstance().isDeviceHighEnd()) {
            temp = v * 0.002288f;
        }else{
            temp = v * 0.0020427f;
        }
        return temp * (mGain/10f);
    }

}
