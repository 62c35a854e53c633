/*
 * Draws the ECG trace and per-beat annotations into a transparent ARGB_4444 bitmap that is shown
 * over the grid layer. initSize must be called before onDraw, because it creates the bitmap and
 * fixes the scales: x starts at the end of the calibration area and y is centered on the midline.
 * setData and setQrsInfo only store references. Each onDraw clears the bitmap, rebuilds the trace
 * from samples inside the window, and writes label, heart rate and interval for each beat in the
 * window. It then reports an average heart rate through the callback and blits the bitmap.
 */
package com.melnovio.cherohealth.consumer.charts.staticraw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;

import com.melnovio.cherohealth.consumer.bean.QrsBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.disease.ChDiseaseCode;

import java.util.List;

public class ChStaticRawLineRenderer {
    public static final int COLOR_LINE = 0xFF000000;
    public static final int BLANK_SIZE = 10;
    Bitmap mBitmap;
    Canvas mCacheCanvas;
    Path mPath;
    private Paint mLinePaint;        // 线画笔
    private Paint mTextPaint;
    private float mWidth;
    private float mHeight;
    /**
     * Samples as (timestamp in ms, value) pairs, expected in increasing time order; a backward
     * step in x is only logged.
     */
    private List<Pair<Long, Float>> rawList;
    /**
     * Scaled value mapped to the top edge; its negative maps to the bottom edge.
     */
    private float mMaxValue;
    private long startTime;
    private long endTime;
    private int speed;
    private int totalTime;
    private int sqGridCount; //方块数
    private float mItemSize; // 格大小
    private int rate;
    private float xStart;
    private float xWidth;
    private float mGain;
    private float mBlankSize;
    private Paint mClearPaint;
    private int mPos;
    private float mPreX;
    private float mPreY;
    private Context mContext;
    private List<QrsBean> qrsList;
    private ChStaticRawView.OnViewClick onViewClick;

    private Rect mClearRect = new Rect();
    /**
     * Transfer modes swapped on mClearPaint: CLEAR wipes pixels to transparent, and SRC restores
     * normal painting.
     */
    private PorterDuffXfermode mClear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private PorterDuffXfermode mSrc = new PorterDuffXfermode(PorterDuff.Mode.SRC);

    public ChStaticRawLineRenderer(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        initRawPaint();
        initTextPaint();
        mClearPaint = new Paint();
        mBlankSize = CrUI.getDensityDimen(mContext, BLANK_SIZE);
    }


    public void initSize(int mWidth, int mHeight, int sqGridCount, int rate, float mItemSize, float max, int speed, int totalTime) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.sqGridCount = sqGridCount;
        this.rate = rate;
        this.speed = speed;
        this.mItemSize = mItemSize;
        this.totalTime = totalTime;
        this.mMaxValue = max;
        // The alpha channel lets cleared areas stay transparent so the grid view underneath shows
        // through.
        mBitmap = Bitmap.createBitmap(mWidth, mHeight,
                Bitmap.Config.ARGB_4444);

