/*
 * Turns a parsed server result into listener calls: code 1 goes to onSuccess, any other code shows
 * the server message as a toast and goes to onError with the code as text, and a null result
 * counts as a network failure.
 */
package com.melnovio.cherohealth.consumer.okhttp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.listener.OnHandleListener;
import com.melnovio.cherohealth.consumer.result.BaseResult;
import com.melnovio.cherohealth.consumer.utils.GsonTools;

public class OkhttpResultHandler {

    public static <T extends BaseResult> void  Handle(Context mContext, T result, final OnHandleListener<T> onHandleListener){
        // Delegates with needTips true, so callers of this overload always get the network-error
        // toast.
        Handle(mContext,result,true,onHandleListener);
    }
    public static <T extends BaseResult> void  Handle(Context mContext, T result, boolean needTips, final OnHandleListener<T> onHandleListener){

        if(result != null){
            Log.d("resultHandler", "---result:" + GsonTools.createGsonString(result));
            if(result.getCode() == 1){//后台返回状态码为1，即可以正常解析
                if(onHandleListener != null){
                    onHandleListener.onSuccess(result);
                }
            }else{
                // This toast is shown for every code other than 1; needTips has no effect on it.
                Toast toast = Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT);
                toast.show();
                if(onHandleListener != null){
                    onHandleListener.onError(result.getCode()+"", result.getMessage());
                }
            }
        }else{
            // A null listener is allowed in every branch; only the toasts then remain.
            if(onHandleListener != null){
                onHandleListener.onNetError();
            }
            if(needTips){
                Toast toast = Toast.makeText(mContext,
                        MyApplication.getInstance().getString(R.string.common_error_network),
                        Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

}
