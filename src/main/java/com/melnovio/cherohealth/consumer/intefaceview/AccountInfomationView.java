/*
 * Declares what an account screen is handed back after role edits, lookups, deletions, phone
 * unbinding and image uploads. getResult carries only a bare int code, whose meaning the caller
 * and the implementer must agree on.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.valrovio.commonlib.model.MainRoleBean;

public interface AccountInfomationView extends BaseMvpView {
    void modifyRole(MainRoleBean lastRole);

    void deleteRole(ResponseBean bean);

    void getResult(int code);
    //解绑家庭通知手机
    void unbindMobile(ResponseBean mobile);

    void getRole(MainRoleBean bean);

    void uploadImg(ImageUploadBean bean);
}
