package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The measure screens' battery label under the views package name: the monitor module's
 * MyBatteryView (setTextValue picks the battery icon by percent).
 */
public class MyBatteryView extends com.altelio.cherohealth.monitor.view.MyBatteryView {

    public MyBatteryView(Context context) {
        super(context);
    }

    public MyBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
