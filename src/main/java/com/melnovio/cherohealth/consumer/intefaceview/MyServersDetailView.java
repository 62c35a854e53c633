/*
 * A single callback that hands a message string to the service detail screen.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;

public interface MyServersDetailView extends BaseMvpView {
    void getMessageSuccess(String message);
}
