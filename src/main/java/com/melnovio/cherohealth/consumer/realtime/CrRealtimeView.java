package com.melnovio.cherohealth.consumer.realtime;

/**
 * Screen callbacks for share progress, open, close, failure and elapsed time.
 */
public interface CrRealtimeView {
    void onOpen();
    void onProgress();
    void onClosed();
    void onFail(String msg);
    void onTime(long time);
}
