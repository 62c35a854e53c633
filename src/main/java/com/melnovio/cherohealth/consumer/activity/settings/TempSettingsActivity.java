/*
 * Settings screen for temperature measurement. Tapping a row closes the screen, opens another
 * activity, or pops up a wheel picker whose choice is written into a TextView. ButterKnife injects
 * the views from the layout returned by initContentView, and every clickable row goes to
 * onViewClicked, which dispatches on the view id. selectTime and selectTemp build their picker
 * data the same way: a single header entry with a list of values nested under it.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.device.SearchDeviceActivity;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TempSettingsActivity extends BaseActivity {
    @Bind(R.id.back)
    RelativeLayout rlBack;
    @Bind(R.id.ll_use_instruction)
    LinearLayout llUserInstructions;
    @Bind(R.id.ll_bluetooth_contact)
    LinearLayout llSearchDevice;
    @Bind(R.id.ll_temp_set_duration)
    LinearLayout llSetDuration;
    @Bind(R.id.tv_temp_set_duration)
    TextView tvSetDuration;
    @Bind(R.id.ll_hot_warning_set)
    LinearLayout llHotWarning;
    @Bind(R.id.tv_hot_warning_set)
    TextView tvHotWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be in place by then; a
        // missing required view makes bind throw.
        ButterKnife.bind(this);

    }

    /**
     * Supplies the layout id to BaseActivity. Every id bound above must exist in this layout.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_temp_settings;
    }

    @OnClick({R.id.back, R.id.ll_use_instruction, R.id.ll_bluetooth_contact, R.id.ll_hot_warning_set, R.id.ll_temp_set_duration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_use_instruction:
                startActivity(new Intent(this, TempInstructionActivity.class));
                break;
            case R.id.ll_bluetooth_contact:
                startActivity(new Intent(this, SearchDeviceActivity.class)
                        .putExtra("from", "set"));
                break;

            case R.id.ll_temp_set_duration:
                selectTime();
                break;
            case R.id.ll_hot_warning_set:
                selectTemp();
                break;
            default:
                break;
        }

    }
    /**
     * Shows a duration picker with twelve values, 10 to 120 in steps of 10. The chosen value plus
     * "min" replaces the text of tvSetDuration, and nothing else in this class stores it.
     */
    private void selectTime() {
        List<String> timeSelect = new ArrayList<>();
        timeSelect.add("时间选择(min)");
        List<String> selectDuration = new ArrayList<>();
        int i;
        for (i = 10; i <= 120; i += 10){
            selectDuration.add(""+i);
        }

        // Nests the value list once per header entry. With one header, select has size 1 and
        // options1 in the listener is always 0.
        final List<List<String>> select = new ArrayList<>();
        for (i = 0; i < timeSelect.size(); i++) {
            select.add(selectDuration);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: picking the third value gives option2 = 2, and select.get(0).get(2) is
                // "30", so the text becomes "30min".
                String min = select.get(options1).get(option2) + "min";
                tvSetDuration.setText(min);
            }
        })
                .setTitleText("提示时间间隔")
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(18)
                .setSubmitColor(Color.parseColor("#999999"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // The header list and the nested lists are handed over as two linked columns, and this
        // happens before show so the wheels have entries.
        pvOptions.setPicker(timeSelect, select);
        pvOptions.show();
    }
    /**
     * Uses the same picker pattern for the high-temperature warning. It offers seven values from
     * 40 down to 37 in 0.5 steps, highest first, and writes the choice plus "°C" to tvHotWarning.
     */
    private void selectTemp() {
        List<String> timeSelect = new ArrayList<>();
        timeSelect.add("温度选择(°C)");
        List<String> selectDuration = new ArrayList<>();
        selectDuration.add("40");
        selectDuration.add("39.5");
        selectDuration.add("39");
        selectDuration.add("38.5");
        selectDuration.add("38");
        selectDuration.add("37.5");
        selectDuration.add("37");



        final List<List<String>> select = new ArrayList<>();
        for (int i = 0; i < timeSelect.size(); i++) {
            select.add(selectDuration);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: option2 = 1 selects "39.5", shown as "39.5°C". The values are strings,
                // so no rounding applies.
                String min = select.get(options1).get(option2) + "°C";
                tvHotWarning.setText(min);
            }
        })
                .setTitleText("高温提示温度设置")
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(18)
                .setSubmitColor(Color.parseColor("#999999"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        pvOptions.setPicker(timeSelect, select);
        pvOptions.show();
    }
}
