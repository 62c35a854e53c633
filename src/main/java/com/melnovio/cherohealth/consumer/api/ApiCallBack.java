package com.melnovio.cherohealth.consumer.api;

public abstract class ApiCallBack<T> {

    /**
     * 请求成功
     *
     * @param t response result 响应结果
     */
    public void onSuccess(T t, int seq) {
    }

    /**
     * Required override; the two-argument onSuccess above does nothing unless a subclass overrides
     * it too.
     */
    public abstract void onSuccess(T t);

    /***
     * 请求开始时调用
     */
    public void onStart() {
    }

    /**
     * 请求失败时调用
     *
     * @param errCode 错误码
     */
    public abstract void onFailure(int errCode, String msg);

    /**
     * 请求完成
     */
    public void onCompleted() {
    }
}
