package com.melnovio.cherohealth.consumer.api;

/**
 * Subscriber for the report and doctor servers, which answer in the same ResponseBean form as
 * the main server: unwrapped as ApiSubscriber does.
 */
public class ApiReportSubscriber<T> extends ApiSubscriber<T> {

    public ApiReportSubscriber(ApiCallBack<T> apiCallback) {
        super(apiCallback);
    }
}
