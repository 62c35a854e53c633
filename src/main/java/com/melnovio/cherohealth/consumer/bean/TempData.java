/*
 * Plain holder whose public fields are read and written directly, without accessors.
 */
package com.melnovio.cherohealth.consumer.bean;

public class TempData {

    public long tempTime;

    public int tempValue;

    public int tempValue3;
    public int tempValue2;
    public int tempValue1;
    public int isInit;

}
