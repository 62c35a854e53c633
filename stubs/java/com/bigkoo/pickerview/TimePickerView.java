/* Stand-in for Android-PickerView 3.x (not served): only what this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date/time picker dialog: one wheel per column switched on with setType (year, month, day, hour,
 * minute, second), limited to the range set with setRangDate/setRange. Submit hands the chosen
 * date to the OnTimeSelectListener; columns that are switched off keep the values of the start
 * date (setDate, or now).
 */
public class TimePickerView extends BasePicker {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final String[] labels;
    private final Calendar start;
    private final Calendar end;
    private Calendar date;
    /** The wheels of the shown columns, indexed like FIELDS (null for a hidden column). */
    private final Wheel[] wheels = new Wheel[6];
    /** The first value each wheel shows, indexed like FIELDS. */
    private final int[] firstValue = new int[6];
    private boolean wheelsAdded;

    private TimePickerView(Builder builder) {
        super(builder.context, builder.style);
        this.listener = builder.listener;
        this.type = builder.type;
        this.labels = builder.labels;
        this.start = builder.start;
        this.end = builder.end;
        setDate(builder.date);
    }

    /** Sets the date the wheels stand on, clamped into the range. */
    public void setDate(Calendar calendar) {
        Calendar c = Calendar.getInstance();
        if (calendar != null) {
            c.setTimeInMillis(calendar.getTimeInMillis());
        }
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        date = c;
        if (wheelsAdded) {
            refreshWheels();
        }
    }

    @Override
    void addWheels(LinearLayout row) {
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                wheels[i] = addWheel(row);
                final int column = i;
                wheels[i].setOnChanged(new Runnable() {
                    @Override
                    public void run() {
                        readWheel(column);
                        refreshWheels();
                    }
                });
            }
        }
        wheelsAdded = true;
        refreshWheels();
    }

    /** Copies one wheel's value into date, keeping the day inside the month. */
    private void readWheel(int column) {
        int value = firstValue[column] + wheels[column].getCurrentItem();
        if (column == 0 || column == 1) {
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[column], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[column], value);
        }
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Gives each shown wheel the values allowed by the range and the columns left of it. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            if (i == 2) {
                min = 1;
                max = date.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                min = date.getActualMinimum(FIELDS[i]);
                max = date.getActualMaximum(FIELDS[i]);
            }
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                if (atStart) {
                    min = Math.max(min, start.get(FIELDS[i]));
                }
                if (atEnd) {
                    max = Math.min(max, end.get(FIELDS[i]));
                }
            }
            int value = date.get(FIELDS[i]);
            atStart = atStart && value == start.get(FIELDS[i]);
            atEnd = atEnd && value == end.get(FIELDS[i]);
            firstValue[i] = min;
            if (wheels[i] != null) {
                List<String> texts = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    int shown = i == 1 ? v + 1 : v;
                    String text = i == 0 ? String.valueOf(shown) : (shown < 10 ? "0" + shown : String.valueOf(shown));
                    texts.add(labels[i] == null ? text : text + labels[i]);
                }
                wheels[i].setItems(texts, i == 1 ? min + 1 : min);
                wheels[i].setCurrentItem(value - min);
            }
        }
    }

    @Override
    void onSubmit() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                readWheel(i);
            }
        }
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final Style style = new Style();
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = new String[6];
        private Calendar date;
        private Calendar start = defaultBound(1900, Calendar.JANUARY, 1, 0, 0, 0);
        private Calendar end = defaultBound(2100, Calendar.DECEMBER, 31, 23, 59, 59);

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        private static Calendar defaultBound(int year, int month, int day, int hour, int minute, int second) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day, hour, minute, second);
            return c;
        }

        /** Which columns show: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setTitleText(String text) {
            style.titleText = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            style.titleColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            style.bgColor = color;
            return this;
        }

        /** Text size (sp) of the cancel and submit buttons. */
        public Builder setSubCalSize(int size) {
            style.subCalSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            style.titleSize = size;
            return this;
        }

        /** Text size (sp) of the wheels. */
        public Builder setContentSize(int size) {
            style.contentSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            style.textColorCenter = color;
            return this;
        }

        /** Accepted for the API; the wheels keep their own line spacing. */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        /** Accepted for the API; labels are always shown after each wheel text. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            style.cyclic = cyclic;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        public Builder gravity(int gravity) {
            style.gravity = gravity;
            return this;
        }

        /** The date the wheels open on; null means now. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The selectable range; a null end keeps the default bound on that side. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            if (startDate != null) {
                start = (Calendar) startDate.clone();
            }
            if (endDate != null) {
                end = (Calendar) endDate.clone();
            }
            return this;
        }

        /**
         * Limits the range to the years startYear..endYear; a tighter bound set with setRangDate
         * (before or after this call) stays in force.
         */
        public Builder setRange(int startYear, int endYear) {
            Calendar yearStart = defaultBound(startYear, Calendar.JANUARY, 1, 0, 0, 0);
            Calendar yearEnd = defaultBound(endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            if (yearStart.after(start)) {
                start = yearStart;
            }
            if (yearEnd.before(end)) {
                end = yearEnd;
            }
            return this;
        }

        /** Text put after the values of each column. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
