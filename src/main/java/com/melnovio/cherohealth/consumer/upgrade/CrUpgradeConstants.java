/*
 * Holds the upgrade log tag, string keys for download URL, version, update text and time, and two
 * numbered update presentation types.
 */
package com.melnovio.cherohealth.consumer.upgrade;

public class CrUpgradeConstants {
    static final String TAG = "altelio_upgrade";
    static final String APK_DOWNLOAD_URL ="downloadUrl";
    static final String APK_VERSION_CODE = "version";
    static final String APK_VERSION_NAME = "versionCode";
    static final String APK_UPGRADE_MSG = "updateInfo";
    static final String APK_UPDATE_TIME = "time";

    public static final int TYPE_DIALOG = 1;
    public static final int TYPE_NOTIFICATION = 2;
}
