/*
 * Explanation screen with no content of its own: initContentView returns 0 instead of a layout
 * resource.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import com.melnovio.cherohealth.consumer.base.BaseActivity;

/**
 * SettingEcgExplainActivity: ecg - 名词解释
 */
public class SettingEcgExplainActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return 0;
    }
}
