package com.melnovio.cherohealth.consumer.api;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for answers that are not wrapped in ResponseBean: the parsed body goes to onSuccess
 * as it is. Failures reach onFailure with UNKNOWN_CODE when the server could not be reached (no
 * network, refused, timed out), with the HTTP status for an HTTP error (the message is then e.g.
 * "HTTP 401 Unauthorized"), and with -2 for anything else, such as an unreadable body. onCompleted
 * follows both the end of the stream and a failure.
 */
public class ApiSubscriberJson<T> extends Subscriber<T> {

    /**
     * Code of a request that did not reach the server.
     */
    public static final int UNKNOWN_CODE = -1;

    protected ApiCallBack<T> apiCallback;

    public ApiSubscriberJson(ApiCallBack<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onStart() {
        apiCallback.onStart();
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        failure(apiCallback, e);
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }

    /**
     * Hands e to the callback as onFailure(code, msg), then ends with onCompleted, since RxJava
     * sends no onCompleted after an error.
     */
    static void failure(ApiCallBack<?> callBack, Throwable e) {
        e.printStackTrace();
        String msg = e.getMessage() != null ? e.getMessage() : e.toString();
        if (e instanceof HttpException) {
            callBack.onFailure(((HttpException) e).code(), msg);
        } else if (e instanceof IOException) {
            callBack.onFailure(UNKNOWN_CODE, msg);
        } else {
            callBack.onFailure(-2, msg);
        }
        callBack.onCompleted();
    }
}
