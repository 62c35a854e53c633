package com.melnovio.cherohealth.consumer.bean;

/**
 * Newest firmware for the patch: its version and the file name to download.
 */
public class FirmwareInfo {
    private String latestVersion;
    private String fileName;

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getFileName() {
        return fileName;
    }
}
