/*
 * Stores a recording section's time range alongside the range of positions it covers in the full
 * data set. getPosRange maps a time to a position by linear interpolation between the two ranges.
 */
package com.melnovio.cherohealth.consumer.history;

/**
 * Implements a consecutive range of raw data (i.e. from the time the detection was started until it was stopped)
 */
public class ChEcgRawSection {
    /**
     * No setter exists, so this remains true.
     */
    private boolean isBlank = true;
    private long mStartTime;  //记录这段数据的开始时间
    private long mStopTime;  //记录这段数据的结束时间
    private int mStartPos;  //记录这段数据在整体数据中的开始位置
    private int mEndPos;  //记录这段数据在整体数据中的结束位置

    /**
     * Both positions start equal, so getPosRange returns mStartPos until setEndPos widens the
     * range.
     */
    public ChEcgRawSection(int pos) {
        mStartPos = pos;
        mEndPos = pos;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public long getStopTime() {
        return mStopTime;
    }

    public void setStopTime(long stopTime) {
        this.mStopTime = stopTime;
    }

    public boolean isBlank() {
        return isBlank;
    }

    public int getStartPos() {
        return mStartPos;
    }

    public int getEndPos() {
        return mEndPos;
    }

    public void setEndPos(int endPos) {
        this.mEndPos = endPos;
    }

    /**
     *  通过时间的比例,计算出位置
     * @return
     */
    public int getPosRange(long time){
        int totalPosCount = mEndPos - mStartPos;
        // With positions 0–250 and times 1000–2000 ms, time 1500 gives 250 × 0.5 = 125.
        double position = (double) totalPosCount * ((double) (time - mStartTime) / (double) (mStopTime - mStartTime));
        return (int) Math.round(mStartPos + position);
    }

    public double getRate() {
        // Fixed at the same 250 samples per second as ChEcgConfig.RATE.
        return 250;
    }
}
