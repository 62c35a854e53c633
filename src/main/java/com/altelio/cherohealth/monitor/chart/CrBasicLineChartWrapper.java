/*
 * Minimal base for chart wrappers: each subclass exposes the View it draws into.
 */
package com.altelio.cherohealth.monitor.chart;

import android.view.View;

/**
 * @Desc 表格连接绘制包装类
 */
public abstract class CrBasicLineChartWrapper {

    public abstract View getChart();
}
