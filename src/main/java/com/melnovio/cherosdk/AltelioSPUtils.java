/*
 * Keeps the app's settings, session values and cached strings in a single private
 * SharedPreferences file, behind a public getter and setter for each key. Every getter and setter
 * passes through the private getParam or setParam, which pick the SharedPreferences method from
 * the runtime class of the default or the value being stored. So the literal default written in
 * each getter decides which type a key is read as, and its setter must write that same type. The
 * class holds no fields besides constants, and each call opens the file by name. logoutClear
 * removes the session keys one at a time through clear.
 */
package com.melnovio.cherosdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AltelioSPUtils {
    /**
     * Name of the shared preferences file
     */
    private static final String FILE_NAME = "share_date";

    /**
     * Each key constant names one entry in the shared file, and the string value is the real key.
     * Renaming a value does not move data already stored, so getters would return their defaults
     * until the key is written again.
     */
    private static final String HEART_NORMAL_RANGE = "heart_normal_range";

    /**
     * Read with the int default 2, so this key is stored and read as an int.
     */
    private static final String ECG_SHORT_DURATION = "ecg_short_duration";

    /**
     * Returned word for word by getHeartNormalRange when no range has been stored. Nothing in this
     * class parses the two numbers out of it.
     */
    private static final String HEART_DEFAUT_RANGE = "60~120";

    private static final String REMIND = "remind";

    private static final String ALARM_SWITCH = "ALARM_SWITCH";

    private static final String ALARM_TIME = "ALARM_TIME";

    private static final String TEMP_PREHEAT_DATA = "TEMP_PREHEAT_DATA";

    private static final String SKIN_APP_PATH = "SKIN_APP_PATH";

    private static final String WARNING_VOICE_TYPE = "WARNING_VOICE_TYPE";

    private static final String TEMP = "TEMP";

    private static final String WARNING_TYPE_LIST = "WARNING_TYPE_LIST";

    private static final String DEVICE_TYPE = "DEVICE_TYPE";

    private static final String ECG_GAIN = "ECG_GAIN";

    /** Set Body Temperature Alarm Switch */
    private static final String set_temp_warning = "set_temp_warning";

    /** Set Body Temperature Alarm Thresholds */
    private static final String WARNING_TEMP = "WARNING_TEMP";

    /** Record the highest temperature measured that day */
    private static final String TODAY_TEMP_DATE_LIST = "TODAY_TEMP_DATE_LIST";

    /** Current last measurement date */
    private static final String LAST_TEMP_DATE = "LAST_TEMP_DATE";

    /** Last connected device */
    private static final String LAST_CONNECT_DEVICE = "LAST_CONNECT_DEVICE";

    /** Set Ecg Alarm Switch */
    private static final String ECG_WARNING_SWITCH = "ECG_WARNING_SWITCH";

    /** Set Fall Alarm Switch */
    private static final String FALL_WARNING_SWITCH = "FALL_WARNING_SWITCH";

    /** WiFi-only switch */
    private static final String WIFI_ONLY_SWITCH = "WIFI_ONLY";

    /**
     * A separate key from WIFI_ONLY_SWITCH. Both are read as booleans that default to false.
     */
    private static final String WIFI_ONLY_MONITOR = "WIFI_ONLY_MONITOR";

    /** Set Alarm Sounding Switch */
    private static final String WARNING_VOICE_SWITCH = "WARNING_VOICE_SWITCH";

    /** Set Device Disconnect Prompt Switch */
    private static final String DISCONNECT_VOICE_SWITCH = "DISCONNECT_VOICE_SWITCH";

    /** Vibrate switch */
    private static final String VIBRATE_SWITCH = "VIBRATE_SWITCH";

    /** Selected user information */
    private static final String SELECT_USERINFO = "SELECT_USERINFO";

    /** Alert user information */
    private static final String WARNING_USERINFO = "WARNING_USERINFO";

    /** Cache the last collected user information */
    private static final String RECORD_USERINFO = "RECORD_USERINFO";

    /** Detection user information */
    private static final String DETECTION_USERINFO = "DETECTION_USERINFO";

    /** Login user information after successful login */
    private static final String MAIN_USERINFO = "MAINUSERINFO";

    /** Access token expiration time */
    private static final String TOKEN_EXPIRATION_TIME = "TOKEN_EXPIRATION_TIME";

    /**
     * One of the eight keys that logoutClear removes.
     */
    private static final String REFRESH_TOKEN = "REFRESH_TOKEN";

    private static final String DEVICE_INFO_HISTORY = "DEVICE_INFO_HISTORY";

    private static final String LOGIN_EMAIL = "LOGIN_EMAIL";

    private static final String LOGIN_MOBILE = "LOGIN_MOBILE";

    private static final String LOGIN_TYPE = "LOGIN_TYPE";

    /** Access token */
    private static final String ACCESS_TOKEN = "access_token";

    /**
     * Stored as a plain string, with an empty default.
     */
    private static final String FIRMWARE_INFO = "FIRMWARE_INFO";

    /**
     * Stored as a long because its getter passes the Long default 0l.
     */
    private static final String FIRMWARE_INTERVAL_TIME = "FIRMWARE_INTERVAL_TIME";

    /** Cache acceleration calibration id*/
    private static final String CACHE_ACC_CALIBRATION = "CACHE_ACC_CALIBRATION";

    /** WiFi monitoring reminder*/
    private static final String MONITOR_REMIND = "MONITOR_REMIND";

    /** Prompt voice interval*/
    private static final String PROMPT_VOICE_INTERVAL = "PROMPT_VOICE_INTERVAL";

    /**
     * Not among the keys logoutClear removes, so the stored id outlives a logout.
     */
    private static final String USER_ID = "userid";

    /**
     * Kept across logoutClear, so a confirmation persists after the user logs out.
     */
    private static final String PRIVACY_CONFIRMED = "PRIVACY_CONFIRMED";

    /**
     * Holds every added account in one concatenated string, built up by addDeletedAccount.
     */
    private static final String DELETED_ACCOUNTS = "DELETED_ACCOUNTS";


    public static int getTEMP(Context context) {
        // The literal 0 autoboxes to Integer, so getParam uses getInt. The (int) cast then unboxes
        // the returned Integer.
        return (int) AltelioSPUtils.getParam(context,TEMP,0);
    }

    public static void setTEMP(Context context,int temp) {
        // The int argument autoboxes to Integer, which makes setParam use putInt. That matches the
        // read in getTEMP.
        AltelioSPUtils.setParam(context,TEMP,temp);
    }

    public static String getSkinPath(Context context) {
        // Returns an empty string when no path has been stored.
        return (String) AltelioSPUtils.getParam(context,SKIN_APP_PATH,"");
    }

    public static void setSkinPath(Context context,String path) {
        AltelioSPUtils.setParam(context,SKIN_APP_PATH,path);
    }

    public static String getAccessToken(Context context) {
        // Returns an empty string when no token is stored, including after logoutClear has removed
        // it.
        return (String) AltelioSPUtils.getParam(context,ACCESS_TOKEN,"");
    }

    public static void setAccessToken(Context context,String accessToken) {
        AltelioSPUtils.setParam(context,ACCESS_TOKEN,accessToken);
    }

    public static int getCurrentDeviceType(Context context) {
        // Returns 1 when no device type has been stored yet.
        return (int) AltelioSPUtils.getParam(context,DEVICE_TYPE,1);
    }

    public static void setCurrentDeviceType(Context context,int deviceType) {
        AltelioSPUtils.setParam(context,DEVICE_TYPE,deviceType);
    }
    /**
     * Alarm switch
     */
    public static boolean getAlarmSwitch(Context context){
        // A boolean default of false means the alarm reads as off until it is explicitly saved.
        return (boolean)AltelioSPUtils.getParam(context,ALARM_SWITCH,false);
    }

    public static void setAlarmSwitch(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,ALARM_SWITCH,isOpen);
    }

    public static String getAlarmTime(Context context){
        // Returns "08:00" until a time is saved. The value stays a string and is not validated
        // here.
        return (String) AltelioSPUtils.getParam(context,ALARM_TIME,"08:00");
    }

    public static void setAlarmTime(Context context,String time){
        AltelioSPUtils.setParam(context,ALARM_TIME,time);
    }

    /**
     * Body Temperature Warning
     */
    public static boolean getTempWarningOpen(Context context){
        // Uses the lower-case constant set_temp_warning, whose key string is "set_temp_warning".
        return (boolean)AltelioSPUtils.getParam(context,set_temp_warning,false);
    }

    public static void setTempWarningOpen(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,set_temp_warning,isOpen);
    }

    /**
     * Obtain the normal heart rate interval
     * @return default range is 60~120
     */
    public static String getHeartNormalRange(Context context){
        // Returns HEART_DEFAUT_RANGE, "60~120", when nothing is stored. A caller that saves a
        // different format gets that format back unchanged.
        return (String) AltelioSPUtils.getParam(context,HEART_NORMAL_RANGE,HEART_DEFAUT_RANGE);
    }

    public static void setHeartNormalRange(Context context,String value){
        AltelioSPUtils.setParam(context,HEART_NORMAL_RANGE,value);
    }

    public static int getEcgShortCollectDuration(Context context) {
        // The default 2 is returned until setEcgShortCollectDuration stores another int.
        return (int)AltelioSPUtils.getParam(context,ECG_SHORT_DURATION,2);
    }

    public static void setEcgShortCollectDuration(Context context, int duration) {
        AltelioSPUtils.setParam(context,ECG_SHORT_DURATION,duration);
    }

    public static float getWarnThermometer(Context context){
        // The 38.5f default is a Float, so getParam reads through getFloat. setWarnThermometer
        // writes a float, which keeps the stored type the same.
        return (float) AltelioSPUtils.getParam(context,WARNING_TEMP,38.5f);
    }

    public static void setWarnThermometer(Context context,float warnTemp){
        AltelioSPUtils.setParam(context,WARNING_TEMP,warnTemp);
    }

    /**
     * Cache the highest body temperature of the day.
     */
    public static String getTodayHighestTemp(Context context){
        // Stored under TODAY_TEMP_DATE_LIST. The string is returned as saved, with an empty
        // default.
        return (String) AltelioSPUtils.getParam(context,TODAY_TEMP_DATE_LIST,"");
    }

    public static void setTodayHighestTemp(Context context,String todayTemp){
        AltelioSPUtils.setParam(context,TODAY_TEMP_DATE_LIST,todayTemp);
    }

    public static String getLastTempDate(Context context){
        // Returns an empty string when no date has been recorded.
        return (String) AltelioSPUtils.getParam(context,LAST_TEMP_DATE,"");
    }

    public static void setLastTempDate(Context context,String lastDate){
        AltelioSPUtils.setParam(context,LAST_TEMP_DATE,lastDate);
    }

    public static String getLastConnectDevice(Context context){
        // Returns an empty string when no device has been saved. Callers get back exactly the
        // string passed to setLastConnectDevice.
        return (String) AltelioSPUtils.getParam(context,LAST_CONNECT_DEVICE,"");
    }

    public static void setLastConnectDevice(Context context,String deviceJsonStr){
        AltelioSPUtils.setParam(context,LAST_CONNECT_DEVICE,deviceJsonStr);
    }

    public static float getEcgGain(Context context){
        // The 10.0f default makes this a float key, read through getFloat.
        return (float)AltelioSPUtils.getParam(context,ECG_GAIN,10.0f);
    }

    public static void setEcgGain(Context context,float gain){
        AltelioSPUtils.setParam(context,ECG_GAIN,gain);
    }

    /**
     * Gets whether the fall alarm switch is turned on
     * @return true is open,false is close
     */
    public static boolean isFallDownWarnOpen(Context context){
        // Defaults to true, so fall warnings read as on before any choice is saved. The ECG
        // warning switch below defaults to false.
        return (boolean)AltelioSPUtils.getParam(context,FALL_WARNING_SWITCH,true);
    }

    public static void setFallDownWarnSwitch(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,FALL_WARNING_SWITCH,isOpen);
    }

    public static String getWarningTypeList(Context context){
        // The list is kept as one string and returned as saved, with an empty default.
        return (String) AltelioSPUtils.getParam(context,WARNING_TYPE_LIST,"");
    }

    public static void setWarningTypeList(Context context,String value){
        AltelioSPUtils.setParam(context,WARNING_TYPE_LIST,value);
    }

    /**
     * Get whether the ecg alarm switch is turned on
     * @return true is open,false is close
     */
    public static boolean isEcgWarningOpen(Context context){
        // Defaults to false, unlike the fall, voice, disconnect and vibrate switches.
        return (boolean)AltelioSPUtils.getParam(context,ECG_WARNING_SWITCH,false);
    }

    public static void setEcgWarningSwitch(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,ECG_WARNING_SWITCH,isOpen);
    }

    /**
     * Whether the alarm voice switch is turned on
     * @return true is open,false is close
     */
    public static boolean isWarningVoiceOpen(Context context){
        // Defaults to true until the user turns the voice off.
        return (boolean)AltelioSPUtils.getParam(context,WARNING_VOICE_SWITCH,true);
    }

    public static void setWarningVoiceSwitch(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,WARNING_VOICE_SWITCH,isOpen);
    }

    /**
     * Whether the device disconnect prompt voice switch is turned on.
     */
    public static boolean isDeviceDisconnectVoiceOpen(Context context){
        // Defaults to true, like the alarm voice switch.
        return (boolean)AltelioSPUtils.getParam(context,DISCONNECT_VOICE_SWITCH,true);
    }
    /**
     * Writes the same DISCONNECT_VOICE_SWITCH key that isDeviceDisconnectVoiceOpen reads.
     */
    public static void setDeviceDisconnecVoiceSwitch(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,DISCONNECT_VOICE_SWITCH,isOpen);
    }

    /**
     * Whether the vibrate function is turned on
     * @return true is open,false is close
     */
    public static boolean isVibrateOpen(Context context){
        // Defaults to true when no value is stored.
        return (boolean)AltelioSPUtils.getParam(context,VIBRATE_SWITCH,true);
    }

    public static void setVibrateSwitch(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,VIBRATE_SWITCH,isOpen);
    }

    public static int getPromptInterval(Context context) {
        // Returns 30 until setPromptVoiceInterval stores another int under PROMPT_VOICE_INTERVAL.
        return (int)AltelioSPUtils.getParam(context,PROMPT_VOICE_INTERVAL,30);
    }

    public static void setPromptVoiceInterval(Context context, int promptVoiceInterval) {
        AltelioSPUtils.setParam(context,PROMPT_VOICE_INTERVAL,promptVoiceInterval);
    }

    /**
     * Whether the switch is turned on only under WiFi conditions
     * @return true is open,false is close
     */
    public static boolean isWifiOnly(Context context){
        // Reads WIFI_ONLY_SWITCH, whose key string is "WIFI_ONLY". The default is false.
        return (boolean)AltelioSPUtils.getParam(context,WIFI_ONLY_SWITCH,false);
    }

    public static void setWifiOnlySwitch(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,WIFI_ONLY_SWITCH,isOpen);
    }

    public static boolean isWifiMonitor(Context context){
        // Reads WIFI_ONLY_MONITOR, separate from the WiFi-only switch.
        return (boolean)AltelioSPUtils.getParam(context,WIFI_ONLY_MONITOR,false);
    }

    public static void setWifiOnlyMonitor(Context context,boolean isOpen){
        AltelioSPUtils.setParam(context,WIFI_ONLY_MONITOR,isOpen);
    }

    public static String getSelectUserinfo(Context context){
        // This key and the warning, record, detection and main user info keys are all removed by
        // logoutClear, after which each getter returns an empty string.
        return (String) AltelioSPUtils.getParam(context,SELECT_USERINFO,"");
    }

    public static void setSelectUserinfo(Context context,String value){
        AltelioSPUtils.setParam(context,SELECT_USERINFO,value);
    }

    public static String getTokenExpirationTime(Context context){
        // Kept as a string. Nothing in this class compares it with the current time.
        return (String) AltelioSPUtils.getParam(context,TOKEN_EXPIRATION_TIME,"");
    }

    public static void setTokenExpirationTime(Context context,String value){
        AltelioSPUtils.setParam(context,TOKEN_EXPIRATION_TIME,value);
    }

    public static String getRefreshToken(Context context){
        // Returns an empty string when absent. logoutClear removes it together with the access
        // token and the expiration time.
        return (String) AltelioSPUtils.getParam(context,REFRESH_TOKEN,"");
    }

    public static void setRefreshToken(Context context,String value){
        AltelioSPUtils.setParam(context,REFRESH_TOKEN,value);
    }

    /**
     * Device info history
     */
    public static String getDeviceInfoHistory(Context context){
        // Kept as one string with an empty default, and not cleared on logout.
        return (String) AltelioSPUtils.getParam(context,DEVICE_INFO_HISTORY,"");
    }

    public static void setDeviceInfoHistory(Context context,String value){
        AltelioSPUtils.setParam(context,DEVICE_INFO_HISTORY,value);
    }

    public static String getLoginEmail(Context context){
        // Not removed by logoutClear, so the last email stays available after a logout.
        return (String) AltelioSPUtils.getParam(context,LOGIN_EMAIL,"");
    }

    public static void setLoginEmail(Context context,String value){
        AltelioSPUtils.setParam(context,LOGIN_EMAIL,value);
    }

    public static String getLoginMobile(Context context){
        // Like the login email, this outlives logoutClear.
        return (String) AltelioSPUtils.getParam(context,LOGIN_MOBILE,"");
    }

    public static void setLoginMobile(Context context,String value){
        AltelioSPUtils.setParam(context,LOGIN_MOBILE,value);
    }

    public static boolean getLoginType(Context context){
        // A boolean key defaulting to false, and kept across logout.
        return (boolean) AltelioSPUtils.getParam(context,LOGIN_TYPE,false);
    }

    public static void setLoginType(Context context,boolean value){
        AltelioSPUtils.setParam(context,LOGIN_TYPE,value);
    }

    public static String getWarningUserinfo(Context context){
        return (String) AltelioSPUtils.getParam(context,WARNING_USERINFO,"");
    }

    public static void setWarningUserinfo(Context context,String value){
        AltelioSPUtils.setParam(context,WARNING_USERINFO,value);
    }

    public static String getRecordUserinfo(Context context){
        return (String) AltelioSPUtils.getParam(context,RECORD_USERINFO,"");
    }

    public static void setRecordUserinfo(Context context,String value){
        AltelioSPUtils.setParam(context,RECORD_USERINFO,value);
    }

    public static String getDetectionUserinfo(Context context){
        return (String) AltelioSPUtils.getParam(context,DETECTION_USERINFO,"");
    }

    public static void setDetectionUserinfo(Context context,String value){
        AltelioSPUtils.setParam(context,DETECTION_USERINFO,value);
    }

    public static String getMainUserinfo(Context context){
        // The main user info is stored by setMainUserinfo and removed by logoutClear.
        return (String) AltelioSPUtils.getParam(context,MAIN_USERINFO,"");
    }

    public static void setMainUserinfo(Context context,String value){
        AltelioSPUtils.setParam(context,MAIN_USERINFO,value);
    }

    /**
     * Cached acceleration calibration id.
     */
    public static String getCacheAccCalibration(Context context){
        // Returns an empty string when no calibration id has been cached.
        return (String) AltelioSPUtils.getParam(context,CACHE_ACC_CALIBRATION,"");
    }

    public static void setCacheAccCalibration(Context context,String value){
        AltelioSPUtils.setParam(context,CACHE_ACC_CALIBRATION,value);
    }

    public static boolean getRemind(Context context){
        // Defaults to false. It is stored under REMIND, separate from MONITOR_REMIND.
        return (boolean) AltelioSPUtils.getParam(context,REMIND,false);
    }

    public static void setRemind(Context context,boolean remind){
        AltelioSPUtils.setParam(context,REMIND,remind);
    }

    public static boolean getWifiRemind(Context context){
        // Reads MONITOR_REMIND and defaults to false.
        return (boolean) AltelioSPUtils.getParam(context,MONITOR_REMIND,false);
    }

    public static void setWifiRemind(Context context,boolean remind){
        AltelioSPUtils.setParam(context,MONITOR_REMIND,remind);
    }

    public static String getUserId(Context context){
        // Returns an empty string until setUserId stores an id.
        return (String) AltelioSPUtils.getParam(context,USER_ID,"");
    }

    public static void setUserId(Context context,String userId){
        AltelioSPUtils.setParam(context,USER_ID,userId);
    }

    public static String getFirmware(Context context){
        return (String) AltelioSPUtils.getParam(context,FIRMWARE_INFO,"");
    }

    public static void setFirmware(Context context,String firmware){
        AltelioSPUtils.setParam(context,FIRMWARE_INFO,firmware);
    }

    public static long getFirmwareIntervalTime(Context context){
        // The 0l default is a Long, so getParam uses getLong. Reading this key with an int default
        // would make SharedPreferences throw ClassCastException, because the stored value is a
        // long.
        return (long) AltelioSPUtils.getParam(context,FIRMWARE_INTERVAL_TIME,0l);
    }

    public static void setFirmwareIntervalTime(Context context,long intervalTime){
        // The long argument autoboxes to Long, so setParam writes with putLong.
        AltelioSPUtils.setParam(context,FIRMWARE_INTERVAL_TIME,intervalTime);
    }

    /**
     * Whether the user has agreed to the privacy terms.
     */
    public static void setPrivacyConfirmed(Context context,boolean isConfirmed) {
        // Kept across logoutClear, so the confirmation outlives a logout.
        AltelioSPUtils.setParam(context,PRIVACY_CONFIRMED,isConfirmed);
    }

    public static boolean isPrivacyConfirmed(Context context) {
        return (boolean) AltelioSPUtils.getParam(context,PRIVACY_CONFIRMED,false);
    }

    /**
     * Appends the account to the stored deleted accounts unless it is already contained.
     */
    public static void addDeletedAccount(Context context,String account) {
        // Reads the whole accumulated string, which is empty when no account has been added yet.
        String deletedAccounts = (String) AltelioSPUtils.getParam(context,DELETED_ACCOUNTS,"");
        // contains is a substring test on the joined string, not a lookup of separate entries.
        if (deletedAccounts.contains(account)) return;
        else {
            // Appends with no separator. For example, stored "a1" plus account "b2" is saved as
            // "a1b2".
            AltelioSPUtils.setParam(context,DELETED_ACCOUNTS,deletedAccounts + account);
        }
    }

    public static String getDeletedAccounts(Context context) {
        // Returns the raw concatenated string that addDeletedAccount builds.
        return (String) AltelioSPUtils.getParam(context,DELETED_ACCOUNTS,"");
    }


    /**
     * Save data
     */
    private static void setParam(Context context,String key, Object object) {
        // Returns without touching the file when the value is null or the key is null or empty.
        // TextUtils.isEmpty covers both key cases.
        if (object == null || TextUtils.isEmpty(key)) return;
        // Primitive arguments arrive autoboxed, so an int gives "Integer" and a float gives
        // "Float". The simple name then picks the put method below.
        String type = object.getClass().getSimpleName();
        // All keys live in the one file named by FILE_NAME. MODE_PRIVATE keeps the file to this
        // app.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only String, Integer, Boolean, Float and Long have a branch. A value of any other class
        // puts nothing before the commit.
        if ("String".equals(type)) {
            editor.putString(key, (String)object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // commit writes synchronously on the calling thread. Its boolean result is not checked
        // here.
        editor.commit();
    }

    /**
     * Get saved data
     */
    private static Object getParam(Context context,String key, Object defaultObject) {
        // defaultObject must be non-null, because its class alone chooses the reader. The chosen
        // reader must match the type the key was written with, or SharedPreferences throws
        // ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sp.getString(key, (String)defaultObject);
        } else if ("Integer".equals(type)) {
            // The string round trip gives the same int back. For example, 2 becomes "2" and then 2
            // again.
            return sp.getInt(key, Integer.valueOf(String.valueOf(defaultObject)));
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean)defaultObject);
        } else if ("Float".equals(type) || "Double".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            // Long defaults such as 0l in getFirmwareIntervalTime take this branch.
            return sp.getLong(key, (Long)defaultObject);
        }
        // Reached only when the default's class matches none of the branches above.
        return null;
    }

    /**
     * Clear user and token fields after logging out.
     */
    public static void logoutClear(Context context){
        // Removes eight keys, each with its own commit. Device settings, USER_ID, the login email,
        // mobile and type, the privacy flag and deleted accounts are left in place.
        clear(context,AltelioSPUtils.SELECT_USERINFO);
        clear(context,AltelioSPUtils.WARNING_USERINFO);
        clear(context,AltelioSPUtils.RECORD_USERINFO);
        clear(context,AltelioSPUtils.DETECTION_USERINFO);
        clear(context,AltelioSPUtils.MAIN_USERINFO);
        clear(context,AltelioSPUtils.ACCESS_TOKEN);
        clear(context,AltelioSPUtils.TOKEN_EXPIRATION_TIME);
        clear(context,AltelioSPUtils.REFRESH_TOKEN);
    }

    /**
     * Opens the shared file, removes one key and commits synchronously. Removing a key that is
     * absent leaves the file unchanged, and the key's getter then returns its default.
     */
    private static void clear(Context context,String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

}
