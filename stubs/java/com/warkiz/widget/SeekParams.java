/* Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget, not served): only what this app calls. */
package com.warkiz.widget;

/** One progress change of an IndicatorSeekBar. */
public class SeekParams {
    public int progress;
    /** true when the user moved the thumb, false when the code set the progress. */
    public boolean fromUser;

    SeekParams(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
