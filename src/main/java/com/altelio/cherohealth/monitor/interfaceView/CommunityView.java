/*
 * View contract that receives the community list once a presenter has fetched it from the server.
 */
package com.altelio.cherohealth.monitor.interfaceView;

import com.altelio.cherohealth.monitor.base.BaseView;
import com.altelio.cherohealth.monitor.model.CommunityBean;

import java.util.List;

public interface CommunityView extends BaseView {
    void CommunityInfo(List<CommunityBean> result);
}
