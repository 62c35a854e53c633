/*
 * Adds Gson decoding on top of HttpAccessor: each execute call sends its parameters through access
 * and parses the returned text into the requested class. The bean overload first turns the object
 * into a parameter map with DataParseUtils.getFields, while the map overload passes its map
 * through unchanged. The Gson instance is created on first use unless initGson supplied one before
 * that.
 */
package com.cyterel.lib.communication.http;

import android.content.Context;
import android.util.Log;

import com.cyterel.lib.util.CommonUtil;
import com.cyterel.lib.util.DataParseUtils;
import com.google.gson.Gson;

import java.util.HashMap;

public class JSONAccessor extends HttpAccessor {
    protected Gson mGson;

    public JSONAccessor(Context context, int reqMethod) {
        super(context, reqMethod);
    }

    /**
     * Defaults to a form-encoded POST.
     */
    public JSONAccessor(Context context) {
        super(context, HttpAccessor.METHOD_POST);
    }

    protected Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * 自定义json解析规则
     *
     * @param gson 自定义的Gson
     */
    public void initGson(Gson gson) {
        mGson = gson;
    }

    /**
     * @param url        url
     * @param bean       其字段作为请求参数
     * @param returnType 返回值类型
     * @return 返回值
     */
    public <T> T execute(String url, Object bean, Class<T> returnType) {
        // Every exception, whether from the network, a non-200 status or parsing, is logged and
        // turned into null. So null stands for an empty body, a stop, a null returnType and errors
        // alike.
        try {
            String data = access(url, DataParseUtils.getFields(bean, Object.class));
            if (CommonUtil.isEmptyString(data)) {
                return null;
            }
            // Checked again because stop may run after access returned its text but before
            // parsing.
            if (mStoped) {
                return null;
            }
            return returnType == null ? null : getGson().fromJson(data, returnType);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * @param url        url
     * @param paramData  field为key，value中保存参数值
     * @param returnType 返回值类型
     * @return 返回值
     */
    public <T> T execute(String url, HashMap<String, Object> paramData, Class<T> returnType) {
        try {
            String data = access(url, paramData);
            if (CommonUtil.isEmptyString(data)) {
                return null;
            }
            if (mStoped) {
                return null;
            }
            return returnType == null ? null : getGson().fromJson(data, returnType);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        }
    }

}
