/*
 * Service purchase screen: it receives the list of service commodities and a no-argument
 * rechargeService signal.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;

import java.util.List;

public interface InterpretationServicesView extends BaseMvpView {
    void getServiceList(List<ServiceCommodity> data);
    void rechargeService();
}
