package com.melnovio.cherohealth.consumer.sharedprefer;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lists in a SharedPreferences file as JSON arrays, one list per key (for example the
 * family members under "user_info_data").
 */
public class ListDataSave {

    private static final String SP_NAME = "user_info_list";

    private static ListDataSave sInstance;

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    /**
     * The application-wide list store, created on first use with the application context.
     */
    public static synchronized ListDataSave getInstance() {
        if (sInstance == null) {
            sInstance = new ListDataSave(MyApplication.getInstance(), SP_NAME);
        }
        return sInstance;
    }

    protected ListDataSave(Context context, String preferenceName) {
        mPreferences = context.getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Stores the list under tag, replacing what was there. A null list removes the key.
     */
    public <T> void setDataList(String tag, List<T> datalist) {
        if (datalist == null) {
            mPreferences.edit().remove(tag).apply();
            return;
        }
        mPreferences.edit().putString(tag, mGson.toJson(datalist)).apply();
    }

    /**
     * Reads the list stored under tag. Each element is parsed as the class of sample, so sample
     * must be an instance of the element type. Gives a new, modifiable, possibly empty list.
     */
    public <T> List<T> getDataList(String tag, T sample) {
        List<T> datalist = new ArrayList<>();
        String json = mPreferences.getString(tag, null);
        if (TextUtils.isEmpty(json) || sample == null) {
            return datalist;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) sample.getClass();
            for (JsonElement element : array) {
                datalist.add(mGson.fromJson(element, cls));
            }
        } catch (RuntimeException e) {
            datalist.clear();
        }
        return datalist;
    }

    /**
     * Removes every stored list of this file (used at logout).
     */
    public void clear(Context context) {
        mPreferences.edit().clear().apply();
    }
}
