/*
 * Declares callbacks for service allowance lists, service commodity lists and a recharge step.
 * rechargeService passes no data, so the receiver learns only that the step finished.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ServiceAcllowance;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;

import java.util.List;

public interface ServiceAcllowanceView extends BaseMvpView {
    //获取服务额度列表
    void getServiceAcllowance(List<ServiceAcllowance> list);
    //获取服务列表
    void getServiceList(List<ServiceCommodity> serviceCommodityList);
    //为服务充值
    void rechargeService();

}
