/* Stand-in for the app's modified fork of haibin CalendarView (not served): only what this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.example.libbbtalg.libOvulationDefine;

import java.util.List;

/**
 * One row of seven days (Sunday first) of a CalendarView. A subclass draws the days through the
 * hooks below; the row calls them for each day, in this order:
 * <ol>
 * <li>a day of the displayed month that the ovulation table (CalendarView.setMenstrualDate) marks
 * as menses gets onMeasureDrawSelected, and if that returns false onDrawSelected(6 args); an easy
 * pregnancy day gets onMeasureDrawPregnant / onDrawPregnant; the ovulation day gets
 * onMeasureDrawOvulation / onDrawOvulation. isStart / isEnd tell whether the day before / after
 * is outside the same run of days;</li>
 * <li>the selected day gets onDrawSelected(4 args);</li>
 * <li>a marked day (CalendarView.setSchemeDate) gets onDrawScheme, unless a hook above returned
 * false;</li>
 * <li>every day gets onDrawText.</li>
 * </ol>
 * onPreviewHook runs first on every draw, before the text baseline is measured. A tap on a day
 * selects it; a long press reports it to the long-click listener.
 */
public class WeekView extends View {

    private static final int NONE = 0;
    private static final int MENSES = 1;
    private static final int EASY = 2;
    private static final int OVULATION = 3;

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mMenstrualPaint = new Paint();
    protected Paint mOvulationPaint = new Paint();

    private CalendarView calendarView;
    private List<Calendar> mItems;
    private float touchX;

    public WeekView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        initText(mCurMonthTextPaint, 0xff333333, textSize);
        initText(mOtherMonthTextPaint, 0xffcccccc, textSize);
        initText(mCurMonthLunarTextPaint, 0xff999999, textSize * 0.7f);
        initText(mOtherMonthLunarTextPaint, 0xffdddddd, textSize * 0.7f);
        initText(mSchemeTextPaint, 0xff333333, textSize);
        initText(mCurDayTextPaint, 0xffff7566, textSize);
        initText(mSelectTextPaint, 0xff333333, textSize);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(2);
        mSelectedPaint.setColor(0xffff7566);
        mMenstrualPaint.setAntiAlias(true);
        mMenstrualPaint.setStyle(Paint.Style.FILL);
        mOvulationPaint.setAntiAlias(true);
        mOvulationPaint.setStyle(Paint.Style.FILL);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar day = dayAtTouch();
                if (day != null) {
                    calendarView.onDayClicked(day);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Calendar day = dayAtTouch();
                if (day != null) {
                    calendarView.onDayLongClicked(day);
                }
                return day != null;
            }
        });
    }

    private static void initText(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Gives the row its calendar and its seven days. */
    void setup(CalendarView calendarView, List<Calendar> days) {
        this.calendarView = calendarView;
        this.mItems = days;
        invalidate();
    }

    private Calendar dayAtTouch() {
        if (mItems == null || calendarView == null || getWidth() == 0) {
            return null;
        }
        int index = (int) (touchX / (getWidth() / 7f));
        return mItems.get(Math.max(0, Math.min(index, 6)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || calendarView == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight();
        onPreviewHook();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = i * mItemWidth;
            boolean isSelected = day.sameDay(calendarView.selectedDay());
            Calendar scheme = calendarView.schemeOf(day);
            boolean hasScheme = scheme != null;
            if (hasScheme) {
                day.setSchemeColor(scheme.getSchemeColor());
            }
            boolean drawScheme = true;
            int kind = kindOf(calendarView.dayInfo(day));
            if (kind != NONE) {
                boolean isStart = kindOf(calendarView.dayInfo(calendarView.shift(day, -1))) != kind;
                boolean isEnd = kindOf(calendarView.dayInfo(calendarView.shift(day, 1))) != kind;
                if (kind == MENSES) {
                    if (!onMeasureDrawSelected(canvas, day, x, isStart, isSelected, isEnd)) {
                        drawScheme = onDrawSelected(canvas, day, x, hasScheme, isStart, isEnd);
                    }
                } else if (kind == EASY) {
                    if (!onMeasureDrawPregnant(canvas, day, x, isStart, isEnd)) {
                        drawScheme = onDrawPregnant(canvas, day, x, isStart, isEnd);
                    }
                } else if (!onMeasureDrawOvulation(canvas, day, x)) {
                    drawScheme = onDrawOvulation(canvas, day, x);
                }
            }
            if (isSelected) {
                boolean selectedAllowsScheme = onDrawSelected(canvas, day, x, hasScheme);
                drawScheme = drawScheme && selectedAllowsScheme;
            }
            if (hasScheme && drawScheme) {
                onDrawScheme(canvas, day, x);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }

    private static int kindOf(libOvulationDefine.OVULATION_DAY_INFO info) {
        if (info == null || info.status == null) {
            return NONE;
        }
        switch (info.status) {
            case MENSES_BEGIN:
            case MENSES_PERIOD:
            case MENSES_END:
                return MENSES;
            case EASY_BEGIN:
            case EASY_PERIOD:
            case EASY_END:
                return EASY;
            case OVULATION_DAY:
                return OVULATION;
            default:
                return NONE;
        }
    }

    /** Runs before each draw; a subclass sets its sizes and paints here. */
    protected void onPreviewHook() {
    }

    /** A menses day (first choice); true means it was drawn here. */
    protected boolean onMeasureDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isStart, boolean isSelected, boolean isEnd) {
        return false;
    }

    /** A menses day; returns whether onDrawScheme may draw the day's mark. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isStart, boolean isEnd) {
        return true;
    }

    /** An easy pregnancy day (first choice); true means it was drawn here. */
    protected boolean onMeasureDrawPregnant(Canvas canvas, Calendar calendar, int x, boolean isStart, boolean isEnd) {
        return false;
    }

    /** An easy pregnancy day; returns whether onDrawScheme may draw the day's mark. */
    protected boolean onDrawPregnant(Canvas canvas, Calendar calendar, int x, boolean isStart, boolean isEnd) {
        return true;
    }

    /** The ovulation day (first choice); true means it was drawn here. */
    protected boolean onMeasureDrawOvulation(Canvas canvas, Calendar calendar, int x) {
        return false;
    }

    /** The ovulation day; returns whether onDrawScheme may draw the day's mark. */
    protected boolean onDrawOvulation(Canvas canvas, Calendar calendar, int x) {
        return true;
    }

    /** The selected day; returns whether onDrawScheme may draw the day's mark. */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f - 2, mSelectedPaint);
        return true;
    }

    /** A marked day: draws the mark (a dot under the number in the mark's colour). */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.85f, 4, dot);
    }

    /** Draws the day's number. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        Paint paint = calendar.isCurrentDay() ? mCurDayTextPaint
                : calendarView.inShownMonth(calendar) ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint)
                : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, paint);
    }
}
