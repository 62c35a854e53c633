/*
 * Main screen contract that receives either a token bean or a token failure, plus a string passed
 * to updateSkin.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.TokenBean;

public interface MainView extends BaseMvpView {
    void getToken(TokenBean bean);

    void getTokenFailed();


    void updateSkin(String data);
}
