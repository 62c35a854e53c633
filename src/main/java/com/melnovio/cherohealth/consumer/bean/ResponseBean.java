package com.melnovio.cherohealth.consumer.bean;

/**
 * The consumer app's name for the server's reply envelope (status, message, content). It is the
 * monitor module's ResponseBean, so an Observer of either kind takes the consumer replies.
 */
public class ResponseBean<T> extends com.altelio.cherohealth.monitor.model.ResponseBean<T> {
}
