/*
 * Image screen contract: it is handed the updated role after an edit and the result of an image
 * upload.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.valrovio.commonlib.model.MainRoleBean;

public interface BroserImageView extends BaseMvpView {
    void modifyRole(MainRoleBean lastRole);

    void uploadImg(ImageUploadBean bean);
}
