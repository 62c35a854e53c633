/*
 * A ViewPager whose swiping stays off until setScanScroll(true) and whose programmatic page
 * changes can skip the slide animation. While isCanScroll is false, both touch hooks return false,
 * so the pager neither intercepts nor handles drags and child views keep their touches.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class FragmentViewPager extends ViewPager {

    private boolean isCanScroll = false;

    private boolean isAnimation = true;

    public FragmentViewPager(Context context) {
        super(context);
    }

    public FragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    public void setAnimation(boolean animation) {
        isAnimation = animation;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isCanScroll)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // With animation off, the two-argument form jumps straight to the page.
        if (isAnimation)
            super.setCurrentItem(item);
        else
            super.setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll)
            return super.onTouchEvent(ev);
        else
            return false;
    }
}
