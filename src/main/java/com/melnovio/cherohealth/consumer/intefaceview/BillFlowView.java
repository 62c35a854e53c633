/*
 * Receives a list of AccountBean entries in a single call, for the screen to display.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.AccountBean;

import java.util.List;

//获取账单流水
public interface BillFlowView extends BaseMvpView {
    void getAccount(List<AccountBean> account);
}
