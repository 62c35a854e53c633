package com.melnovio.cherohealth.consumer.bean;

/**
 * Reply of an SMS or e-mail code request; status 0 means the code was sent.
 */
public class GetSmsBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
