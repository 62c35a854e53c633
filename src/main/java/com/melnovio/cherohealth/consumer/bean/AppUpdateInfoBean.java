/*
 * Holds the parsed reply of the latest-version request. It has a string status and a nested
 * content object with the newest version's app name, version string, version index, update notes,
 * download URL and force flag. Fields are only read through getters; nothing here sets them.
 */
package com.melnovio.cherohealth.consumer.bean;

/**
 * Reply of the latest-app-version request. status "0" means content holds the version.
 */
public class AppUpdateInfoBean {
    private String status;
    /**
     * The status is a string, so check it with equals("0") rather than as a number before reading
     * content.
     */
    private AppUpdateInfoContent content;

    public String getStatus() {
        return status;
    }

    public AppUpdateInfoContent getContent() {
        return content;
    }

    /**
     * The newest published app version.
     */
    public static class AppUpdateInfoContent {
        private String appName;
        private String version;
        private int versionIndex;
        private String updateInfo;
        private String downloadUrl;
        private boolean forceUpdate;

        public String getAppName() {
            return appName;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionIndex() {
            return versionIndex;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }
    }
}
