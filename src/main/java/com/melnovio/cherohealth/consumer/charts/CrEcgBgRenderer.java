/*
 * Pre-renders a grid of thin and thick red lines on white into an off-screen bitmap, then draws
 * that bitmap and a gain label on each onDraw. init stores the sizes and must run before drawing.
 * It computes the square size, fills the line coordinate arrays, sets up the paint and finally
 * paints the bitmap, and each step uses the results of the one before. Only the text is drawn
 * fresh on every onDraw, so setGainText takes effect without rebuilding the bitmap, while a size
 * change needs init again.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.cheroutils.CrTextUtils;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;

/**
 * 心电背景视图类
 */
public class CrEcgBgRenderer {

    public static final int COLOR_BG = 0xFFFFFFFF;
    /**
     * Thin and thick lines share one paint and hue; only the alpha (0x40 versus 0xA0) makes them
     * differ.
     */
    public static final int COLOR_BG_LINE_THIN = 0x40FF0000;
    public static final int COLOR_BG_LINE_THICK = 0xA0FF0000;
    public static final int COLOR_TEXT = 0xFF000000;

    private int mTime;
    private int mSpeed;
    private float mWidth;
    private float mHeight;
    private float mPadding;

    /**
     * Number of small squares across the padded width, equal to time × speed, kept as a float for
     * the division in initSize.
     */
    private float mItemCount;
    private float mItemLenth;
    /**
     * Each line takes four floats (startX, startY, stopX, stopY), the layout that Canvas.drawLines
     * reads.
     */
    private float[] mThinLines;
    private float[] mThickLines;
    private float[] mHThinLines;
    private float[] mHThickLines;

    private String mGainText;

    private Bitmap mBgBitmap;
    private Paint mBgPaint;
    private Canvas mCacheCanvas;
    private Paint mGainTextPaint;

    /**
     * 初始化
     * @param width 宽度
     * @param height 高度
     * @param time 时间（秒）
     * @param speed 走纸速度
     * @param pad 左右Padding
     * @param gainText 增益文本
     */
    public void init(int width, int height, int time, int speed, int pad, String gainText) {
        mTime = time;
        mSpeed = speed;
        mWidth = width;
        mHeight = height;
        mPadding = pad;
        mGainText = gainText;

        // 初始化线相关参数
        initSize();
        initLines();

        // 初始化画笔
        initPaint();

        // 初始化背景图片
        initBg();
    }

    /**
     * 设置增益文本
     * @param gainText
     */
    public void setGainText(String gainText) {
        mGainText = gainText;
    }

    /**
     * 获取小格数
     * @return 小个数
     */
    public int getCount() {
        // Truncates the float count to an int.
        return (int) mItemCount;
    }

    /**
     * 获取小格宽度
     * @return 宽度
     */
    public float getItemSize() {
        return mItemLenth;
    }

    /**
     * 初始化尺寸
     */
    private void initSize() {
        // With time 5 and speed 25 this gives 125 squares; a zero time or speed gives 0 and an
        // infinite square length below.
        mItemCount = mTime * mSpeed;
        // Width 1000 with padding 20 leaves 960, so each square is 960 / 125 = 7.68.
        mItemLenth = (mWidth - mPadding * 2) / mItemCount;
    }

