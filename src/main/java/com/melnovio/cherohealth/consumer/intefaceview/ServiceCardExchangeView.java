/*
 * Declares no methods of its own beyond those inherited from BaseMvpView.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;

public interface ServiceCardExchangeView extends BaseMvpView {

}
