/*
 * Saves and reads one JSON string under a fixed key in a private SharedPreferences file. The
 * static preferences and editor are set only by the constructor, so getInstance must run before
 * the static save and get methods are used.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录简单的配置信息
 */
public class SharePreferenceUtil {
	private Context context;
	/**
	 * These are static and shared by all instances; each constructor call replaces them.
	 */
	private static SharedPreferences spf;
	private static SharedPreferences.Editor editor;
	public static SharePreferenceUtil sInstance;

	/**
	 * Creates the instance once. Later calls return it and ignore their context argument.
	 */
	public static synchronized SharePreferenceUtil getInstance(
			Context context) {
		if (sInstance == null) {
			sInstance = new SharePreferenceUtil(context);
		}
		return sInstance;
	}

	public SharePreferenceUtil(Context context) {
		this.context = context;
		String name = "smart_refrigerator_config";
		spf = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = spf.edit();
	}

	/**
	 * 保存城市数据
	 */
	public static void saveCityData(String cityJson){
		editor.putString("citydata", cityJson);
		// commit writes synchronously; its boolean result is discarded.
		editor.commit();
	}

	/**
	 * 获取城市数据
	 */
	public static String getCityData(){
		// Falls back to an empty string when nothing was ever saved.
		return spf.getString("citydata","");
	}
}
