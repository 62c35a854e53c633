/*
 * Carries one string, named as a web socket URL, set and read through plain accessors.
 */
package com.melnovio.cherohealth.consumer.bean;

public class MonitorServerBean {

    private String webSockertUrl;

    public String getWebSockertUrl() {
        return webSockertUrl;
    }

    public void setWebSockertUrl(String webSockertUrl) {
        this.webSockertUrl = webSockertUrl;
    }
}
