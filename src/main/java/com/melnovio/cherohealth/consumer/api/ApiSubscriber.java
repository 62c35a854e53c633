package com.melnovio.cherohealth.consumer.api;

import com.melnovio.cherohealth.consumer.bean.ResponseBean;

import rx.Subscriber;

/**
 * Unwraps ResponseBean: status 0 sends the content to onSuccess (null when the server sent none);
 * any other status goes to onFailure with the server's status and message. Transport and HTTP
 * failures as in ApiSubscriberJson.
 */
public class ApiSubscriber<T> extends Subscriber<ResponseBean<T>> {

    public static final int UNKNOWN_CODE = ApiSubscriberJson.UNKNOWN_CODE;

    private ApiCallBack<T> apiCallback;

    public ApiSubscriber(ApiCallBack<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onStart() {
        apiCallback.onStart();
    }

    @Override
    public void onNext(ResponseBean<T> responseBean) {
        if (responseBean.getStatus() == 0) {
            apiCallback.onSuccess(responseBean.getContent());
        } else {
            apiCallback.onFailure(responseBean.getStatus(), responseBean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        ApiSubscriberJson.failure(apiCallback, e);
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }
}
