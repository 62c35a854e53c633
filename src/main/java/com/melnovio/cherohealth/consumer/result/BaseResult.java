package com.melnovio.cherohealth.consumer.result;

/**
 * Reply of the file upload interface; code 1 means success.
 */
public class BaseResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
