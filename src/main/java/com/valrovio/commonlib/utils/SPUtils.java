/*
 * Persists the app's settings, login state and cached user data as key–value pairs in one private
 * SharedPreferences file, with a static get/set pair for each key. Every public getter calls
 * getParam with a fixed key and a typed default, and the boxed type of that default picks which
 * SharedPreferences getter runs. Every setter calls setParam, which picks the matching put method
 * from the boxed type of the value and commits at once. Each key must therefore be read and
 * written with one type throughout. logoutClear removes the session keys one by one through clear
 * and leaves every other stored value in place.
 */
package com.valrovio.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valrovio.commonlib.R;

/**
 * SharedPreferences存储工具类
 */
@SuppressWarnings("ALL")
public class SPUtils {
    /**
     * Name of the single preferences file that every method opens; renaming it makes all
     * previously stored values unreadable, because reads would then go to a new, empty file.
     */
    private static final String FILE_NAME = "share_date";
    private static final String LAST_TEMP_DATE = "LAST_TEMP_DATE";
    private static final String LAST_CONNECT_DEVICE = "LAST_CONNECT_DEVICE";
    private static final String ECG_GAIN = "ECG_GAIN";
    private static final String FALL_WARNING_SWITCH = "FALL_WARNING_SWITCH";
    private static final String WARNING_TYPE_LIST = "WARNING_TYPE_LIST";
    private static final String ECG_WARNING_SWITCH = "ECG_WARNING_SWITCH";
    private static final String WARNING_VOICE_SWITCH = "WARNING_VOICE_SWITCH";
    private static final String DISCONNECT_VOICE_SWITCH = "DISCONNECT_VOICE_SWITCH";
    private static final String VIBRATE_SWITCH = "VIBRATE_SWITCH";
    private static final String WARNING_VOICE_TYPE = "WARNING_VOICE_TYPE";
    private static final String PROMPT_VOICE_INTERVAL = "PROMPT_VOICE_INTERVAL";
    private static final String WIFI_ONLY_SWITCH = "WIFI_ONLY";
    private static final String WIFI_ONLY_MONITOR = "WIFI_ONLY_MONITOR";
    /**
     * The key strings are what is saved on disk, not the constant names: USER_ID and REMIND use
     * lowercase strings and WIFI_ONLY_SWITCH maps to "WIFI_ONLY". Editing any string loses the
     * value saved under the old one.
     */
    private static final String USER_ID = "userid";
    private static final String FIRMWARE_INFO = "FIRMWARE_INFO";
    private static final String FIRMWARE_INTERVAL_TIME = "FIRMWARE_INTERVAL_TIME";
    private static final String MONITOR_REMIND = "MONITOR_REMIND";
    private static final String REMIND = "remind";
    private static final String CACHE_ACC_CALIBRATION = "CACHE_ACC_CALIBRATION";

    private static final String MAIN_USERINFO = "MAINUSERINFO";
    private static final String SELECT_USERINFO = "SELECT_USERINFO";
    private static final String WARNING_USERINFO = "WARNING_USERINFO";
    private static final String RECORD_USERINFO = "RECORD_USERINFO";
    private static final String DETECTION_USERINFO = "DETECTION_USERINFO";
    //设备历史信息
    private static final String DEVICE_INFO_HISTORY = "DEVICE_INFO_HISTORY";
    //用户邮箱登录
    private static final String LOGIN_EMAIL = "LOGIN_EMAIL";
    //手机登录  手机号或邮箱
    private static final String LOGIN_MOBILE = "LOGIN_MOBILE";
    //登录类型  手机或邮箱
    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    //token有效期
    private static final String TOKEN_EXPIRATION_TIME = "TOKEN_EXPIRATION_TIME";
    //refresh_token
    private static final String REFRESH_TOKEN = "REFRESH_TOKEN";

