/*
 * Receives a list of ServerInformationBean items in a single call, for the screen to display.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ServerInformationBean;

import java.util.List;

public interface InformationView extends BaseMvpView {
    void getVideoList(List<ServerInformationBean> serverInformationBeanList);
}
