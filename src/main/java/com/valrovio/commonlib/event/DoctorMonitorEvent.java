package com.valrovio.commonlib.event;

/**
 * Posted on EventBus when a doctor starts or stops watching the live data; MyApplication keeps
 * the latest one for the monitor dialog's doctor and organisation names.
 */
public class DoctorMonitorEvent {

    private boolean doctorMonitor;
    private String doctorName;
    private String orgName;

    public boolean isDoctorMonitor() {
        return doctorMonitor;
    }

    public void setDoctorMonitor(boolean doctorMonitor) {
        this.doctorMonitor = doctorMonitor;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
