/*
 * Holds one boolean flag, set in the constructor from connectTag and read or changed through the
 * getter and setter.
 */
package com.melnovio.cherohealth.consumer.event;

public class DeviceSleepingEvent {

    private boolean mSleepTag;

    public DeviceSleepingEvent(boolean connectTag) {
        this.mSleepTag = connectTag;
    }

    public boolean ismSleepTag() {
        return mSleepTag;
    }

    public void setmSleepTag(boolean mSleepTag) {
        this.mSleepTag = mSleepTag;
    }
}
