/*
 * Shows a help page with three tabs, each of which shows one explanation panel and hides the other
 * two. Its views are bound by the ButterKnife annotations, and every tab tap, plus the back
 * button, goes through onViewClicked. The lifecycle overrides only defer to BaseActivity. The
 * layout decides which panel is visible at first, because no code here picks a tab before a tap.
 */
package com.melnovio.cherohealth.consumer.activity.device;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

public class DeviceExplainActivity extends BaseActivity {
    @BindView(R.id.tv_tab_ecg)
    TextView tvTabEcg;
    @BindView(R.id.tv_tab_temp)
    TextView tvTabTemp;
    @BindView(R.id.tv_tab_dreamer)
    TextView tvTabDreamer;
    @BindView(R.id.fl_explain)
    FrameLayout flExplain;
    @BindView(R.id.layout_ecg)
    View layoutEcg;
    @BindView(R.id.layout_temp)
    View layoutTemp;
    @BindView(R.id.layout_dreamer)
    View layoutDreamer;
    /**
     * Text colour given to each tab that is not selected.
     */
    int   textColorNomal = Color.rgb(0x99, 0x99, 0x99);
    /**
     * Background colour given to each tab that is not selected.
     */
    int   bgColorNomal   = Color.rgb(0xF3, 0xF5, 0xF7);
    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
    }

    @Override
    protected int initContentView() {
        // The bound ids below must all exist in this layout, or binding throws.
        return R.layout.activity_device_explain;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * The back button and all three tabs land here, and the view id picks the branch.
     */
    @OnClick({R.id.back, R.id.tv_tab_ecg, R.id.tv_tab_temp,R.id.tv_tab_dreamer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Each tab branch sets all three tabs and all three panels, so the result does not
            // depend on which tab was selected before. The chosen tab gets white text on
            // backgoundRed, and the others get the two grey field colours.
            case R.id.tv_tab_ecg:
                //设置心电界面
                tvTabEcg.setTextColor(getResources().getColor(R.color.white));
                tvTabEcg.setBackgroundColor(getResources().getColor(R.color.backgoundRed));
                tvTabTemp.setBackgroundColor(bgColorNomal);
                tvTabTemp.setTextColor(textColorNomal);
                tvTabDreamer.setBackgroundColor(bgColorNomal);
                tvTabDreamer.setTextColor(textColorNomal);
                layoutEcg.setVisibility(View.VISIBLE);
                // INVISIBLE hides a panel but keeps its place in the layout, unlike GONE.
                layoutTemp.setVisibility(View.INVISIBLE);
                layoutDreamer.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_tab_temp:
                //设置耳温界面
                tvTabTemp.setTextColor(getResources().getColor(R.color.white));
                tvTabTemp.setBackgroundColor(getResources().getColor(R.color.backgoundRed));
                tvTabEcg.setBackgroundColor(bgColorNomal);
                tvTabEcg.setTextColor(textColorNomal);
                tvTabDreamer.setBackgroundColor(bgColorNomal);
                tvTabDreamer.setTextColor(textColorNomal);
                layoutEcg.setVisibility(View.INVISIBLE);
                layoutDreamer.setVisibility(View.INVISIBLE);
                layoutTemp.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_tab_dreamer:
                //设置睡眠界面
                tvTabDreamer.setTextColor(getResources().getColor(R.color.white));
                tvTabDreamer.setBackgroundColor(getResources().getColor(R.color.backgoundRed));
                tvTabEcg.setBackgroundColor(bgColorNomal);
                tvTabEcg.setTextColor(textColorNomal);
                tvTabTemp.setBackgroundColor(bgColorNomal);
                tvTabTemp.setTextColor(textColorNomal);
                layoutEcg.setVisibility(View.INVISIBLE);
                layoutTemp.setVisibility(View.INVISIBLE);
                layoutDreamer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
