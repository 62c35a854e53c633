/*
 * Pairs the per-day records the ovulation library fills when an event is recorded with the day
 * count it reports; both arrays are stored by reference, not copied.
 */
package com.melnovio.ovulationsdk.ovulation.model;

import com.example.libbbtalg.libOvulationDefine;

import java.io.Serializable;

public class MenstruationTabModel implements Serializable {

    private libOvulationDefine.OVULATION_DAY_INFO[] day_infos;//历史天内所有数据
    /**
     * A one-element array, so the library can write the count into element 0.
     */
    private int[] len;  //天数据的天数

    public MenstruationTabModel(libOvulationDefine.OVULATION_DAY_INFO[] day_infos, int[] len) {
        this.day_infos = day_infos;
        this.len = len;
    }

    public libOvulationDefine.OVULATION_DAY_INFO[] getDay_infos() {
        return day_infos;
    }

    public void setDay_infos(libOvulationDefine.OVULATION_DAY_INFO[] day_infos) {
        this.day_infos = day_infos;
    }

    public int[] getLen() {
        return len;
    }

    public void setLen(int[] len) {
        this.len = len;
    }
}
