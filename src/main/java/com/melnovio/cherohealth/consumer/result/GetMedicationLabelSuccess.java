package com.melnovio.cherohealth.consumer.result;

import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;

import java.util.List;

/**
 * Reply of a medication record or label list.
 */
public class GetMedicationLabelSuccess extends ResponseBean<List<MedicationRecordBean>> {
}
