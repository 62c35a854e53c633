/*
 * Pairs a float gain value with a selection flag. The one-argument constructor leaves the flag
 * false, and the two-argument constructor sets both at once.
 */
package com.melnovio.cherohealth.consumer.bean;

public class GainBean {
     private float gain;
    private boolean isSelect=false;
    public GainBean(float gain){
        this.gain=gain;
    }

    public GainBean(float gain,boolean isSelect){
        this.gain=gain;
        this.isSelect=isSelect;
    }

    public float getGain() {
        return gain;
    }

    public void setGain(float gain) {
        this.gain = gain;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
