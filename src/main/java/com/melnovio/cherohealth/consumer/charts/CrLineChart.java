package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;

/**
 * 通用折线图
 * The line chart the temperature, ECG and basal temperature wrappers build in code. It is a
 * CrCommonLineChart, so the wrappers keep it in their CrCommonLineChart field; the wrappers set
 * its axes, renderers and data.
 */
public class CrLineChart extends CrCommonLineChart {

    public CrLineChart(Context context) {
        super(context);
    }
}
