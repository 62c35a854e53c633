package com.melnovio.cherohealth.consumer.result;

import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;

/**
 * Reply of a medication or event record change; content is the record concerned.
 */
public class CreateMedicationSuccess extends ResponseBean<MedicationRecordBean> {
}
