/*
 * A single success callback with no arguments, so it carries no result data.
 */
package com.melnovio.cherohealth.consumer.listener;

public interface CallBack {
    void onSuccess();
}
