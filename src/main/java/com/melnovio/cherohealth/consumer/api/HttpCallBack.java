/*
 * Callback that receives progress as the amount done so far against a maximum.
 */
package com.melnovio.cherohealth.consumer.api;

/**
 * Description:http请求回调
 */
public interface HttpCallBack {
    void onLoading(long progress, long max);
}
