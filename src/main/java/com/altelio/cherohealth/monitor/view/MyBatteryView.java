/*
 * A text view that shows, on its left, a battery icon chosen by charge level next to whatever text
 * it holds.
 */
package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.altelio.cherohealth.monitor.R;

public class MyBatteryView extends AppCompatTextView {
    public MyBatteryView(Context context) {
        super(context);
    }

    public MyBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets only the left compound icon and never the text. The ranges 80 to 100, 60 to 79, 40 to
     * 59, 15 to 39 and below 15 (negatives included) each pick their own icon, so 45 gets the
     * 60_40 one.
     */
    public void setTextValue(int value){
        //电池电量图标自适应
        Drawable drawable;
        if (value >=80&&value<=100) {
            drawable = getResources().getDrawable(R.mipmap.ico_battery_100_80);
        } else if (value >=60&&value<80) {
            drawable = getResources().getDrawable(R.mipmap.ico_battery_80_60);
        } else if (value >=40&&value<60) {
            drawable = getResources().getDrawable(R.mipmap.ico_battery_60_40);
        } else if (value >=15&&value<40) {
            drawable = getResources().getDrawable(R.mipmap.ico_battery_40_20);
        } else if (value < 15){
            drawable = getResources().getDrawable(R.mipmap.ico_battery_0_20);
        } else {
            // Reached only for values above 100, which reuse the 80_60 icon.
            drawable = getResources().getDrawable(R.mipmap.ico_battery_80_60);
        }
        // Bounds come from the drawable's minimum size before it is attached as the left drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
    }
}
