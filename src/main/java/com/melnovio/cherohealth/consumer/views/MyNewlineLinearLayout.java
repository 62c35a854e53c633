/*
 * Measures its children one at a time and places them left to right with a 5 px gap, starting a
 * new row when the summed child widths reach the width it was given. onMeasure computes each
 * child's rectangle and stores it in map, keyed by the child view. onLayout only replays those
 * rectangles, so it relies on a measure pass having run first. getPosition supplies each child's x
 * offset within its row.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

/**
 * Lays out its children left to right and wraps to a new line when the width is used up.
 */
public class MyNewlineLinearLayout extends LinearLayout {
    /**
     * Maps each child view to the Position computed in onMeasure; onLayout skips any child that
     * has no entry.
     */
    Hashtable map = new Hashtable();
    int mLeft, mTop, mRight, mBottom;

    private class Position {
        int left, top, right, bottom;
    }

    public MyNewlineLinearLayout(Context context, int defStyleAttr, int defStyleRes) {
        super(context);
    }

    public MyNewlineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNewlineLinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        mLeft = 0;
        mRight = 0;
        mTop = 10;
        mBottom = 0;
        int widthLayout = 0;
        int lastTop = 0;
        int lineHeight = 0;
        int now_line_nums = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Both specs are 0, which is UNSPECIFIED mode, so each child reports its own desired
            // size whatever room this layout has.
            child.measure(0, 0);
            int cwidth = child.getMeasuredWidth();
            int cheight = child.getMeasuredHeight();
            widthLayout += cwidth;
            Position position = new Position();
            // i - now_line_nums is the child's index within the current row; this value is
            // replaced below if the child wraps.
            mLeft = getPosition(i - now_line_nums, i);
            mRight = mLeft + child.getMeasuredWidth();
            // Widths are summed without gaps: with parentWidth 300 and three 120-wide children,
            // the third brings widthLayout to 360 and moves to a new row, where widthLayout
            // restarts at 120.
            if (widthLayout >= parentWidth) {
                // start a new line below the previous one
                mLeft = getPaddingLeft();
                mRight = mLeft + child.getMeasuredWidth();
                now_line_nums = i;
                // The new line's top is based on the tallest child of the previous line.
                mTop = lastTop + lineHeight + 5;
                lineHeight = 0;
                widthLayout = cwidth;
            }
            mBottom = mTop + child.getMeasuredHeight();
            lastTop = mTop;
            lineHeight = Math.max(lineHeight, cheight);
            // Every rectangle is shifted 20 px right and 15 px down from its computed row
            // position.
            position.left = mLeft + 20;
            position.top = mTop + 15;

            position.right = mRight + 20;
            position.bottom = mBottom + 15;
            map.put(child, position);
        }
        // Height is the bottom of the last line's tallest child, so with no children it stays 0.
        setMeasuredDimension(parentWidth, count == 0 ? 0 : mTop + lineHeight + 15);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            Position pos = (Position) map.get(view);
            if (pos != null)
                view.layout(pos.left, pos.top, pos.right, pos.bottom);
        }
    }

    /**
     * Returns paddingLeft plus the width + 5 of each of the i children before position in its row;
     * with padding 0 and widths 100 and 80, getPosition(2, 2) = 80+5+(100+5+0) = 190.
     */
    public int getPosition(int i, int position) {
        int width = 0;
        if (i > 0) {
            width = getChildAt(position - 1).getMeasuredWidth() + 5 + getPosition(i - 1, position - 1);
        } else {
            width = getPaddingLeft();
        }
        return width;
    }

}
