/*
 * Medication record screen: it receives the record list, plus separate no-argument signals after a
 * record is added and after one is updated.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;

import java.util.List;

public interface MedicationRecordsView extends BaseMvpView {
    void showLabelList(List<MedicationRecordBean> data);

    void addRecordSuccess();

    void putRecordSuccess();

}
