/*
 * Plain holder for one temperature sample: an init flag, four integer readings and a timestamp.
 */
package com.altelio.cherohealth.monitor.model;

public class TempData {
    public int isInit;
    public int tempValue;
    public int tempValue1;
    public int tempValue2;
    public int tempValue3;
    /**
     * 测温时间
     */
    public long tempTime;
}
