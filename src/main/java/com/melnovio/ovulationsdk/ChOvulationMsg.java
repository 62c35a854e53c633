/*
 * Holds the message ids that ChMsgCallback puts in msg.what, so a receiving Handler can tell the
 * result types apart by switching on them.
 */
package com.melnovio.ovulationsdk;

public class ChOvulationMsg {
    /**排卵相关的消息id**/
    public static final int MSG_OVULATIONDAY_STATUS = 2049;
    public static final int MSG_OVULATION_STATUS = 2050;
    public static final int MSG_ANALYSIS_TEMP = 2051;
    public static final int MSG_OVULATION_PEROID_STATUS = 2052;
    public static final int MSG_MEASURE_OVULATION_STATUS = 2053;
    public static final int MSG_MENSES_SHOW_SWITCH = 2055;
    public static final int MSG_MENSES_TAB = 2056;
}
