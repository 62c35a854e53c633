/*
 * Role editing screen: it receives the modified or found role, an int result code, the image
 * upload result, and the replies to SMS and email code requests, the email reply carrying no data.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.valrovio.commonlib.model.MainRoleBean;

public interface ModifyRoleView extends BaseMvpView {
    void modifyRole(MainRoleBean lastRole);
    void getResult(int code);

    void foundRole(MainRoleBean lastRole);

    void uploadImg(ImageUploadBean bean);

    void getEmailCode();

    void getSms(GetSmsBean bean);
}