        mCacheCanvas = new Canvas(mBitmap);
        this.xWidth = mItemSize * speed / rate;
        // The trace begins right after the calibration pulse, at the same x as the divider the
        // background draws.
        this.xStart = (mItemSize * sqGridCount);
    }

    /**
     * Stores the list by reference and draws nothing until the next onDraw. Dividing gain by five
     * pairs with getY so that a value of 1 moves the trace gain cells; for example, gain 10 gives
     * 10 cells.
     */
    public void setData(List<Pair<Long, Float>> rawData, long startTime, long endTime, float gain) {
        this.mGain = gain / 5f;
        this.rawList = rawData;
        this.startTime = startTime;
        this.endTime = endTime;

    }

    public void setQrsInfo(List<QrsBean> list) {
        qrsList = list;
    }

    public void setOnViewClick(ChStaticRawView.OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    private void initRawPaint() {
        mLinePaint = new Paint();
        mLinePaint.setColor(COLOR_LINE);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2);
    }

    private void initTextPaint() {
        mTextPaint = new Paint();
        mTextPaint.setColor(COLOR_LINE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textSize = CrUI.getDensityDimen(ChStaticRawView.TEXTSIZE);
        mTextPaint.setTextSize(textSize);

    }

    /**
     * Skips samples before startTime by scanning from the front; if every sample is earlier,
     * drawing starts from the last one. Samples after endTime are still added and fall past the
     * bitmap edge.
     */
    private void drawLines() {
        if (rawList != null && rawList.size() > 0 && mWidth > 0) {
            mPath = new Path();
            mPath.reset();
            int size = rawList.size();
            int index = 0;
            // 跳过显示起始时间之前的点
            Pair<Long, Float> pair = rawList.get(index++);
            while (pair.first < startTime && index < rawList.size()) {
                pair = rawList.get(index);
                index++;
            }

            float preX = getX(pair.first);
            float preY = getY(pair.second * mGain);
            mPath.moveTo(preX, preY);
            mPreX = preX;
            mPreY = preY;

            for (int i = index; i < size; i++) {
                float nextX = getX(rawList.get(i).first);
                float nextY = getY(rawList.get(i).second * mGain);
                if (nextX - mPreX < 0) CrLog.e("------------------------------------------------_____-------------------");
                // With the control point equal to the previous point, each quadratic segment lies
                // on the straight chord to the next sample.
                mPath.quadTo(mPreX, mPreY, nextX, nextY);
                mPreX = nextX;
                mPreY = nextY;
            }
            mCacheCanvas.drawPath(mPath, mLinePaint);
        }
    }

    /**
     * Only beats timed within [startTime, endTime] get text. Labels are disease names joined by a
     * backslash, stopping at the first code ChDiseaseCode does not know. With a null or empty
     * disease list, the label is NPK or N from the beat type. Baselines sit at one, two and three
     * text heights: label, heart rate, then the RR interval times four, truncated to an int.
     */
    private void drawQrs() {
        if (qrsList != null && rawList != null && rawList.size() > 0) {
            CrLog.e("draw qrs : " + startTime);
            float textSize = mTextPaint.getTextSize();
            int size = qrsList.size();
            int countHr = 0, sumHr = 0;
            // Holds whether the last bean that updated it, inside or outside the window, had beat
            // type 196 or more; the beat following such a beat is left out of the average.
            boolean afterNpk = false;
            for (int i = 0; i < size; i++) {
                QrsBean bean = qrsList.get(i);
                if (bean.getDiseaseTime() != null && bean.getDiseaseTime() >= startTime && bean.getDiseaseTime() <= endTime) {
                    StringBuilder diseases = new StringBuilder();
                    if (bean.getDiseases() == null || bean.getDiseases().isEmpty()) {
                        if (bean.getBeatType() != null && bean.getBeatType() >= 196) {
                            diseases.append("NPK");
                        } else {
                            diseases.append("N");
                        }
                    } else {
                        List<Integer> list = bean.getDiseases();
                        for (int j = 0; j < list.size(); j++) {
                            ChDiseaseCode.ChDiseaseType diseaseType = ChDiseaseCode.getCode(list.get(j));
                            if (diseaseType == null) break;
                            if (j > 0) diseases.append("\\");
                            diseases.append(diseaseType.getValue());
                        }
                    }

                    if (bean.getDiseaseTime() != null && bean.getHeartRate() != null && bean.getRrInterval() != null && bean.getHeartRate() >= 0) {
                        // 无可显示的标签时跳过，且不更新NPK状态
                        if (TextUtils.isEmpty(diseases.toString())) {
                            continue;
                        }
                        float x = getX(bean.getDiseaseTime());
                        mCacheCanvas.drawText("" + diseases.toString(), x, textSize, mTextPaint);
                        float yHr = textSize + textSize;
                        mCacheCanvas.drawText("" + bean.getHeartRate(), x, yHr, mTextPaint);
                        // Averages only beats whose x lies inside the bitmap, whose own beat type
                        // is absent or below 196, and that do not follow such a beat.
                        if (x < mCacheCanvas.getWidth() && !afterNpk && (bean.getBeatType() == null || bean.getBeatType() < 196)) {
                            sumHr += bean.getHeartRate();
                            countHr++;
                        }
                        mCacheCanvas.drawText("" + (int) (bean.getRrInterval() * 4f), x, yHr + textSize, mTextPaint);
                    }

                    if (bean.getBeatType() != null && bean.getBeatType() >= 196) {
                        afterNpk = true;
                    } else {
                        afterNpk = false;
                    }
                } else if (bean.getBeatType() != null && bean.getBeatType() >= 196) {
                    afterNpk = true;
                } else {
                    afterNpk = false;
                }
            }
            // Reports the rounded mean, or 0 when no beat qualified; for example, rates 60, 62 and
            // 65 sum to 187 and give 62.
            if (onViewClick != null) {
                if (countHr != 0) {
                    onViewClick.getAverage(Math.round((float) sumHr / countHr));
                } else {
                    onViewClick.getAverage(0);
                }
            }

        }
    }

    /**
     * The bitmap is reused across frames, so it is wiped to transparent first, or earlier traces
     * and text would remain; the mode is switched back to SRC afterwards.
     */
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
        clearAll();
        drawLines();
        drawQrs();
        // The bitmap is blitted without a null check, so initSize must have run.
        canvas.drawBitmap(mBitmap, 0, 0, null);
    }

    private float getY(float val) {
        float height = mHeight / 2;
        // Maps the value linearly: max goes to 0, 0 to mHeight/2 and -max to mHeight. With max set
        // by the view to 0.2 × half-height in cells, one unit spans five cells.
        return ((mMaxValue - val) / mMaxValue) * height;
    }

    private float getX(long ms) {
        // startTime lands on xStart and startTime plus totalTime seconds on mWidth. Example: width
        // 1080, xStart 140.9 and 8 s give about 117.4 px per second, i.e. 25 cells of 4.70 px at
        // speed 25.
        float xs = ms - this.startTime;
        xs = xStart + (xs * (mWidth - xStart)) / (this.totalTime * 1000f);
        return xs;
    }

    /**
     * 二分查找
     */
    private int findRawPos(long ms) {
        // Binary search over sample timestamps in [lowPos, highPos). It returns the last probed
        // midpoint: the exact match when one is hit, otherwise where the range stopped narrowing.
        // A null list gives 0.
        if (rawList == null) return 0;
        int size = rawList.size();
        int lowPos = 0, highPos = size;
        int pos = 0;
        while (lowPos < highPos) {
            pos = (lowPos + highPos) / 2;
            if (pos == lowPos) {
                break;
            }
            if (ms > rawList.get(pos).first) {
                lowPos = pos;
            } else if (ms < rawList.get(pos).first) {
                highPos = pos - 1;
            } else {
                break;
            }
        }
        return pos;
    }

}
