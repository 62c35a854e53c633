/*
 * Receives the family list data to render, and then a separate signal to stop the refresh
 * indicator.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.UserFamiyLoveBean;

public interface FamilyLoveView extends BaseMvpView {
    void showFamilyLoveList(UserFamiyLoveBean data);
    void showRefreshFinish();
}
