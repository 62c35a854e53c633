/*
 * A year-and-month filter popup. Two NumberPickers choose one of the two previous years, the
 * current year or a blank entry meaning all records, plus a month, and a label shows the choice as
 * YYYY-MM or as the all-records text. Confirm passes that string, or an empty one for all records,
 * to the callback, and Reset always passes an empty one. Confirmed picker positions stay in
 * fields, so the next showPopupWindow reopens on them. setQueryReportListener must be called
 * before either button is pressed.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altelio.cherohealth.monitor.R;

import java.lang.reflect.Field;
import java.util.Calendar;

public class PopupWindowView {

    private queryReportCallBack callBack;
    private Context mContext;
    private View iv_query;
    private View view_layer;

    /**
     * Saved picker positions reused by the next showPopupWindow. Year value 4 is the blank
     * all-records entry, and month 0 means the month picker shows only the blank entry.
     */
    private int num_year_count = 4, num_month_count;

    /**
     * Month labels, indexed by picker value minus one. The number is recovered by removing the 月
     * suffix.
     */
    private String[] num_month = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * A single blank entry that the month picker shows whenever all records are selected.
     */
    private String[] month = {" "};

    public PopupWindowView(Context mContext, View iv_query, View view_layer) {
        this.mContext = mContext;
        this.iv_query = iv_query;
        this.view_layer = view_layer;
    }

    public void showPopupWindow() {

        final Calendar c = Calendar.getInstance();

        // Values 1 to 4 map to indexes 0 to 3: two years back, last year, this year, and a blank
        // for all records. The array is rebuilt on each show, so it follows the current year.
        final String[] num_year = {c.get(Calendar.YEAR) - 2 + "年", c.get(Calendar.YEAR) - 1 + "年", c.get(Calendar.YEAR) + "年", " "};

        View contentView = View.inflate(mContext, R.layout.report_popupwindow_lib, null);
        final FounderFontsTextView tvReset = contentView.findViewById(R.id.tv_reset);
        final FounderFontsTextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        final TextView tv_time = contentView.findViewById(R.id.tv_time);

        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final NumberPicker number_year = contentView.findViewById(R.id.number_year);
        final NumberPicker number_month = contentView.findViewById(R.id.number_month);

        // Both pickers get the same divider styling before their values are set.
        setNumberPickerDividerColor(number_year);
        setNumberPickerDividerColor(number_month);

        // Blocks focus from the picker's inner text field, so values change only by scrolling.
        number_year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        number_year.setDisplayedValues(num_year);
        number_year.setMinValue(1);
        number_year.setMaxValue(4);
        number_year.setValue(num_year_count);
        number_month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // With no saved month, the month picker holds just the blank entry. Otherwise the twelve
        // months are shown and the saved month is restored.
        if (num_month_count == 0) {
            number_month.setDisplayedValues(month);
            number_month.setMinValue(1);
            number_month.setMaxValue(month.length);
        } else {
            number_month.setDisplayedValues(num_month);
            number_month.setMinValue(1);
            number_month.setMaxValue(num_month.length);
            // When the restored year is the current one, later months are cut off. Calendar.MONTH
            // is zero-based, hence the +1.
            if (num_year[number_year.getValue() - 1].equals((c.get(Calendar.YEAR) + "年"))) {
                number_month.setMaxValue(c.get(Calendar.MONTH) + 1);
            }
            number_month.setValue(num_month_count);
        }
        // Wrapping is turned off, so scrolling stops at the first and last entries instead of
        // cycling.
        number_year.setWrapSelectorWheel(false);
        number_month.setWrapSelectorWheel(false);

        // Sets the first label: the all-records text for the blank year, else the year plus a
        // month zero-padded below 10. For example, year value 3 with month value 5 gives the
        // current year followed by -05.
        if (num_year[number_year.getValue() - 1].equals(" ")) {
            number_month.setMaxValue(month.length);
            number_month.setDisplayedValues(month);
            number_month.setMinValue(1);
            tv_time.setText("全部年月记录可见");
        } else if (Integer.parseInt(num_month[number_month.getValue() - 1].replace("月", "")) > 9) {
            tv_time.setText(num_year[number_year.getValue() - 1].replace("年", "") + "-" + num_month[number_month.getValue() - 1].replace("月", ""));
        } else {
            tv_time.setText(num_year[number_year.getValue() - 1].replace("年", "") + "-" + "0" + num_month[number_month.getValue() - 1].replace("月", ""));
        }

        number_year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // NumberPicker needs its displayed array to cover max minus min plus one entries.
                // So the range shrinks to one before the one-entry array goes in, and the
                // twelve-entry array goes in before the range widens below.
                if (num_year[picker.getValue() - 1].equals(" ")) {
                    number_month.setMaxValue(month.length);
                    number_month.setDisplayedValues(month);
                    number_month.setMinValue(1);
                    tv_time.setText("全部年月记录可见");
                } else {
                    number_month.setDisplayedValues(num_month);
                    number_month.setMinValue(1);
                    number_month.setMaxValue(num_month.length);
                    // Choosing the current year caps the month at the current month. The label is
                    // built afterwards, so it reads the month value after the new maximum has
                    // clamped it.
                    if (num_year[picker.getValue() - 1].equals((c.get(Calendar.YEAR)) + "年")) {
                        number_month.setMaxValue(c.get(Calendar.MONTH) + 1);
                    }

                    if (Integer.parseInt(num_month[number_month.getValue() - 1].replace("月", "")) > 9) {
                        tv_time.setText(num_year[picker.getValue() - 1].replace("年", "") + "-" + num_month[number_month.getValue() - 1].replace("月", ""));
                    } else {
                        tv_time.setText(num_year[picker.getValue() - 1].replace("年", "") + "-" + "0" + num_month[number_month.getValue() - 1].replace("月", ""));
                    }
                }
            }
        });

        number_month.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                                                   @Override
                                                   public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                                       // Only the label changes here; the year stays as
                                                       // picked. While the year is blank the month picker
                                                       // has a single entry, so no change can arrive.
                                                       if (Integer.parseInt(num_month[number_month.getValue() - 1].replace("月", "")) > 9) {
                                                           tv_time.setText(num_year[number_year.getValue() - 1].replace("年", "") + "-" + num_month[number_month.getValue() - 1].replace("月", ""));
                                                       } else {
                                                           tv_time.setText(num_year[number_year.getValue() - 1].replace("年", "") + "-" + "0" + num_month[number_month.getValue() - 1].replace("月", ""));
                                                       }
                                                   }
                                               }
        );

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the defaults, returns both pickers to the blank state and reports
                // an empty string for all records.
                num_year_count = 4;
                num_month_count = 0;
                tv_time.setText("全部年月记录可见");
                number_year.setValue(num_year.length);
                // Max is lowered to 1 before the one-entry array is installed, which keeps the
                // array large enough for the range.
                number_month.setMaxValue(1);
                number_month.setDisplayedValues(month);
                number_month.setMinValue(1);
                callBack.onQueryReport("");
                popupWindow.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num_year_count = 4;
                num_month_count = 0;
                String time = "";
                // The label is already in YYYY-MM form, so removing 年 and 月 leaves it unchanged.
                // Picker positions are kept only for a real date; otherwise both counts fall back
                // to the all-records defaults.
                if (!tv_time.getText().toString().equals("全部年月记录可见")) {
                    time = tv_time.getText().toString().replace("年", "").replace("月", "");
                    num_year_count = number_year.getValue();
                    num_month_count = number_month.getValue();
                }
                callBack.onQueryReport(time);
                popupWindow.dismiss();
            }
        });

        // Focusable plus outside-touchable lets a tap outside the popup dismiss it. The popup
        // opens below the query anchor view.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(iv_query);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void setBackgroundAlpha(float alpha) {
        view_layer.setAlpha(alpha);
    }

    /**
     * Restyles the selection divider through reflection on NumberPicker's private fields: the
     * divider drawable takes the color_picker color and its height becomes 1 pixel. If a field
     * name is absent on the running platform, the loop finds nothing and the default look stays.
     * Access failures are only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams) picker.getLayoutParams();

        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(mContext.getResources().getColor(R.color.color_picker));
                    pf.set(picker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        Field[] pickerFields1 = NumberPicker.class.getDeclaredFields();
        for (Field pf1 : pickerFields1) {
            if (pf1.getName().equals("mSelectionDividerHeight")) {
                pf1.setAccessible(true);
                try {
                    pf1.set(picker, 1);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Must be set before a button is pressed, because both click handlers call the callback
     * without a null check.
     */
    public void setQueryReportListener(queryReportCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives an empty string for all records, or the label text in YYYY-MM form.
     */
    public interface queryReportCallBack {
        void onQueryReport(String data);
    }
}
