package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The media screen's pager under the views package name: the adapter package's FragmentViewPager
 * (swiping off unless setScanScroll(true)).
 */
public class FragmentViewPager extends com.melnovio.cherohealth.consumer.adapter.FragmentViewPager {

    public FragmentViewPager(Context context) {
        super(context);
    }

    public FragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
