package com.melnovio.cherohealth.consumer.bean;

/**
 * Reply of the token request; status 0 means the token was issued.
 */
public class TokenBean {
    private int status;
    private String access_token;
    private String refresh_token;
    /**
     * Lifetime of access_token in seconds.
     */
    private long expires_in;

    public int getStatus() {
        return status;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
