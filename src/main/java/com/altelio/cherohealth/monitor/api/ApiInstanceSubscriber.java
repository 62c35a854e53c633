/*
 * An RxJava Observer that passes each emitted value straight to an ApiCallBack without checking
 * any response status. Transport errors become onFailure calls with a code and message, and
 * completion or failure both end in onCompleted.
 */
package com.altelio.cherohealth.monitor.api;

import android.content.Context;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.utils.NetUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ApiInstanceSubscriber<T> implements Observer<T> {


    private ApiCallBack apiCallback;
    private Context mContext;


    public ApiInstanceSubscriber(Context context,ApiCallBack apiCallback) {
        this.apiCallback = apiCallback;
        this.mContext = context;
    }

    @Override
    public void onComplete() {
        apiCallback.onCompleted();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not kept, so this observer cannot cancel the request itself.
        apiCallback.onStart();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Code -1 means no network connection. Code -2 means the network was up, with a resource
        // message for a timeout or a failed connection, or else the exception's own message.
        if (NetUtil.isNetConnect(mContext)) {
            if (e instanceof SocketTimeoutException) {
                String msg = mContext.getString(R.string.common_error_timeout);
                apiCallback.onFailure(-2, msg);
            } else if (e instanceof ConnectException) {
                String msg = mContext.getString(R.string.common_error_network);
                apiCallback.onFailure(-2, msg);
            } else {
                apiCallback.onFailure(-2, e.getMessage());
            }
        } else {
            apiCallback.onFailure(-1, e.getMessage());
        }
        // onCompleted is also called after a failure, so callers can rely on it as the final call
        // in both cases.
        apiCallback.onCompleted();
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }


}
