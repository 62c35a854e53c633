/*
 * Holder of a public int state, next to three connection-state constants numbered 0 to 2.
 */
package com.melnovio.cherohealth.consumer.fragment;

public class ChMeasureState {
    public static final int STATE_CONNECTED = 0;
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public int state;
}
