package com.melnovio.cherohealth.consumer.utils.countrypicker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A country of the picker: its name and its calling code (86 for China). The picker hands the
 * chosen one back as JSON in the "country" extra.
 */
public class Country {

    public int code;
    public String name;

    public Country(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The JSON form read by fromJson: {"code":86,"name":"..."}.
     */
    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("name", name).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * Reads the JSON made by toJson; null text or text that is not such JSON gives null.
     */
    public static Country fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            return new Country(object.getInt("code"), object.getString("name"));
        } catch (JSONException e) {
            return null;
        }
    }
}
