/*
 * Plain mutable holder for a device's name, MAC, software, hardware and firmware versions, model,
 * pid, type codes and a creation flag.
 */
package com.melnovio.cherohealth.consumer.cherosdk;

public class ChDeviceInfo {

    public String name;
    public String mac;

    public String swVersion;
    public String hwVersion;
    public String fwVersion;

    public String modelNum;
    public String pid;

    public int type;
    public int subType;
    public boolean hasCreate;
}
