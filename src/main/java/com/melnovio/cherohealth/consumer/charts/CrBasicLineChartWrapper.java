package com.melnovio.cherohealth.consumer.charts;

import android.view.View;

/**
 **********************
 * 线性表格封装类
 */
public abstract class CrBasicLineChartWrapper {

    /**
     * 获取视图
     * @return 视图
     */
    public abstract View getChart();
}
