/*
 * Declares a single callback that receives the PregnancyInformationBean produced by an
 * add-or-update operation.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;

public interface PregnancyInformationView extends BaseMvpView {
    void addOrUpdateOnSuccess(PregnancyInformationBean bean);
}
