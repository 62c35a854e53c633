package com.melnovio.cherohealth.consumer.realtime;

import com.melnovio.cherohealth.consumer.cheroutils.CrNotProguard;

/**
 * Answer to the realtime start and stop requests; data is null when no session was granted.
 */
public class CrRealtimeShareStartResponse implements CrNotProguard {
    private CrRealtimeToken data;

    public CrRealtimeToken getData() {
        return data;
    }
}
