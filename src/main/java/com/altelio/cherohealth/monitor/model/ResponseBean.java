package com.altelio.cherohealth.monitor.model;

/**
 * The server's reply envelope: status 0 means success and content holds the data; otherwise
 * message says what went wrong.
 */
public class ResponseBean<T> {
    private int status;
    private String message;
    private T content;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
