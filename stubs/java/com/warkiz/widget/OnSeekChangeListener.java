/* Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget, not served): only what this app calls. */
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** Every progress change, from the user or from setProgress. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
