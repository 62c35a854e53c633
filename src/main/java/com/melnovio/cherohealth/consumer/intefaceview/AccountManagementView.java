/*
 * Screen contract that receives the list of roles to show as account details.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public interface AccountManagementView extends BaseMvpView {
    void showUserInfoDetail(List<MainRoleBean> mainRoleBean);
}
