/*
 * Receives the family members a user can pick from when choosing a doctor.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;

import java.util.List;

public interface MyDoctorSelectFamilyView extends BaseMvpView {
    void getFamilyInformationSuccess(List<DoctorMemberBean> member);
}
