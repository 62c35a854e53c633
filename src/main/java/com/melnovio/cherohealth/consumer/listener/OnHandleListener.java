/*
 * Generic result handler: success with T data, an error with a code and info, or a network error.
 */
package com.melnovio.cherohealth.consumer.listener;

public interface OnHandleListener<T> {
  void onSuccess(T data);
  void onError(String code,String info);
  void onNetError();
}
