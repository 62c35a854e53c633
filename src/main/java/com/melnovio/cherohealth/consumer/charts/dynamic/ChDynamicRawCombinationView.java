/*
 * Stacks its children top to bottom, giving each an equal share of the height left after fixed
 * gaps between them. onMeasure sizes every child to that share and reports their sum plus the
 * gaps; onLayout places child n at n times its height plus n gaps.
 */
package com.melnovio.cherohealth.consumer.charts.dynamic;

import android.content.Context;
import android.view.ViewGroup;

import com.melnovio.cherohealth.consumer.cheroutils.CrUI;

public class ChDynamicRawCombinationView extends ViewGroup {

    public static final int PADDING = 2;

    public ChDynamicRawCombinationView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int tempWidth = MeasureSpec.getSize(widthMeasureSpec);
        int tempHeight = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        if (count > 0) {
            // Every child gets the same exact height: the height left after the gaps, split
            // evenly.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.max(0, tempHeight
                    - CrUI.getDensityDimen(getContext(),PADDING) * (count - 1)) / count, MeasureSpec.EXACTLY);
            // The reported height is rebuilt from the children; example: 600 px, three children
            // and a 6 px gap give 196 px each and 3 × 196 + 12 = 600.
            tempHeight = 0;
            for (int i = 0; i < count; i++) {
                if(getChildAt(i)!=null) {
                    getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
                    tempHeight += getChildAt(i).getMeasuredHeight();
                }
            }
            tempHeight += CrUI.getDensityDimen(getContext(),PADDING) * (count - 1);
        }
        setMeasuredDimension(tempWidth, tempHeight);
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
        int count = getChildCount();
        for (int temp = 0; temp < count; temp++) {
            // Relies on the equal heights from onMeasure, so each top lands just below the
            // previous child plus one gap.
            int top = getChildAt(temp).getMeasuredHeight() * temp
                    +CrUI.getDensityDimen(getContext(),PADDING) * temp;
            getChildAt(temp).layout(0, top, getChildAt(temp).getMeasuredWidth(), top
                    + getChildAt(temp).getMeasuredHeight());
        }
    }


}
