/*
 * Adds no methods, so implementers get only what BaseMvpView declares.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;

public interface ServersRecordDetailView extends BaseMvpView {
}
