/*
 * Explains terms for different measurements, choosing the layout from the "explain_type" intent
 * extra. initBefore must read the extra before initContentView runs, because the layout choice
 * depends on it. A value of 1 selects the temperature layout and any other value the ECG layout. A
 * value of 4 also swaps the ECG section for the sleep section and retitles the bar. Back simply
 * finishes.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

/**
 * SettingExplainActivity: ECG / 体温 - 名词解释
 */
public class SettingExplainActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.top_pop)
    TextView top_pop;
    /**
     * Stays 0 when the intent carries no extra, which falls through to the ECG layout.
     */
    private int explainType = 0;

    @Override
    protected void initBefore() {
        explainType = getIntent().getIntExtra("explain_type", 0);
    }

    @Override
    protected int initContentView() {
        // Branch 2 and the default return the same layout, so 0, 2, 3 and 4 all show the ECG
        // layout and only 1 differs.
        if (explainType == 2) {
            return R.layout.activity_explain_ecg;
        } else if (explainType == 1){
            return R.layout.activity_explain_temp;
        } else {
            return R.layout.activity_explain_ecg;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Type 4 has already loaded the ECG layout, which is where ll_ecg and ll_sleep are looked
        // up; under the temperature layout these ids would not be set up.
        if (explainType == 4) {
            LinearLayout ll_ecg = findViewById(R.id.ll_ecg);
            LinearLayout ll_sleep = findViewById(R.id.ll_sleep);
            top_pop.setText(getString(R.string.sleep_noun));
            ll_ecg.setVisibility(View.GONE);
            ll_sleep.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
