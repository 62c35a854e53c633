package com.melnovio.cherohealth.consumer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The monitor module's PermissionUtils (checkAndRequestMorePermissions, PERMISSIONS_EXTERNAL,
 * isEnableBluetooth), plus the permission sets and the result check the app's screens use.
 */
public class PermissionUtils extends com.altelio.cherohealth.monitor.utils.PermissionUtils {

    /**
     * Taking or picking a profile photo: storage and camera.
     */
    public static String[] PERMISSIONS_EXTERNAL_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Saving a downloaded app update.
     */
    public static String[] PERMISSIONS_EXTERNAL_READ_WRITE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface PermissionCheckCallBack {
        /**
         * Every permission is granted.
         */
        void onHasPermission();

        /**
         * Some permissions were refused; the system will ask again next time.
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * Some permissions were refused with "don't ask again"; only the app settings can grant
         * them now.
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * Called from onRequestPermissionsResult: tells the callback whether all permissions are now
     * granted, and if not, whether the system may still ask for the refused ones.
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        List<String> refused = new ArrayList<>();
        boolean showRationale = false;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                refused.add(p);
                if (context instanceof Activity
                        && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p)) {
                    showRationale = true;
                }
            }
        }
        if (refused.isEmpty()) {
            callBack.onHasPermission();
        } else if (showRationale) {
            callBack.onUserHasAlreadyTurnedDown(refused.toArray(new String[0]));
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(refused.toArray(new String[0]));
        }
    }
}
