/*
 * Receives the result of an API call through onSuccess or onFailure, with optional onStart and
 * onCompleted hooks that do nothing by default.
 */
package com.altelio.cherohealth.monitor.api;

/**
 *
 * 标准APi回调
 * @param <T>
 */
abstract public class ApiCallBack<T> {


    abstract public void onSuccess(T model);


    abstract public void onFailure(int code, String msg);

    public void onCompleted(){

    }

    public void onStart(){

    }

}
