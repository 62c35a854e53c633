/*
 * Decodes the response into a HashMap<String, Object> instead of a class the caller picks. Both
 * execute overloads follow the JSONAccessor flow: they send through access, treat empty text or a
 * stop as null, and log and swallow any exception as null.
 */
package com.cyterel.lib.communication.http;

import android.content.Context;
import android.util.Log;

import com.cyterel.lib.util.CommonUtil;
import com.cyterel.lib.util.DataParseUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MapJSONAccessor extends JSONAccessor {

    public MapJSONAccessor(Context context, int reqMethod) {
        super(context, reqMethod);
    }

    public MapJSONAccessor(Context context) {
        super(context);
    }

    /**
     * @param url  url
     * @param bean 其字段作为请求参数
     * @return 解析后的map
     */
    public HashMap<String, Object> execute(String url, Object bean) {
        try {
            String data = access(url, DataParseUtils.getFields(bean, Object.class));
            if (CommonUtil.isEmptyString(data)) {
                return null;
            }
            if (mStoped) {
                return null;
            }
            // The anonymous TypeToken subclass keeps the full generic map type that erasure would
            // otherwise lose. With a default Gson, JSON numbers in such an Object map come back as
            // Double, so an id of 5 is read as 5.0.
            return getGson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }


    /**
     * @param url       url
     * @param paramData field为key，value中保存参数值
     * @return 解析后的map
     */
    public HashMap<String, Object> execute(String url, HashMap<String, Object> paramData) {
        try {
            String data = access(url, paramData);
            if (CommonUtil.isEmptyString(data)) {
                return null;
            }
            if (mStoped) {
                return null;
            }
            return getGson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }
}
