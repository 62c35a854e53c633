/*
 * Profile screen contract: it receives the role, a string from getHelpUrl and one from
 * getDXYLoginWebUrl, and the list of doctor applications.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public interface MineView extends BaseMvpView {

    //查询患者家庭成员
    void getRole(MainRoleBean mainRoleBean);

    void getHelpUrl(String data);

    void getDXYLoginWebUrl(String data);

    void getDoctorApplySuccess(List<DoctorInformationBean> data);
}
