/*
 * Callbacks for a screen that adds a doctor, delivering the doctor's details, the family members
 * to choose from, text replies and an int result code.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;

import java.util.List;

public interface AddDoctorView extends BaseMvpView {
    void getDoctorInformationSuccess(DoctorInformationBean bean);

    void getFamilyInformationSuccess(List<DoctorMemberBean> member);

    void getMessageSuccess(String member);

    void getResult(int code);

    void refuseSuccess(String data);
}
