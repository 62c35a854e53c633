/*
 * Declares callbacks for record screens: date-based lists and single records of
 * PregnantRecordBean, temperature lists, a CYSignBean, and integer counts.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.TemperatureBean;

import java.util.List;

public interface RecordView extends BaseMvpView {
    void getListRecordByDate(List<PregnantRecordBean> pregnantRecordList);

    void getRecordByDate(PregnantRecordBean pregnantRecord);

    void getListTemp(List<TemperatureBean> temperatureList);

    /**
     * Delivers a list of Integer counts and an int position together in a single call.
     */
    void showData(List<Integer> countList, int position);

    void getSign(CYSignBean cySign);
}
