/*
 * Delivers the current community user bean to the screen once it has been fetched.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;

public interface CurrentCommunityUserView extends BaseMvpView {
    void CurrentCommunityUserSuccess(CurrentCommunityUserBean userBean);
}
