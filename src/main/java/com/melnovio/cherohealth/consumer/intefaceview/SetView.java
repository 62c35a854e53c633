/*
 * Declares callbacks that deliver a SettingBean, a list of DiseaseBean and a list of MainRoleBean
 * to an implementing screen.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.DiseaseBean;
import com.melnovio.cherohealth.consumer.bean.SettingBean;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public interface SetView extends BaseMvpView {
    void getSettting(SettingBean bean);

    void getDisease(List<DiseaseBean> list);

    void getRoleList(List<MainRoleBean> roleBeanList);
}
