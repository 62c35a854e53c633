/* Stand-in for the app's modified fork of haibin CalendarView (not served): only what this app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.libbbtalg.libOvulationDefine;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar: a bar of weekday names over the weeks (Sunday first) of the displayed month,
 * each week drawn by a WeekView. The WeekView subclass is named by the layout attribute
 * {@code week_view} (a class name with a (Context) constructor); without it the plain WeekView is
 * used. Opens on the current month with today selected. Moving to another month selects today in
 * the current month and day 1 in any other, and reports onMonthChange, onYearChange (when the
 * year changed) and onDateSelected(day, false); a tap on a day reports onDateSelected(day, true)
 * (after moving to that day's month if it lies outside the displayed one),
 * a long press onDateLongClick. This stand-in shows months only, so weeks never change on their
 * own and OnWeekChangeListener is not called.
 */
public class CalendarView extends LinearLayout {

    private final LinearLayout weekBar;
    private final LinearLayout weeks;
    private String weekViewClass;

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    private final Map<String, Calendar> schemes = new HashMap<>();
    /** The month the ovulation table (MonthView.mOvulation_day_infos) was set for. */
    private int tableYear;
    private int tableMonth;

    private OnDateSelectedListener dateSelectedListener;
    private OnDateLongClickListener dateLongClickListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("week_view".equals(attrs.getAttributeName(i))) {
                    weekViewClass = attrs.getAttributeValue(i);
                }
            }
        }
        weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int d = java.util.Calendar.SUNDAY; d <= java.util.Calendar.SATURDAY; d++) {
            TextView name = new TextView(context);
            name.setText(names[d]);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(name, new LayoutParams(0, dp(30), 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        buildWeeks();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    /** Shows the current month with today selected. */
    public void scrollToCurrent() {
        if (shownYear != curYear || shownMonth != curMonth) {
            showMonth(curYear, curMonth);
        } else if (!selected.sameDay(day(curYear, curMonth, curDay))) {
            selected = day(curYear, curMonth, curDay);
            redraw();
            if (dateSelectedListener != null) {
                dateSelectedListener.onDateSelected(selected, false);
            }
        }
    }

    /** Marks these days (matched by year, month and day) with their scheme colours. */
    public void setSchemeDate(List<Calendar> mSchemeDates) {
        if (mSchemeDates != null) {
            for (Calendar c : mSchemeDates) {
                if (c != null) {
                    schemes.put(key(c), c);
                }
            }
        }
        redraw();
    }

    public void clearSchemeDate() {
        schemes.clear();
        redraw();
    }

    /** Colours of the weekday-name bar: its background and its text. */
    public void setWeeColor(int weekBackground, int weekTextColor) {
        weekBar.setBackgroundColor(weekBackground);
        for (int i = 0; i < weekBar.getChildCount(); i++) {
            ((TextView) weekBar.getChildAt(i)).setTextColor(weekTextColor);
        }
    }

    /**
     * Sets the ovulation table of the displayed month (index 0 is day 1), which decides the menses,
     * easy pregnancy and ovulation marks, and keeps it in MonthView.mOvulation_day_infos.
     */
    public void setMenstrualDate(libOvulationDefine.OVULATION_DAY_INFO[] ovulationDayInfos) {
        MonthView.mOvulation_day_infos = ovulationDayInfos;
        tableYear = shownYear;
        tableMonth = shownMonth;
        redraw();
    }

    /** Called when the ovulation switch is confirmed: redraws the marks. */
    public void setOnRvulationSwitchClickListener() {
        redraw();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.dateSelectedListener = listener;
    }

    public void setOnDateLongClickListener(OnDateLongClickListener listener) {
        this.dateLongClickListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekChangeListener = listener;
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        selected = year == curYear && month == curMonth ? day(curYear, curMonth, curDay) : day(year, month, 1);
        buildWeeks();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, false);
        }
    }

    /** Replaces the week rows with the weeks of the displayed month. */
    private void buildWeeks() {
        weeks.removeAllViews();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        do {
            List<Calendar> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                days.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                        c.get(java.util.Calendar.DAY_OF_MONTH)));
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            WeekView row = newWeekView();
            row.setup(this, days);
            weeks.addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        } while (c.get(java.util.Calendar.MONTH) + 1 == shownMonth);
    }

    private WeekView newWeekView() {
        if (weekViewClass != null) {
            try {
                return (WeekView) Class.forName(weekViewClass).getConstructor(Context.class).newInstance(getContext());
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("week_view class " + weekViewClass + " cannot be made", e);
            }
        }
        return new WeekView(getContext());
    }

    private void redraw() {
        for (int i = 0; i < weeks.getChildCount(); i++) {
            weeks.getChildAt(i).invalidate();
        }
    }

    /** A tap on a day of the previous or next month first moves to that month. */
    void onDayClicked(Calendar day) {
        if (!inShownMonth(day)) {
            showMonth(day.getYear(), day.getMonth());
        }
        selected = day;
        redraw();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(day, true);
        }
    }

    void onDayLongClicked(Calendar day) {
        if (dateLongClickListener != null) {
            dateLongClickListener.onDateLongClick(day);
        }
    }

    Calendar selectedDay() {
        return selected;
    }

    Calendar schemeOf(Calendar day) {
        return schemes.get(key(day));
    }

    boolean inShownMonth(Calendar day) {
        return day.getYear() == shownYear && day.getMonth() == shownMonth;
    }

    /** The ovulation table's entry for this day, or null if the table does not cover it. */
    libOvulationDefine.OVULATION_DAY_INFO dayInfo(Calendar day) {
        libOvulationDefine.OVULATION_DAY_INFO[] table = MonthView.mOvulation_day_infos;
        if (table == null || !inShownMonth(day) || tableYear != shownYear || tableMonth != shownMonth
                || day.getDay() > table.length) {
            return null;
        }
        return table[day.getDay() - 1];
    }

    /** The day that lies the given number of days after day. */
    Calendar shift(Calendar day, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(dayOfMonth);
        return c;
    }

    private static String key(Calendar c) {
        return c.getYear() + "-" + c.getMonth() + "-" + c.getDay();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnDateLongClickListener {
        void onDateLongClick(Calendar calendar);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }
}
