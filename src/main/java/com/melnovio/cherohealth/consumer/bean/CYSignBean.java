package com.melnovio.cherohealth.consumer.bean;

/**
 * Login signature for the partner doctor site; the fields become the login URL's query.
 */
public class CYSignBean {
    private String user_id;
    private String partner;
    private String sign;
    private String atime;

    public String getUser_id() {
        return user_id;
    }

    public String getPartner() {
        return partner;
    }

    public String getSign() {
        return sign;
    }

    public String getAtime() {
        return atime;
    }
}
