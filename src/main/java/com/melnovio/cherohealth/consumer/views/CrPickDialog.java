/*
 * Shows a modal AlertDialog with two NumberPickers from common_pick_alarm_clock_layout, each with
 * its own range and start value. When OK is pressed, it reports the two chosen values through
 * ICrMultNumPickListener. The keyboard is hidden on OK, on Cancel and again on any dismissal.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;

public class CrPickDialog {

    /**
     * Range is set before the value, and wrapping lets scrolling past max continue at min. The
     * change listener does nothing; values are only read when OK is pressed.
     */
    private static void initNumPick(NumberPicker numberPicker,int min,int max ,int value){
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        numberPicker.setValue(value);
        numberPicker.setWrapSelectorWheel(true);

    }
    /**
     * min, max and value configure the first picker; min2, max2 and value2 configure the second.
     */
    public static void showAlarmList(final Context context, String title, int min, int max, int value,
                                        int min2, int max2, int value2,
                                        final ICrMultNumPickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        final LinearLayout layout = (LinearLayout) (LayoutInflater.from(context)).inflate(R.layout.common_pick_alarm_clock_layout, null);
        final NumberPicker numberPicker1 = layout.findViewById(R.id.numberPicker1);
        final NumberPicker numberPicker2 = layout.findViewById(R.id.numberPicker2);
        initNumPick(numberPicker1,min,max,value);
        initNumPick(numberPicker2,min2,max2,value2);

        builder.setView(layout);
        builder.setPositiveButton(R.string.cr_common_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With a null listener OK still closes the dialog; nothing is reported, and the
                // dismiss listener hides the keyboard.
                if(listener!=null){
                    // Clearing focus commits any number typed into a picker's text field, so
                    // getValue below returns it rather than the old value.
                    numberPicker1.clearFocus();
                    numberPicker2.clearFocus();
                    MvpActivity.hideKeyboard(layout);
                    int value1 = numberPicker1.getValue();
                    int value2 = numberPicker2.getValue();
                    listener.onValue(value1,value2);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cr_common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MvpActivity.hideKeyboard(layout);
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                layout.clearFocus();
                MvpActivity.hideKeyboard(layout);
            }
        });
        // Back and outside taps do not close the dialog; only OK and Cancel do.
        builder.setCancelable(false);
        builder.show();

    }
    public interface ICrMultNumPickListener{
        void onValue(int value1 ,int value2);
    }
}