    private static final String ALARM_SWITCH = "ALARM_SWITCH";
    private static final String ALARM_TIME = "ALARM_TIME";
    private static final String TEMP_PREHEAT_DATA = "TEMP_PREHEAT_DATA";
    private static final String TEMP = "TEMP";
    private static final String DEVICE_TYPE = "DEVICE_TYPE";
    private static final String SET_TEMP_WARNING = "set_temp_warning";
    private static final String HEART_NORMAL_RANGE = "heart_normal_range";
    /**
     * Not a key but a default value: getHeartNormalRange returns this string while nothing is
     * stored under HEART_NORMAL_RANGE.
     */
    private static final String HEART_DEFAUT_RANGE = "60~120";
    private static final String ECG_SHORT_DURATION = "ecg_short_duration";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String PRIVACY_CONFIRMED = "PRIVACY_CONFIRMED";
    private static final String SKIN_APP_PATH = "SKIN_APP_PATH";

    private static final String TODAY_TEMP_DATE_LIST = "TODAY_TEMP_DATE_LIST";
    private static final String WARNING_TEMP = "WARNING_TEMP";

    /**体温*/
    public static int getTEMP(Context context) {
        // Returns 0 when nothing is stored; the int 0 boxes to Integer, which routes getParam to
        // getInt.
        return (int) getParam(context, TEMP, 0);
    }

    public static void setTEMP(Context context, int value) {
        setParam(context, TEMP, value);
    }
    /**换肤path*/
    public static String getSkinPath(Context context) {
        // An empty string comes back both when nothing is stored and when "" was stored, so
        // callers cannot tell the two apart; the same holds for every String getter here that
        // defaults to "".
        return (String) getParam(context, SKIN_APP_PATH, "");
    }

    public static void setSkinPath(Context context, String value) {
        setParam(context, SKIN_APP_PATH, value);
    }

    /**登录token*/
    public static String getAccessToken(Context context) {
        return (String) getParam(context, ACCESS_TOKEN, "");
    }

    public static void setAccessToken(Context context, String value) {
        setParam(context, ACCESS_TOKEN, value);
    }

    /**
     * 设备类型
     */
    public static int getCurrentDeviceType(Context context) {
        // Returns 1 until setCurrentDeviceType stores a value.
        return (int) getParam(context, DEVICE_TYPE, 1);
    }

    public static void setCurrentDeviceType(Context context, int value) {
        setParam(context, DEVICE_TYPE, value);
    }

    /**闹钟闹铃信息*/
    public static boolean getAlarmSwitch(Context context) {
        return (boolean) getParam(context, ALARM_SWITCH, false);
    }

    public static void setAlarmSwitch(Context context, boolean value) {
        setParam(context, ALARM_SWITCH, value);
    }

    public static String getAlarmTime(Context context) {
        // Returns "08:00" until a time string is stored; setAlarmTime stores the string as given,
        // with no format check.
        return (String) getParam(context, ALARM_TIME, "08:00");
    }

    public static void setAlarmTime(Context context, String value) {
        setParam(context, ALARM_TIME, value);
    }

    public static boolean getTempWarningOpen(Context context) {
        return (boolean) getParam(context, SET_TEMP_WARNING, false);
    }

    public static void setTempWarningOpen(Context context, boolean value) {
        setParam(context, SET_TEMP_WARNING, value);
    }

    // 心率正常范围
    public static String getHeartNormalRange(Context context) {
        return (String) getParam(context, HEART_NORMAL_RANGE, HEART_DEFAUT_RANGE);
    }

    public static void setHeartNormalRange(Context context, String range) {
        setParam(context, HEART_NORMAL_RANGE, range);
    }

    public static int getEcgShortCollectDuration(Context context) {
        // Returns 2 until setEcgShortCollectDuration stores a value.
        return (int) getParam(context, ECG_SHORT_DURATION, 2);
    }

    public static void setEcgShortCollectDuration(Context context, int duration) {
        setParam(context, ECG_SHORT_DURATION, duration);
    }

