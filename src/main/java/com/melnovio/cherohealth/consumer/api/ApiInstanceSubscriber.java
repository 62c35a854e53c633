package com.melnovio.cherohealth.consumer.api;

/**
 * For endpoints that answer with the bean itself rather than a ResponseBean: the body goes to
 * onSuccess unchecked, so the callback reads its status. Failures as in ApiSubscriberJson.
 */
public class ApiInstanceSubscriber<T> extends ApiSubscriberJson<T> {

    public ApiInstanceSubscriber(ApiCallBack<T> apiCallback) {
        super(apiCallback);
    }
}
