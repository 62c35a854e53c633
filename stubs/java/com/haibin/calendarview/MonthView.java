/* Stand-in for the app's modified fork of haibin CalendarView (not served): only what this app calls. */
package com.haibin.calendarview;

import com.example.libbbtalg.libOvulationDefine;

/**
 * In the fork, the month view keeps the ovulation table of the displayed month statically; the
 * app reads it from here. The table is set with CalendarView.setMenstrualDate, index 0 being
 * day 1 of the displayed month. (The stand-in CalendarView draws its months with week rows.)
 */
public final class MonthView {

    public static libOvulationDefine.OVULATION_DAY_INFO[] mOvulation_day_infos;

    private MonthView() {
    }
}