    public static float getWarnThermometer(Context context) {
        // 38.5f boxes to Float, so getParam reads the key with getFloat; setWarnThermometer must
        // keep storing a float for this read to work.
        return (float) getParam(context, WARNING_TEMP, 38.5f);
    }
    public static void setWarnThermometer(Context context, float value) {
        setParam(context, WARNING_TEMP, value);
    }

    public static String getTodayHighestTemp(Context context) {
        // Uses the key TODAY_TEMP_DATE_LIST for both reading and writing, so setTodayHighestTemp
        // and this getter share that one entry.
        return (String) getParam(context, TODAY_TEMP_DATE_LIST, "");
    }
    public static void setTodayHighestTemp(Context context, String value) {
        setParam(context, TODAY_TEMP_DATE_LIST, value);
    }

    public static String getLastTempDate(Context context) {
        return (String) getParam(context, LAST_TEMP_DATE, "");
    }

    public static void setLastTempDate(Context context, String value) {
        setParam(context, LAST_TEMP_DATE, value);
    }

    public static String getLastConnectDevice(Context context) {
        return (String) getParam(context, LAST_CONNECT_DEVICE, "");
    }

    public static void setLastConnectDevice(Context context, String value) {
        setParam(context, LAST_CONNECT_DEVICE, value);
    }

    public static float getEcgGain(Context context) {
        return (float) getParam(context, ECG_GAIN, 10f);
    }

    public static void setEcgGain(Context context, float value) {
        setParam(context, ECG_GAIN, value);
    }

    public static boolean isFallDownWarnOpen(Context context) {
        // Fall warning counts as on (true) while never set, whereas the ECG warning below counts
        // as off (false).
        return (boolean) getParam(context, FALL_WARNING_SWITCH, true);
    }

    public static void setFallDownWarnSwitch(Context context, boolean value) {
        setParam(context, FALL_WARNING_SWITCH, value);
    }

    public static String getWarningTypeList(Context context) {
        return (String) getParam(context, WARNING_TYPE_LIST, "");
    }

    public static void setWarningTypeList(Context context, String value) {
        setParam(context, WARNING_TYPE_LIST, value);
    }

    public static boolean isEcgWarningOpen(Context context) {
        return (boolean) getParam(context, ECG_WARNING_SWITCH, false);
    }

    public static void setEcgWarningSwitch(Context context, boolean value) {
        setParam(context, ECG_WARNING_SWITCH, value);
    }

    public static boolean isWarningVoiceOpen(Context context) {
        return (boolean) getParam(context, WARNING_VOICE_SWITCH, true);
    }

    public static void setWarningVoiceSwitch(Context context, boolean value) {
        setParam(context, WARNING_VOICE_SWITCH, value);
    }

    public static boolean isDeviceDisconnectVoiceOpen(Context context) {
        return (boolean) getParam(context, DISCONNECT_VOICE_SWITCH, true);
    }

    public static void setDeviceDisconnecVoiceSwitch(Context context, boolean value) {
        setParam(context, DISCONNECT_VOICE_SWITCH, value);
    }

    public static boolean isVibrateOpen(Context context) {
        return (boolean) getParam(context, VIBRATE_SWITCH, true);
    }

    public static void setVibrateSwitch(Context context, boolean value) {
        setParam(context, VIBRATE_SWITCH, value);
    }

    public static String getWarningVoiceType(Context context) {
        // The default is read from a string resource on each call, so with nothing stored the
        // result follows the current app language, while a stored value stays in the language it
        // was saved in.
        return (String) getParam(context, WARNING_VOICE_TYPE, context.getString(R.string.mine_setting_default));
    }

    public static void setWarningVoiceType(Context context, String value) {
        setParam(context, WARNING_VOICE_TYPE, value);
    }

    public static int getPromptInterval(Context context) {
        // Returns 30 until setPromptVoiceInterval stores a value.
        return (int) getParam(context, PROMPT_VOICE_INTERVAL, 30);
    }

    public static void setPromptVoiceInterval(Context context, int value) {
        setParam(context, PROMPT_VOICE_INTERVAL, value);
    }

