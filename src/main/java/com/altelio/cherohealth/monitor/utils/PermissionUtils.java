/*
 * Runtime permission helpers plus a Bluetooth-enabled check. checkAndRequestMorePermissions
 * narrows the given permissions to the ones not yet granted, using checkMorePermissions and
 * checkPermission. If nothing is missing it calls the callback at once; otherwise it asks the
 * system through requestMorePermissions. After such a request the callback is not invoked here:
 * the grant result goes to the Activity's own permission-result handling under the given request
 * code. isEnableBluetooth is independent of these and reports whether a Bluetooth adapter exists
 * and is switched on.
 */
package com.altelio.cherohealth.monitor.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * 存储
     */
    public final static int REQUEST_EXTERNAL = 1;
    /**
     * Storage permissions plus both location permissions; PERMISSIONS_LOCATION holds the location
     * pair alone.
     */
    public static String[] PERMISSIONS_EXTERNAL = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public interface PermissionRequestSuccessCallBack {
        //已经全部获取了权限
        void onHasPermission();
    }

    /**
     * 检查是否有权限
     * 有全部权限
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode, PermissionRequestSuccessCallBack permissionRequestSuccessCallBack) {

        // A null result means either an empty permission list or an API level below 23. Both are
        // treated like "all granted", so the callback fires immediately.
        List<String> needRequests = checkMorePermissions(context, permissions);
        if (needRequests == null || needRequests.size() == 0) {
            //有全部权限
            permissionRequestSuccessCallBack.onHasPermission();
        } else {
            //请求权限
            requestMorePermissions(context, needRequests, requestCode);
        }
    }


    /**
     * 申请权限
     */
    private static void requestMorePermissions(Context context, @NonNull List needRequests, int requestCode) {
        int size = needRequests.size();
        String[] permissions = new String[size];
        for (int i = 0; i < size; i++) {
            permissions[i] = (String) needRequests.get(i);
        }
        // The context must actually be an Activity, otherwise the cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    /**
     * 检查是否需要请求权限
     */
    private static List<String> checkMorePermissions(Context context, String[] permissions) {
        // Returns null rather than an empty list when no runtime check is needed; callers must
        // handle both.
        if (performRequestPermission(permissions)) {

            List<String> needRequestList = new ArrayList<>();
            for (String p : permissions) {
                if (!checkPermission(context, p)) {
                    needRequestList.add(p);
                }
            }
            return needRequestList;
        }
        return null;
    }


    /**
     * 是否拥有权限
     */
    private static boolean checkPermission(Context context, String p) {
        //Android6.0以上要在运行时检测授权
        return ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 检查是否需要在运行时请求权限
     */
    private static boolean performRequestPermission(String[] permissions) {
        // On API levels below 23, permissions are granted at install time, so no runtime request
        // is needed.
        if (permissions == null || permissions.length == 0) return false;
        //Android6.0以上要在运行时检测授权
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isEnableBluetooth(Context context) {
        BluetoothAdapter bluetoothAdapter = null;
        // API 17 and below uses the static default adapter; API 18 and above obtains it from the
        // BluetoothManager system service.
        if (Build.VERSION.SDK_INT <= 17) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } else if (Build.VERSION.SDK_INT >= 18) {
            // 在Android 4.3以上，通过BluetoothManager来获取BluetoothAdapter
            final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // A missing adapter, as on a device without Bluetooth, reports false instead of throwing.
        if (bluetoothAdapter == null) {
            return false;
        } else {
            return bluetoothAdapter.isEnabled();
        }
    }
}
