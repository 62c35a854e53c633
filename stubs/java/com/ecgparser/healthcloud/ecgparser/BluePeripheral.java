/* Stand-in for the closed ECG parser library's peripheral interface (com.ecgparser.healthcloud, not served): only what this app calls. */
package com.ecgparser.healthcloud.ecgparser;

/**
 * The app side of one ECG channel: the library writes its commands through sendData and reports
 * the device's answers back.
 */
public interface BluePeripheral {
    /** Writes a command to the device; mode 0 is a plain write. */
    boolean sendData(int mode, byte[] values);

    /** The device answered a status query; 1 means it sends data as notifications. */
    void onRecevieDeviceStatus(int status);

    void stopMonitor();
}
