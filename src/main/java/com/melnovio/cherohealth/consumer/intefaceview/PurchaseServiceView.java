/*
 * Declares callbacks that deliver a list of meal types and a list of package details to an
 * implementing screen.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.MealTypeBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;

import java.util.List;

public interface PurchaseServiceView extends BaseMvpView {
    void getMealTypeList(List<MealTypeBean> typeBeanList);

    /**
     * Delivers the package details and an int position together in a single call.
     */
    void getPageDataSuccess(List<PurchasePackgeDetailBean> packgeDetailBeanList, int position);
}
