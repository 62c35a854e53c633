/*
 * An RxJava Observer that unwraps ResponseBean envelopes for an ApiCallBack. A status of 0
 * delivers the content to onSuccess; any other status goes to onFailure with the server's status
 * and message. Transport errors are mapped to codes -1 or -2 the same way as in
 * ApiInstanceSubscriber, but without printing the stack trace.
 */
package com.altelio.cherohealth.monitor.api;

import android.content.Context;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.model.ResponseBean;
import com.altelio.cherohealth.monitor.utils.NetUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ApiSubscriber<T> implements Observer<ResponseBean<T>> {

    private ApiCallBack apiCallback;
    private Context mContext;
    /**
     * The code reported when the device has no network connection; it is public and not final.
     */
    public static int UNKNOWN_CODE = -1;

    public ApiSubscriber(Context context, ApiCallBack apiCallback) {
        this.apiCallback = apiCallback;
        this.mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        apiCallback.onStart();
    }

    @Override
    public void onNext(ResponseBean<T> tResponseBean) {
        // For example, status 0 passes getContent() to onSuccess, while status 5 calls
        // onFailure(5, message).
        if (tResponseBean.getStatus() == 0){
            apiCallback.onSuccess(tResponseBean.getContent());
        }else {
            apiCallback.onFailure(tResponseBean.getStatus(),tResponseBean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // With a connection, a timeout or a refused connection gets a localized message and every
        // other error keeps its own message, all under code -2.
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
            apiCallback.onFailure(UNKNOWN_CODE, e.getMessage());
        }
        // onCompleted follows a failure as well, matching the normal completion path.
        apiCallback.onCompleted();
    }

    @Override
    public void onComplete() {
        apiCallback.onCompleted();
    }
}
