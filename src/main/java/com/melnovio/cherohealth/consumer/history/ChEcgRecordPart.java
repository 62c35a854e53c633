/*
 * A double-click marker: absolute time in ms and sample position from the window start.
 */
package com.melnovio.cherohealth.consumer.history;

public class ChEcgRecordPart {
    public int pos;
    public long time;
}
