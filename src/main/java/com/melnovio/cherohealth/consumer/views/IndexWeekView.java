/*
 * Paints one week row of a calendar for the haibin calendarview library, turning each day cell
 * into shapes and text. Pregnancy and menstrual ranges become bands with round end caps, ovulation
 * days become filled circles, selected days get a red outline ring, scheme days get a small dot
 * under the number, and today gets a red disc. onPreviewHook sets the shared radius mR and the
 * text sizes, and the draw hooks then use mR, mItemWidth and mItemHeight so that bands and circles
 * line up across cells. Every onMeasureDraw hook returns false.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melnovio.cherohealth.consumer.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class IndexWeekView extends WeekView {

    /**
     * Radius shared by the range bands and circles, set in onPreviewHook. Each band is 2*mR tall,
     * so its ends meet the circle caps flush.
     */
    private int mR;
    /**
     * Height of the box that places the scheme dot in onDrawScheme.
     */
    private int mH;
    /**
     * Width of that same scheme-dot box.
     */
    private int mW;
    /**
     * Inset used for the selection ring and today's disc, and as the gap between the scheme dot
     * and the cell bottom.
     */
    private int mPadding;

    /**
     * Fill paint for the scheme dot. onDrawScheme resets its colour on every call from the day's
     * scheme colour.
     */
    private Paint mSchemeBasicPaint = new Paint();

    public IndexWeekView(Context context) {
        super(context);
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xff333333);
        mSchemeBasicPaint.setFakeBoldText(true);

        // Values are converted once here. For example, at density 3, 4 dp becomes 12 px.
        mPadding = dipToPx(getContext(), 4);
        mH = dipToPx(getContext(), 2);
        mW = dipToPx(getContext(), 8);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side. The division by 5 runs first and truncates, so a
        // 100x80 cell gives 80/5=16, then 16*2=32.
        mR = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        int textSize = dipToPx(getContext(), 16);
        mCurMonthTextPaint.setTextSize(textSize);
        mOtherMonthTextPaint.setTextSize(textSize);
        mSchemeTextPaint.setTextSize(textSize);
        mCurDayTextPaint.setTextSize(textSize);

        int lunarTextSize = dipToPx(getContext(), 12);
        mCurMonthLunarTextPaint.setTextSize(lunarTextSize);
        mOtherMonthLunarTextPaint.setTextSize(lunarTextSize);

        // Turns off fake bold on the paints used for lunar, selected and scheme text.
        mCurMonthLunarTextPaint.setFakeBoldText(false);
        mSelectedPaint.setFakeBoldText(false);
        mCurMonthLunarTextPaint.setFakeBoldText(false);
        mSchemeTextPaint.setFakeBoldText(false);
        mSelectTextPaint.setFakeBoldText(false);
    }

    /**
     * 绘制怀孕
     * @param canvas 画布
     * @param calendar        日历
     * @param x               日历Card x起点坐标
     * @return true 则绘制onDrawScheme，因为这里背景色不是是互斥的，所以返回true
     */
    @Override
    protected boolean onDrawPregnant(Canvas canvas, Calendar calendar, int x, boolean isStart, boolean isEnd) {
        // Horizontal centre of this day's cell, with the vertical centre of the row below it.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        mMenstrualPaint.setColor(super.getResources().getColor(R.color.color_pregnant));
        // A start cell draws from the centre to the right edge plus a circle cap. An end cell
        // draws from the left edge to the centre plus a cap. A middle cell fills the full width,
        // so neighbouring cells join into one band. A day that is both start and end gets only the
        // circle. With x=0, width 100, mR=32 and cy=40, the start rectangle is (50,8,100,72).
        if(isStart){
            if(!isEnd){
                canvas.drawRect(cx, cy-mR, x+mItemWidth, cy+mR, mMenstrualPaint);
            }
            canvas.drawCircle(cx, cy, mR, mMenstrualPaint);
        }
        else if(isEnd){
            canvas.drawRect(x, cy-mR, cx, cy+mR, mMenstrualPaint);
            canvas.drawCircle(cx, cy, mR, mMenstrualPaint);
        }
        else {
            canvas.drawRect(x, cy-mR, x+mItemWidth, cy+mR, mMenstrualPaint);
        }

        return true;
    }

    @Override
    protected boolean onMeasureDrawPregnant(Canvas canvas, Calendar calendar, int x, boolean isStart, boolean isEnd) {
        return false;
    }

    /**
     * 绘制排卵日
     *
     * @param canvas   canvas
     * @param calendar 日历
     * @param x        日历Card x起点坐标
     * @return 是否绘制onDrawText
     */
    @Override
    protected boolean onDrawOvulation(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The paint colour is set on each call before the circle is drawn.
        mOvulationPaint.setColor(super.getResources().getColor(R.color.color_ovulation));
        canvas.drawCircle(cx, cy, mR, mOvulationPaint);

        return true;
    }

    @Override
    protected boolean onMeasureDrawOvulation(Canvas canvas, Calendar calendar, int x) {
        return false;
    }


    /**
     * 绘制选中的日期
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  hasScheme
     * @param isStart    isStart
     * @param isEnd      isEnd
     * @return true 则绘制onDrawScheme，因为这里背景色不是是互斥的，所以返回true
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isStart, boolean isEnd) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // Uses the same band logic as onDrawPregnant with the menstrual colour. The shared
        // mMenstrualPaint must be recoloured on every call.
        mMenstrualPaint.setColor(super.getResources().getColor(R.color.color_menstrual));
        //起始标记
        if(isStart){
            if(!isEnd){
                canvas.drawRect(cx, cy-mR, x+mItemWidth, cy+mR, mMenstrualPaint);
            }
            canvas.drawCircle(cx, cy, mR, mMenstrualPaint);
        }
        else if(isEnd){
            canvas.drawRect(x, cy-mR, cx, cy+mR, mMenstrualPaint);
            canvas.drawCircle(cx, cy, mR, mMenstrualPaint);
        }
        else {
            canvas.drawRect(x, cy-mR, x+mItemWidth, cy+mR, mMenstrualPaint);
        }

        return true;
    }

    @Override
    protected boolean onMeasureDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isStart, boolean isSelected, boolean isEnd) {
        return false;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int left = x + mPadding;
        int right = x + mItemWidth;
        int top = mPadding;
        int bottom = mItemHeight - mPadding;

        // Subtracting mPadding from the right side balances the left inset. With x=0, width 100
        // and padding 12, cx=12+(100-24)/2=50.
        int cx = left + (right - mPadding - left) / 2;
        int cy = top + (bottom - top) / 2;

        // The current day is marked in onDrawText instead
        if(!calendar.isCurrentDay()){

            mSelectedPaint.setStyle(Paint.Style.STROKE);
            mSelectedPaint.setColor(getResources().getColor(R.color.word_red));
            // The radius of 36 is in raw pixels and is not scaled by density.
            canvas.drawCircle(cx, cy, 36, mSelectedPaint);
        }
        return true;
    }

    /**
     * 绘制标记的事件日期
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());


        int left = x + mItemWidth / 2 - mW / 2;
        int right = x + mItemWidth / 2 + mW / 2;
        // The box is mW wide, centred on the cell, and sits mPadding above the bottom with height
        // mH. With height 80, mH=6 and padding 12, top=56 and bottom=62, so cy=59.
        int top = mItemHeight - mH * 2 - mPadding;
        int bottom = mItemHeight - mH - mPadding;

        int cx = left + (right - left) / 2;
        int cy = top + (bottom - top) / 2;

        canvas.drawCircle(cx, cy, 5, mSchemeBasicPaint);
    }

    /**
     * 绘制日期
     *
     * @param canvas     canvas
     * @param calendar   日历
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;


        // Selected days and plain days both use mSelectTextPaint. Only scheme days that are not
        // selected use mSchemeTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);

        }

        // The disc is drawn after the number, so it is painted over the text.
        if(calendar.isCurrentDay()){
            int left = x + mPadding;
            int right = x + mItemWidth;
            int top = mPadding;
            int bottom = mItemHeight - mPadding;

            int ccx = left + (right - mPadding - left) / 2;
            int ccy = top + (bottom - top) / 2;

            mSelectedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mSelectedPaint.setColor(getResources().getColor(R.color.word_red_50transparency));
            canvas.drawCircle(ccx, ccy, 36, mSelectedPaint);
        }


    }

    private static int dipToPx(Context context, float dip) {
        // Adding 0.5 rounds to the nearest pixel before the cast truncates. For example, 2 dp at
        // density 2.75 gives 5.5+0.5, which becomes 6.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
