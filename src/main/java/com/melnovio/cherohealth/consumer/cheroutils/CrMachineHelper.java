package com.melnovio.cherohealth.consumer.cheroutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Identifies this phone to the server (the phoneId of realtime shares and the did of upgrade
 * requests).
 */
public class CrMachineHelper {

    private static final String SP_NAME = "cr_machine";
    private static final String KEY_UUID = "unique_id";

    private static String sUniqueId;

    /**
     * The ANDROID_ID of the phone. When the system has none, a random id is made once and kept in
     * the app's preferences, so the value stays the same across starts.
     */
    public static synchronized String getUniqueIdentification(Context context) {
        if (!TextUtils.isEmpty(sUniqueId)) {
            return sUniqueId;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            id = sp.getString(KEY_UUID, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_UUID, id).apply();
            }
        }
        sUniqueId = id;
        return sUniqueId;
    }
}
