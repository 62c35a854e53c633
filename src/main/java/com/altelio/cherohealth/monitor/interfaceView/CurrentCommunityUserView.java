/*
 * View contract that is handed the current community user's details after a successful lookup.
 */
package com.altelio.cherohealth.monitor.interfaceView;

import com.altelio.cherohealth.monitor.base.BaseView;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;

public interface CurrentCommunityUserView extends BaseView {
    void CurrentCommunityUserSuccess(CurrentCommunityUserBean bean);
}
