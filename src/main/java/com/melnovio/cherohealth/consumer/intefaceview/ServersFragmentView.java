/*
 * Declares callbacks that deliver package detail lists and order lists with a String total, plus a
 * notice of order deletion that carries no data.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;

import java.util.List;

public interface ServersFragmentView extends BaseMvpView {
    void getPageDataSuccess(List<PurchasePackgeDetailBean> datas);

    void getOrderList(List<OrderBean> list, String orderTotal);

    void orderDelete();
}
