package com.melnovio.cherohealth.consumer.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON conversion with Gson.
 */
public class GsonTools {

    private static final Gson sGson = new Gson();

    public static String createGsonString(Object object) {
        return sGson.toJson(object);
    }

    /**
     * Parses a JSON object into cls. Empty text gives null.
     */
    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        if (TextUtils.isEmpty(gsonString)) {
            return null;
        }
        return sGson.fromJson(gsonString, cls);
    }

    /**
     * Parses a JSON array into a list of cls. Empty text gives an empty list; text that is not a
     * JSON array throws.
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(gsonString)) {
            return list;
        }
        JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(sGson.fromJson(element, cls));
        }
        return list;
    }

    /**
     * Like changeGsonToList, but gives null for empty or unparsable text.
     */
    public static <T> List<T> jsonToBeanList(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return changeGsonToList(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
