/*
 * Declares one callback for each payment bean type, ALiPayBean and WXPayBean.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ALiPayBean;
import com.melnovio.cherohealth.consumer.bean.WXPayBean;

public interface PayView extends BaseMvpView {
    void getAliPay(ALiPayBean bean);
    void getWXPay(WXPayBean bean);
}