    public static boolean isWifiOnly(Context context) {
        // Both Wi-Fi switches count as on (true) until a value is stored.
        return (boolean) getParam(context, WIFI_ONLY_SWITCH, true);
    }

    public static void setWifiOnlySwitch(Context context, boolean value) {
        setParam(context, WIFI_ONLY_SWITCH, value);
    }

    public static boolean isWifiMonitor(Context context) {
        return (boolean) getParam(context, WIFI_ONLY_MONITOR, true);
    }

    public static void setWifiOnlyMonitor(Context context, boolean value) {
        setParam(context, WIFI_ONLY_MONITOR, value);
    }

    public static String getSelectUserinfo(Context context) {
        return (String) getParam(context, SELECT_USERINFO, "");
    }

    public static void setSelectUserinfo(Context context, String value) {
        setParam(context, SELECT_USERINFO, value);
    }


    public static String getTokenExpirationTime(Context context) {
        return (String) getParam(context, TOKEN_EXPIRATION_TIME, "");
    }

    public static void setTokenExpirationTime(Context context, String value) {
        setParam(context, TOKEN_EXPIRATION_TIME, value);
    }

    public static String getRefreshToken(Context context) {
        return (String) getParam(context, REFRESH_TOKEN, "");
    }

    public static void setRefreshToken(Context context, String value) {
        setParam(context, REFRESH_TOKEN, value);
    }

    public static String getDeviceInfoHistory(Context context) {
        return (String) getParam(context, DEVICE_INFO_HISTORY, "");
    }

    public static void setDeviceInfoHistory(Context context, String value) {
        setParam(context, DEVICE_INFO_HISTORY, value);
    }

    public static String getLoginEmail(Context context) {
        return (String) getParam(context, LOGIN_EMAIL, "");
    }

    public static void setLoginEmail(Context context, String value) {
        setParam(context, LOGIN_EMAIL, value);
    }

    public static String getLoginMobile(Context context) {
        return (String) getParam(context, LOGIN_MOBILE, "");
    }

    public static void setLoginMobile(Context context, String value) {
        setParam(context, LOGIN_MOBILE, value);
    }

    public static boolean getLoginType(Context context) {
        return (boolean) getParam(context, LOGIN_TYPE, false);
    }

    public static void setLoginType(Context context, boolean value) {
        setParam(context, LOGIN_TYPE, value);
    }

    public static String getWarningUserinfo(Context context) {
        return (String) getParam(context, WARNING_USERINFO, "");
    }

    public static void setWarningUserinfo(Context context, String value) {
        setParam(context, WARNING_USERINFO, value);
    }

    public static String getRecordUserinfo(Context context) {
        return (String) getParam(context, RECORD_USERINFO, "");
    }

    public static void setRecordUserinfo(Context context, String value) {
        setParam(context, RECORD_USERINFO, value);
    }

    public static String getDetectionUserinfo(Context context) {
        return (String) getParam(context, DETECTION_USERINFO, "");
    }

    public static void setDetectionUserinfo(Context context, String value) {
        setParam(context, DETECTION_USERINFO, value);
    }

    public static String getMainUserinfo(Context context) {
        return (String) getParam(context, MAIN_USERINFO, "");
    }

    public static void setMainUserinfo(Context context, String value) {
        setParam(context, MAIN_USERINFO, value);
    }

    public static String getCacheAccCalibration(Context context) {
        return (String) getParam(context, CACHE_ACC_CALIBRATION, "");
    }

    public static void setCacheAccCalibration(Context context, String value) {
        setParam(context, CACHE_ACC_CALIBRATION, value);
    }

    public static boolean getRemind(Context context) {
        return (boolean) getParam(context, REMIND, false);
    }

    public static void setRemind(Context context, boolean value) {
        setParam(context, REMIND, value);
    }

    public static boolean getWifiRemind(Context context) {
        return (boolean) getParam(context, MONITOR_REMIND, false);
    }

    public static void setWifiRemind(Context context, boolean value) {
        setParam(context, MONITOR_REMIND, value);
    }

