/* Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget, not served): only what this app calls. */
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar whose changes go to an OnSeekChangeListener, with an Indicator bubble that follows the
 * thumb while the user drags it.
 */
public class IndicatorSeekBar extends SeekBar {

    private final Indicator indicator = new Indicator(this);
    private OnSeekChangeListener listener;
    /** The progress last reported; SeekBar also reports refreshes (e.g. setMax) that change nothing. */
    private int reportedProgress;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                indicator.update();
                if (progress == reportedProgress && !fromUser) {
                    return;
                }
                reportedProgress = progress;
                if (listener != null) {
                    listener.onSeeking(new SeekParams(progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                indicator.show();
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                indicator.hide();
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /** x of the thumb's centre, in this view's coordinates. */
    int thumbCenterX() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        float fraction = getMax() <= 0 ? 0 : getProgress() / (float) getMax();
        return getPaddingLeft() + Math.round(available * fraction);
    }
}
