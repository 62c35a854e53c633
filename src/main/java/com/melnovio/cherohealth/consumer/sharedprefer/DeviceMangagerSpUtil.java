package com.melnovio.cherohealth.consumer.sharedprefer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.cherosdk.ChDeviceInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The patches this phone has connected to, kept as a JSON list for the device management screen.
 */
public class DeviceMangagerSpUtil {

    private static final String SP_NAME = "device_manager";
    private static final String KEY_USED_DEVICES = "used_device_list";

    /**
     * All recorded devices, oldest first. The list is a new, modifiable copy.
     */
    public static List<ChDeviceInfo> getUsedDeviceList(Context context) {
        String json = prefs(context).getString(KEY_USED_DEVICES, null);
        List<ChDeviceInfo> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<ChDeviceInfo>>() {
                }.getType());
            } catch (RuntimeException e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<ChDeviceInfo>() : list;
    }

    /**
     * Records the device. A device with the same pid is replaced by the new record.
     */
    public static synchronized void createDeviceRecord(Context context, ChDeviceInfo deviceInfo) {
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.pid)) {
            return;
        }
        List<ChDeviceInfo> list = getUsedDeviceList(context);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (deviceInfo.pid.equals(list.get(i).pid)) {
                list.remove(i);
            }
        }
        list.add(deviceInfo);
        prefs(context).edit().putString(KEY_USED_DEVICES, new Gson().toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
