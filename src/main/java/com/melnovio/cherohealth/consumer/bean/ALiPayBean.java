package com.melnovio.cherohealth.consumer.bean;

/**
 * Alipay order from the server; body is the signed order string handed to the Alipay SDK.
 */
public class ALiPayBean {
    private String body;

    public String getBody() {
        return body;
    }
}
