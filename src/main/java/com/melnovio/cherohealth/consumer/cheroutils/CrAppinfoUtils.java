package com.melnovio.cherohealth.consumer.cheroutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Information about the installed app.
 */
public class CrAppinfoUtils {

    /**
     * The versionName of this package, or "" when the package manager cannot tell.
     */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            CrLog.e(e);
            return "";
        }
    }
}
