package com.melnovio.cherohealth.consumer.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Bluetooth switch checks for the device search screens.
 */
public class PermissionController {

    /**
     * Request code of the system "turn on Bluetooth" prompt.
     */
    private static final int REQUEST_ENABLE_BT = 0x1001;

    /**
     * The screen that opened the prompt, so colsePopWindown can close it when that screen goes.
     */
    private static WeakReference<Activity> sPromptOwner;

    public static BluetoothAdapter getDefaultAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public static boolean isEnableBluetooth(Context context) {
        BluetoothAdapter adapter = getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Shows the system prompt that asks the user to turn Bluetooth on.
     */
    public static void enableBluetooth(Context context) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                sPromptOwner = new WeakReference<>(activity);
                activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the Bluetooth prompt if the screen that opened it still shows it.
     */
    public static void colsePopWindown() {
        Activity owner = sPromptOwner == null ? null : sPromptOwner.get();
        sPromptOwner = null;
        if (owner != null) {
            owner.finishActivity(REQUEST_ENABLE_BT);
        }
    }
}
