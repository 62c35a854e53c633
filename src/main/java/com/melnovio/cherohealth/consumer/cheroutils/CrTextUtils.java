/*
 * Computes pixel positions for drawing text with a Paint from its measured text width and its font
 * metrics.
 */
package com.melnovio.cherohealth.consumer.cheroutils;

import android.graphics.Paint;

public class CrTextUtils {

    /**
     * 只是横向居中
     * @param width 画布宽度
     */
    public static int calcXWhenAlignCenter(int width, Paint paint, String text) {
        if(paint == null) {
            return 0;
        }

        // E.g. width 200 with text measuring 80 gives x = 60; the cast truncates toward zero.
        return (int)((width - paint.measureText(text)) / 2);
    }

    /**
     * 只是竖向居中
     * @param height 画布高度
     */
    public static int calcYWhenAlignCenter(int height, Paint paint) {
        if(paint == null) {
            return 0;
        }

        // Font metrics top is negative, so subtracting it turns the top of the text box into a
        // baseline y. E.g. height 100, top -30 and bottom 10 give (100 - 40) / 2 + 30 = 60.
        return (int)((height - (paint.getFontMetrics().bottom - paint.getFontMetrics().top)) / 2 - paint.getFontMetrics().top);
    }

    /**
     * 计算文字在指定高度时的起始位置
     */
    public static final int calcTextPostionWhenKnowY(Paint paint, int y) {
        if(paint == null) {
            return 0;
        }

        // Takes y as the top edge of the text and returns the baseline.
        return (int)(y - paint.getFontMetrics().top);
    }

    /**
     * 计算文字的高度
     */
    public static final float calcPaintHeight(Paint paint) {
        // Unlike the centering helpers, this has no null check on paint.
        return paint.getFontMetrics().bottom - paint.getFontMetrics().top;
    }

    /**
     * 计算文字的最低点
     */
    public static final int calcPaintBottom(Paint paint) {
        return Math.round(paint.getFontMetrics().bottom);
    }
}