    public static String getUserId(Context context) {
        return (String) getParam(context, USER_ID, "");
    }

    public static void setUserId(Context context, String value) {
        setParam(context, USER_ID, value);
    }

    public static String getFirmware(Context context) {
        return (String) getParam(context, FIRMWARE_INFO, "");
    }

    public static void setFirmware(Context context, String value) {
        setParam(context, FIRMWARE_INFO, value);
    }

    public static long getFirmwareIntervalTime(Context context) {
        // 0L boxes to Long and routes to getLong. A plain 0 would box to Integer and call getInt,
        // which throws ClassCastException on the long that setFirmwareIntervalTime stores.
        return (long) getParam(context, FIRMWARE_INTERVAL_TIME, 0L);
    }

    public static void setFirmwareIntervalTime(Context context, long value) {
        setParam(context, FIRMWARE_INTERVAL_TIME, value);
    }

    /**
     * 是否已经点击确认了隐私政策提示
     * @param context 上下文
     * @param value   是否已确认
     */
    public static void setPrivacyConfirmed(Context context, boolean value) {
        // The write is committed before this call returns.
        setParam(context, PRIVACY_CONFIRMED, value);
    }
    public static boolean isPrivacyConfirmed(Context context) {
        return (boolean) getParam(context, PRIVACY_CONFIRMED, false);
    }
    /**
     * 将数据存储进 SharedPreferences 文件中
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    private static void setParam(Context context, String key, Object value) {
        // A null value is dropped without touching the stored entry, so passing null to a String
        // setter leaves the old value in place; only clear removes a key. The key test does not
        // trip for this class's own key constants, since none of them is empty.
        if (value == null || TextUtils.isEmpty(key)) {
            return;
        }
        // The simple class name of the boxed value picks the put method; for example,
        // setEcgGain(ctx, 12f) boxes to Float and reaches putFloat. A value of any other type
        // matches no branch, so the commit below writes nothing.
        String type = value.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        // commit writes to disk synchronously on the calling thread and returns whether it
        // succeeded; that result is not checked here.
        editor.commit();
    }

    /**
     * 从相应的 SharedPreferences 文件中获取数据
     *
     * @param context 上下文
     * @param key     键
     * @param object  值
     * @return 这个键对应的值
     */
    private static Object getParam(Context context, String key, Object object) {
        // The default's boxed type, not the stored value, selects the getter. SharedPreferences
        // throws ClassCastException if the key holds a different type, so every key must keep one
        // type across its setter and getter. The default must be non-null, because getClass is
        // called on it.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) object);
        } else if ("Integer".equals(type)) {
            // Turns the boxed default into an int through its decimal string, which gives the same
            // number as unboxing it.
            return sharedPreferences.getInt(key, Integer.valueOf(String.valueOf(object)));
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) object);
        } else if ("Float".equals(type) || "Double".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) object);
        } else {
            // Any other default type returns null. Every public getter passes a String, Integer,
            // Boolean, Float or Long default, so their primitive casts never meet this null.
            return null;
        }
    }

    /**
     * 退出登录清除用户信息及token
     * @param context 上下文
     */
    public static void logoutClear(Context context) {
        // Removes the selected, warning, record, detection and main user info, plus the access
        // token, its expiry time and the refresh token. USER_ID, the login email, mobile and type,
        // and all device, warning and alarm settings stay stored. Each removal is its own edit and
        // commit, so the eight keys are written one after another.
        clear(context, SELECT_USERINFO);
        clear(context, WARNING_USERINFO);
        clear(context, RECORD_USERINFO);
        clear(context, DETECTION_USERINFO);
        clear(context, MAIN_USERINFO);
        clear(context, ACCESS_TOKEN);
        clear(context, TOKEN_EXPIRATION_TIME);
        clear(context, REFRESH_TOKEN);
    }

    private static void clear(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // After removal the matching getters return their defaults again; for example,
        // getAccessToken returns "" after logoutClear.
        editor.remove(key);
        editor.commit();
    }
}
