/*
 * Startup role check: either the last role is delivered, or getFail is called with no details.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.valrovio.commonlib.model.MainRoleBean;

public interface LoadingView extends BaseMvpView {
    void getRole(MainRoleBean lastRole);
    void getFail();
}
