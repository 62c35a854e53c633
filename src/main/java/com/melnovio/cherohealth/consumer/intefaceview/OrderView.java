/*
 * Declares the callbacks through which order results reach an implementing screen, on top of
 * whatever BaseMvpView declares.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.OrderDetailBean;

import java.util.List;

public interface OrderView extends BaseMvpView {
    /**
     * Delivers one batch of orders together with a total that is passed as a String rather than a
     * number.
     */
    void getOrderList(List<OrderBean> list, String total);

    void getOrderDetail(OrderDetailBean bean);

    void orderCancel();

    void doSubmit(String pk);

    void orderDelete();
}