    /**
     * 初始化线
     */
    private void initLines() {
        // Counts squares over the padded width, so vertical lines stop at the right padding.
        int x = Math.round((mWidth - mPadding * 2) / mItemLenth);
        // Thin lines are indexed by i*4, so the slots of every fifth line stay zero; the thick
        // array needs a slot only for every fifth line, giving 504 and 104 floats when x = 125.
        mThinLines = new float[4 * (x + 1)];
        mThickLines = new float[4 * (x / 5 + 1)];

        // 每5个小格一条粗线
        for (int i = 0; i <= x; i ++) {
            float p = mPadding + mItemLenth * i;
            if (i == 0 || (i % 5) == 0) {
                // For multiples of 5, i*4/5 equals (i/5)*4, so thick lines pack tightly: i = 10
                // writes at index 8.
                int j = i * 4 / 5;
                mThickLines[j] = p;
                mThickLines[j + 1] = 0;
                mThickLines[j + 2] = p;
                mThickLines[j + 3] = mHeight;
            } else {
                int j = i * 4;
                mThinLines[j] = p;
                mThinLines[j + 1] = 0;
                mThinLines[j + 2] = p;
                mThinLines[j + 3] = mHeight;
            }
        }

        // Rows are counted from the centre outward and then doubled: with height 400 and a square
        // of 7.68, 200 / 7.68 rounds to 26, so x = 52.
        x = Math.round((mHeight / 2) / mItemLenth) * 2;
        // Four spare lines in each array cover rounding and the centre row, which both loops
        // write.
        mHThinLines = new float[4 * (x + 4)];
        mHThickLines = new float[4 * (x / 5 + 4)];
        int index = 0;
        int idx = 0;
        int idy = 0;
        // 从中线向上
        for (float p = mHeight / 2; p >= 0; p -= mItemLenth, index ++) {
            // Every fifth row from the centre, the centre included, is thick; idx and idy keep
            // running into the downward loop.
            if (index == 0 || (index % 5) == 0) {
                mHThickLines[idx] = mPadding;
                mHThickLines[idx + 1] = p;
                mHThickLines[idx + 2] = mWidth - mPadding;
                mHThickLines[idx + 3] = p;

                idx += 4;
            } else {
                mHThinLines[idy] = mPadding;
                mHThinLines[idy + 1] = p;
                mHThinLines[idy + 2] = mWidth - mPadding;
                mHThinLines[idy + 3] = p;

                idy += 4;
            }
        }

        // 从中线向下
        index = 0;
        // index restarts at 0, so the centre row is written a second time and the thick rows
        // mirror around it; in the example each loop writes 27 rows (6 thick, 21 thin), which fit
        // in 14 thick and 56 thin slots.
        for (float p = mHeight / 2; p <= mHeight; p += mItemLenth, index ++) {
            if (index == 0 || (index % 5) == 0) {
                mHThickLines[idx] = mPadding;
                mHThickLines[idx + 1] = p;
                mHThickLines[idx + 2] = mWidth - mPadding;
                mHThickLines[idx + 3] = p;

                idx += 4;
            } else {
                mHThinLines[idy] = mPadding;
                mHThinLines[idy + 1] = p;
                mHThinLines[idy + 2] = mWidth - mPadding;
                mHThinLines[idy + 3] = p;

                idy += 4;
            }
        }
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(COLOR_BG);
        mBgPaint.setAntiAlias(true);
    }

    /**
     * 初始化背景图片
     */
    private void initBg() {
        // On a first init with no size, neither the bitmap nor the text paint is created, so
        // onDraw draws nothing; after an earlier init, the old bitmap and paint stay.
        if (mWidth <= 0 || mHeight <= 0) {
            return;
        }
        // 生成背景
        mBgBitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas();
        mCacheCanvas.setBitmap(mBgBitmap);

        mBgPaint.setColor(COLOR_BG);
        // Fills white first, then thin lines, then thick lines, so thick lines sit on top where
        // they cross.
        mCacheCanvas.drawPaint(mBgPaint);
        mBgPaint.setColor(COLOR_BG_LINE_THIN);
        mCacheCanvas.drawLines(mThinLines, mBgPaint);
        mCacheCanvas.drawLines(mHThinLines, mBgPaint);

        mBgPaint.setColor(COLOR_BG_LINE_THICK);

        // The text paint is made only here, so initText does nothing until a sized init has run.
        mGainTextPaint = new Paint();
        mGainTextPaint.setColor(COLOR_TEXT);
        mGainTextPaint.setTextSize(CrUI.getDensityDimen(10));
        mGainTextPaint.setDither(true);
        mGainTextPaint.setAntiAlias(true);

        mCacheCanvas.drawLines(mThickLines, mBgPaint);
        mCacheCanvas.drawLines(mHThickLines, mBgPaint);
    }

    /**
     * 绘制文本
     */
    private void initText(Canvas canvas) {
        if (canvas == null || mGainTextPaint == null || TextUtils.isEmpty(mGainText)) {
            return;
        }

        // tw holds the height from calcPaintHeight, and tw2 holds the measured width.
        float tw = CrTextUtils.calcPaintHeight(mGainTextPaint);
        float size = CrUI.getDensityDimen(5);
        float tw2 = mGainTextPaint.measureText(mGainText);

        // Right-aligns the label with a gap of 5 scaled units from the right edge and places its
        // baseline the text height plus 2 units below the top.
        canvas.drawText(mGainText, (mWidth - size - tw2), (CrUI.getDensityDimen(2) + tw), mGainTextPaint);
    }

    /**
     * 绘制
     * @param canvas 画布
     */
    public void onDraw(Canvas canvas) {
        if (mBgBitmap != null) {
            // The cached grid is copied unscaled at the origin.
            canvas.drawBitmap(mBgBitmap, 0, 0, null);
        }

        // The text is drawn over the grid every frame, so it shows the latest setGainText value.
        initText(canvas);
    }

    /**
     * 设置Bitmap
     * @param canvas 画布
     */
    public void setBitmap(Canvas canvas) {
        if (mBgBitmap != null) {
            // Points the given canvas at the cached bitmap, so anything drawn through it becomes
            // part of the background that every later onDraw shows; nothing happens before a sized
            // init.
            canvas.setBitmap(mBgBitmap);
        }
    }
}
