/*
 * Receives connection changes, signal strength and battery level decoded from SDK messages.
 */
package com.melnovio.cherohealth.consumer.datacontroller;

public interface IDeviceStatusListener {
    void onBattery(int battery);
    void onRssi(int rssi);

    void onConnected();
    void onDisconnected();
    void onConnecting();
}
