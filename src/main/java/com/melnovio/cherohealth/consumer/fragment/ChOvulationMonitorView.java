/*
 * Callbacks through which ovulation results reach a view: arrays of day info from measurement,
 * prediction or temperature, a single day's info, the menses display switch, the menstruation tab
 * model, and each body temperature saved to the database.
 */
package com.melnovio.cherohealth.consumer.fragment;

import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.example.libbbtalg.libOvulationDefine;

public interface ChOvulationMonitorView {
    void onMeasureOvulations(libOvulationDefine.OVULATION_DAY_INFO[] data);

    void onOvulations(libOvulationDefine.OVULATION_DAY_INFO[] data);

    void onTempOvulations(libOvulationDefine.OVULATION_DAY_INFO[] data);
    /**
     * 查询是否显示月经
     */
    void onInquiryMensesSwitch(libOvulationDefine.MENSES_SHOW_SWITCH showSwitch);

    void onOvulation(libOvulationDefine.OVULATION_DAY_INFO oneDayData);
    /**
     * @param mensesTabModel 更新月经的时间
     */
    void onMenstruationTab(MenstruationTabModel mensesTabModel) ;


    /**
     * 体温保存到数据库时回调
     *
     * @param bodyTemp       当天采集到体温信息
     */
    void onBbtSaveToDb(libOvulationDefine.BODY_TEMP bodyTemp);
}
