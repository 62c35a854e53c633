/*
 * Callbacks for the doctor screen. Doctor information and doctor applications both arrive as lists
 * of DoctorInformationBean through separate methods, and family members arrive as
 * DoctorMemberBean. Text messages, an int result code and a no-argument signal for setting the
 * monitoring doctor make up the rest.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;

import java.util.List;

public interface MyDoctorView extends BaseMvpView {
    void getDoctorInformationSuccess(List<DoctorInformationBean> member);
    void getFamilyInformationSuccess(List<DoctorMemberBean> member);
    void getMessageSuccess(String member);
    void getDoctorApplySuccess(List<DoctorInformationBean> member);
    void getResult(int code);
    void setMonitorDoctorSuccess();
}
