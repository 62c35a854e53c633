package com.altelio.cherohealth.monitor.model;

import java.io.Serializable;

/**
 * A community that runs isolation monitoring.
 */
public class CommunityBean implements Serializable {
    private String communityId;
    private String communityName;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String detailAdress;

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getDetailAdress() {
        return detailAdress;
    }
}
