/*
 * Callbacks through which the update presenter delivers the version response and a completion
 * code.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.AppUpdateInfoBean;

public interface ChAppUpdateView extends BaseMvpView {


    void onUpdateInfo(AppUpdateInfoBean bean);

    void getResult(int res);
}
