/*
 * Turns numeric classification codes into ChDiseaseType entries that hold a name, a short value
 * and sometimes a num or title. When the class loads, Gson parses the JSON table in codes once
 * into sMap, and the result is logged. getCode then looks codes up by their decimal string.
 */
package com.melnovio.cherohealth.consumer.disease;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ChDiseaseCode {
    /**
     * Keys are decimal strings, and many numbers in the range have no key. Some keys share the
     * same name and value, for example 0 and 1.
     */
    public final static String codes = "{\"0\":{\"name\":\"正常\",\"value\":\"N\"},\"1\":{\"name\":\"正常\",\"value\":\"N\"},\"5\":{\"name\":\"室早\",\"value\":\"V\"},\"9\":{\"name\":\"房早\",\"value\":\"S\"},\"50\":{\"name\":\"心动过速\",\"value\":\"NT\"},\"51\":{\"name\":\"心动过缓\",\"value\":\"NB\"},\"52\":{\"name\":\"停搏\",\"value\":\"NA\"},\"53\":{\"name\":\"心律不齐\",\"value\":\"NI\"},\"54\":{\"name\":\"室早三联律\",\"value\":\"VT\",\"num\":\"16\"},\"55\":{\"name\":\"室早二联律\",\"value\":\"VB\"},\"56\":{\"name\":\"室早成对\",\"value\":\"VP\"},\"57\":{\"name\":\"房颤\",\"value\":\"Af\",\"num\":64},\"58\":{\"name\":\"房扑\",\"value\":\"AF\"},\"63\":{\"name\":\"心动过缓\",\"value\":\"NB\",\"num\":\"16\"},\"64\":{\"name\":\"心动过速\",\"value\":\"NT\",\"num\":\"16\"},\"65\":{\"name\":\"房早三联律\",\"value\":\"SVT\",\"num\":\"16\"},\"66\":{\"name\":\"房早二联律\",\"value\":\"SVB\"},\"67\":{\"name\":\"房早成对\",\"value\":\"SVP\"},\"69\":{\"name\":\"室上速\",\"value\":\"FSV\"},\"70\":{\"name\":\"逸搏\",\"value\":\"MB\"},\"72\":{\"name\":\"室速\",\"value\":\"VF\"},\"196\":{\"name\":\"干扰\",\"value\":\"NPK\",\"title\":\"大于等于196的异常\"}}";
    public static Map<String,ChDiseaseType> sMap=null;
    static {
        // Gson fills ChDiseaseType by field name, so entries without num or title leave those
        // fields null. The num written as the bare number 64 is read into the String field as
        // "64".
        sMap= new Gson().fromJson(codes,new TypeToken<HashMap<String, ChDiseaseType>>(){}.getType());
        CrLog.d("disease parse : "+new Gson().toJson(sMap));
    }

    // codes outside 0..196 are reported as the "196" entry
    public static ChDiseaseType getCode(int code){
        // Inside the range the lookup is exact, so a code with no key, such as 2 or 100, returns
        // null rather than the fallback. Both -1 and 300 return the 196 entry.
        if(code>=0&&code<=196){
            return sMap.get(""+code);
        }else {
            return sMap.get("196");
        }
    }

    /**
     * The field names must match the JSON keys for Gson to fill them; there is no other mapping.
     */
    public static class ChDiseaseType{
        private String name;
        private String value;
        private String title;
        private String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
