package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;

/**
 * Reply of a login; status 0 means access_token holds the new token.
 */
public class LoginSuccessBean implements Serializable {
    private int status;
    private String message;
    private String access_token;
    private String refresh_token;
    /**
     * Lifetime of access_token in seconds.
     */
    private long expires_in;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
