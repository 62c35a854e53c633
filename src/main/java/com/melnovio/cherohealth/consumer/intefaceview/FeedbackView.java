/*
 * A single no-argument callback signalling that feedback was saved.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;

public interface FeedbackView extends BaseMvpView {
    void saveFeedback();
}
