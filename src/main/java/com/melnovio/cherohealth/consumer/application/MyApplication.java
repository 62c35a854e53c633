/*
 * Builds the process-wide state the app runs on. In onCreate it sets up the database, crash and
 * statistics reporting, push delivery, display sizes and storage folders, WeChat registration and
 * a network-change receiver, in that order. It keeps a static list of open activities, oldest
 * first and current last, which screens fill through addCurrentActivity and removeCurrentActivity
 * and which logout and exit use to finish them. Five user roles are cached in fields and backed by
 * JSON kept through SPUtils, reloaded lazily whenever a cached copy has no user id. Logout and
 * finish tear down the measurement controller and services before returning to login or ending the
 * process.
 */
package com.melnovio.cherohealth.consumer.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.app.Application;
import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.melnovio.cherohealth.consumer.receiver.NetBroadcastReceiver;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.CrashCollectHandler;
import com.melnovio.cherohealth.consumer.activity.LoadingActivity;
import com.melnovio.cherohealth.consumer.activity.LoginActivity;
import com.melnovio.cherohealth.consumer.bean.GTMessageBean;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.event.StopTestingEvent;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.PlayMusicService;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.service.CrDeviceMonitorService;
import com.melnovio.cherohealth.consumer.service.PushIntentService;
import com.melnovio.cherohealth.consumer.sharedprefer.CrSpHelp;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.consumer.utils.SoundPoolHelper;
import com.melnovio.cherosdk.ChSdkManager;
import com.valrovio.commonlib.event.DoctorMonitorEvent;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyApplication extends Application {

    /**
     * Text of the network-error alert, read from a string resource in initConstant; it stays null
     * until onCreate has run.
     */
    public static String NET_ERROR_MSG;

    /**
     * Assigned as the first step of onCreate. The static helpers and the role getters use it as
     * their Context, so they rely on onCreate having run.
     */
    public static MyApplication mApplication;

    /**
     * Activities in the order they were added, so the last entry is the current screen. It is
     * created in onCreate, and the add and remove methods do nothing while it is still null.
     */
    public static List<Activity> mActivityList;

    /**
     * Default coordinates; nothing in this class changes them.
     */
    public static double latitude = 30.340786;

    public static double longitude = 120.117275;

    /**
     * City id and name held in memory. saveCity overwrites both, and getCity falls back to
     * location_address when no city has been saved.
     */
    public static String location_cityid = "-1";

    public static String location_address = "杭州";

    /**
     * Version name filled in by initData; getVersion returns null before that.
     */
    private static String version;

    private IWXAPI api;

    /**
     * Cached roles. Each getter reloads its role from storage when the cache is null or has no
     * user id, so these empty beans force a reload on first use.
     */
    private MainRoleBean selectRole = new MainRoleBean();

    private MainRoleBean mainRole = new MainRoleBean();

    private MainRoleBean detectionRole = new MainRoleBean();

    private MainRoleBean recordRole = new MainRoleBean();

    private MainRoleBean warningRole = new MainRoleBean();

    /**
     * Plain in-memory holder with no persistence, unlike the roles above.
     */
    private DoctorMonitorEvent doctorMonitor = new DoctorMonitorEvent();

    public static boolean isNetConnect;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: the crash handler, statistics and role getters below pass mApplication
        // as their context.
        mApplication = this;

        // init active android
        Configuration.Builder builder = new Configuration.Builder(this);
        // Only these two model classes are registered with ActiveAndroid in this configuration.
        builder.addModelClasses(ProtoFile.class, ReportParam.class);
        ActiveAndroid.initialize(builder.create());

        // collect crash info
        CrashCollectHandler.getInstance().init(mApplication);

        //初始化百度统计
        StatService.setAuthorizedState(mApplication, false);
        StatService.start(mApplication);

        //异常采集初始化bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        //个推推送: messages reach PushIntentService
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);

        // init constant
        initConstant();

        // Created here, before any activity starts, so addCurrentActivity and the finish helpers
        // find a list to work on.
        mActivityList = new ArrayList<>();

        // create folders
        initData();

        // Stores the WeChat API object in api for getApi; calling regToWx again replaces it.
        regToWx(this);

        // Called only to create the shared sound pool helper at startup; the returned instance is
        // not kept.
        SoundPoolHelper.getInstance();

        // network changes reach the current screen (BaseActivity.onNetChange)
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        CrLog.i("onTrimMemory:" + level);
        // All monitor files are saved only at the MODERATE and COMPLETE trim levels; other levels,
        // such as UI_HIDDEN or RUNNING_LOW, are just logged.
        if (level == TRIM_MEMORY_COMPLETE || level == TRIM_MEMORY_MODERATE) {
            ChMeasureController.getInstance().getMonitorViewController().saveAllFile();
        }
    }

    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    public void regToWx(Context context) {
        // The same app id is used to create the API object and to register it.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    public static synchronized MyApplication getInstance() {
        if (mApplication == null) {
            return new MyApplication();
        } else {
            return mApplication;
        }
    }

    /**
     * 初始化常量
     */
    private void initConstant() {
        // Reading a string resource needs a Context, so this runs inside onCreate rather than as a
        // static initializer.
        NET_ERROR_MSG = getString(R.string.alert_net_error);
    }

    /**
     * 初始化dirctory
     */
    private void initData() {

        // get display size
        Settings.DISPLAY_HEIGHT = MyApplication.this.getResources().getDisplayMetrics().heightPixels;
        Settings.DISPLAY_WIDTH = MyApplication.this.getResources().getDisplayMetrics().widthPixels;
        Settings.STATUS_BAR_HEIGHT = DensityUtils.getStatusBarHeight(mApplication);

        String savePath;
        // Uses the app's external files directory when external storage is mounted, otherwise the
        // internal path. For example, with package p and no storage mounted, HRV_PATH becomes
        // /data/data/p/proto/hrv.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            savePath = this.getExternalFilesDir("").getPath();
        } else {
            savePath = Environment.getDataDirectory().getPath() + "/data/" + this.getPackageName();
        }

        Settings.DATA_FILE_PATH = savePath + "/proto";
        Settings.HIGHESTHR_PATH = savePath + "/proto/highesthr";
        Settings.LOWESTHR_PATH = savePath + "/proto/lowesthr";
        Settings.RRHR_PATH = savePath + "/proto/rr";
        Settings.QRS_PATH = savePath + "/proto/qrs";
        Settings.REPORT_HEARRATE = savePath + "/proto/report_hearrate";
        Settings.HRV_PATH = savePath + "/proto/hrv";
        Settings.REPORT_LOG = savePath + "/proto/log";
        Settings.COMMON_LOG = savePath + "/Logs";
        Settings.REPORT_IMG_PATH = savePath + "/IMGS";
        Settings.APK_PATH = savePath + "/APK";

        // mkdirs also creates missing parents. Its result is ignored, so an existing folder or a
        // failed creation passes silently.
        File fileData = new File(Settings.DATA_FILE_PATH);
        fileData.mkdirs();

        File fileHigh = new File(Settings.HIGHESTHR_PATH);
        fileHigh.mkdirs();

        File fileLow = new File(Settings.LOWESTHR_PATH);
        fileLow.mkdirs();

        File fileRrhr = new File(Settings.RRHR_PATH);
        fileRrhr.mkdirs();

        File fileQrs = new File(Settings.QRS_PATH);
        fileQrs.mkdirs();

        File fileHrv = new File(Settings.HRV_PATH);
        fileHrv.mkdirs();

        File fileReportHr = new File(Settings.REPORT_HEARRATE);
        fileReportHr.mkdirs();

        File fileReport = new File(Settings.REPORT_LOG);
        fileReport.mkdirs();

        File apkcache = new File(Settings.APK_PATH);
        apkcache.mkdirs();

        version = CommonUtils.getVersionName(this);

        // Runs last in initData, after the display sizes, paths and folders have been set.
        ChMeasureController.getInstance().init(this);
    }

    /*
     * 关闭所有的Activity
     */
    public static void clearActivityList() {
        // Finishes every listed activity and then empties the list, so getCurrentActivity returns
        // null afterwards.
        for (int i = 0; i < mActivityList.size(); i++) {
            mActivityList.get(i).finish();
        }
        mActivityList.clear();
    }

    /*
     * 关闭所有的Activity 除最上层页面外
     */
    public static void clearActivityListOnlyOne() {
        // The loop stops one short of the end, so the last added activity, the current screen,
        // stays open.
        for (int i = 0; i < mActivityList.size() - 1; i++) {
            mActivityList.get(i).finish();
        }
    }

    /*
     * 获得当前Activity
     */
    public Activity getCurrentActivity() {
        // Returns null when the list is missing or empty; otherwise it returns the most recently
        // added activity.
        if (mActivityList == null || mActivityList.size() < 1)
            return null;
        return mActivityList.get(mActivityList.size() - 1);
    }

    /*
     * 获得当前Activity的父Activity
     */
    public Activity getBelowCurrentActivity() {
        // Returns the entry just below the current screen, or null when fewer than two are listed.
        if (mActivityList.size() > 1)
            return mActivityList.get(mActivityList.size() - 2);
        return null;
    }

    /*
     * 添加一个Activity到列表中
     */
    public void addCurrentActivity(Activity activity) {
        if (activity == null || mActivityList == null)
            return;
        mActivityList.add(activity);
    }

    /**
     * 移除一个Activity
     *
     */
    public void removeCurrentActivity(Activity activity) {
        if (activity == null || mActivityList == null)
            return;
        // List.remove(Object) drops only the first matching entry if an activity was added twice.
        mActivityList.remove(activity);
    }

    /**
     * 关闭所有Activity
     */
    public void removeAllActivity() {
        // Same as clearActivityList, but skips null entries instead of calling finish on them.
        for (int i = 0; i < mActivityList.size(); i++) {
            Activity activity = mActivityList.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        mActivityList.clear();
    }

    /**
     * 关闭除登录页外的所有Activity
     */
    public void removeAllActivityWithOutLogin() {
        // Screens are matched by simple class name, so any class named LoginActivity is kept.
        // Trace for [Main, Login, Detail]: at i=0 Main is finished and removed and i drops back to
        // 0; Login is kept at i=0; at i=1 Detail is removed, leaving [Login].
        for (int i = 0; i < mActivityList.size(); i++) {
            Activity activity = mActivityList.get(i);
            if (activity != null) {
                if (!activity.getClass().getSimpleName().equals("LoginActivity")) {
                    activity.finish();
                    mActivityList.remove(activity);
                    // the next element has moved into position i
                    i--;
                }
            }
        }
    }

    public void appLogout(){
        // Logout order: notify subscribers, stop measuring and drop the device, blank the selected
        // user, open login, wipe stored data, finish the other screens, then stop the monitor and
        // music services.
        UserEvent userEvent = new UserEvent();
        EventBus.getDefault().post(userEvent);

        StopTestingEvent event = new StopTestingEvent();
        EventBus.getDefault().post(event);
        ChMeasureController.getInstance().getMonitorViewController().resetTempStatus();
        ChMeasureController.getInstance().disConnectDevice();
        ChMeasureController.getInstance().removeCurrentDevice();
        ChMeasureController.getInstance().release();
        // The selected user is blanked here; clearSPMemery below then wipes the remaining stores.
        SPUtils.setSelectUserinfo(MyApplication.this, "");

        Intent intent = new Intent(MyApplication.this, LoginActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);         //FLAG_ACTIVITY_CLEAR_TOP 清空当前Activity之上的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // FLAG_ACTIVITY_NEW_TASK 设置起始的启动模式
        startActivity(intent);
        clearSPMemery();
        // Finishes every listed screen except LoginActivity instances.
        MyApplication.getInstance().removeAllActivityWithOutLogin();

        Intent startIntent = new Intent(MyApplication.this, CrDeviceMonitorService.class);
        // stopService matches on the component, so the "from" extra does not change which service
        // is stopped.
        startIntent.putExtra("from", 1);
        stopService(startIntent);

        AudioPlayer.getInstance().stopPlayer();
        stopService(new Intent(this, PlayMusicService.class));
    }

    private void clearSPMemery() {
        // Clears the two helper stores and SPUtils' logout data, then the preference files wiped
        // by clear().
        CrSpHelp.getInstance().clear(getInstance());
        ListDataSave.getInstance().clear(getInstance());
        SPUtils.logoutClear(getInstance());
        getInstance().clear();
    }

    public void finish() {
        // Screens are finished first, then the controller and SDK are released and both services
        // are stopped.
        removeAllActivity();
        ChMeasureController.getInstance().release();
        ChSdkManager.getInstance().release();

        final Intent startIntent = new Intent(MyApplication.this, CrDeviceMonitorService.class);
        startIntent.putExtra("from", 1);
        stopService(startIntent);
        stopService(new Intent(this, PlayMusicService.class));

        // new Handler() binds to the calling thread's Looper, so finish must run on a thread that
        // has one, normally the main thread. The 300 ms delay lets queued work run before
        // System.exit ends the process.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                System.exit(0);
            }
        }, 300);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes in secondary dex files can load on platforms
        // without native multidex support.
        MultiDex.install(this);
    }

    public String getVersion() {
        return version;
    }

    /**
     * Updates the static fields and persists both values with commit, which writes synchronously
     * and blocks the caller until the write is done.
     */
    public void saveCity(String city, String cityId) {

        location_address = city;
        location_cityid = cityId;

        SharedPreferences preferences = getSharedPreferences("PREF_SHPR_HISTORY_CITY",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("city", city);
        editor.putString("cityId", cityId);
        editor.commit();
    }

    public String getCity() {
        SharedPreferences prefs = getSharedPreferences("PREF_SHPR_HISTORY_CITY",
                Activity.MODE_PRIVATE);
        // Falls back to location_address, which is the last city saved in this process or the
        // default. getCityId instead falls back to "0".
        return prefs.getString("city", location_address);

    }

    public String getCityId() {
        SharedPreferences prefs = getSharedPreferences("PREF_SHPR_HISTORY_CITY",
                Activity.MODE_PRIVATE);
        return prefs.getString("cityId", "0");
    }

    /**
     * The value is stored under the key sleepReportCode; getSleepReportCode returns "0" when
     * nothing is stored.
     */
    public void setSleepReportCode(String cityCode) {

        SharedPreferences preferences = getSharedPreferences("SLEEP_REPORT_CODE",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("sleepReportCode", cityCode);
        editor.commit();
    }

    public String getSleepReportCode() {
        SharedPreferences prefs = getSharedPreferences("SLEEP_REPORT_CODE",
                Activity.MODE_PRIVATE);
        return prefs.getString("sleepReportCode", "0");
    }

    /**
     * The head url and the main name share the MAIN_USERS_PERSON_INFORMATION file, which clear()
     * wipes.
     */
    public void setHeadUrl(String city) {

        SharedPreferences preferences = getSharedPreferences("MAIN_USERS_PERSON_INFORMATION",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("headUrl", city);
        editor.commit();
    }

    public String getHeadUrl() {
        SharedPreferences prefs = getSharedPreferences("MAIN_USERS_PERSON_INFORMATION",
                Activity.MODE_PRIVATE);
        return prefs.getString("headUrl", "0");
    }


    public void setMainName(String city) {

        SharedPreferences preferences = getSharedPreferences("MAIN_USERS_PERSON_INFORMATION",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mainName", city);
        editor.commit();
    }

    public String getMainName() {
        SharedPreferences prefs = getSharedPreferences("MAIN_USERS_PERSON_INFORMATION",
                Activity.MODE_PRIVATE);
        return prefs.getString("mainName", "0");
    }

    /**
     * Wipes three whole preference files. The third is not written by any other method in this
     * class.
     */
    public void clear() {
        SharedPreferences sharedPreferences = getSharedPreferences("MAIN_USERS_PERSON_INFORMATION",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();


        SharedPreferences preferences = getSharedPreferences("PREF_SHPR_HISTORY_CITY",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = preferences.edit();
        editor1.clear();
        editor1.commit();


        SharedPreferences companyPreferences = getSharedPreferences("BAOANCOMPANY_FILE",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor companyEditor = companyPreferences.edit();
        companyEditor.clear();
        companyEditor.commit();
    }

    public static String getVerName(Context context) {
        // Returns "" if the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return verName;
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        // Returns 0 and prints the stack trace if the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public MainRoleBean getWarningRole() {
        // Lazy reload: when the cache is null or has no user id, the JSON kept by SPUtils is
        // parsed again. The result can still be null or lack an id, in which case the next call
        // reads storage again.
        if (warningRole == null || warningRole.getUserInfoId() == null) {
            String warning = SPUtils.getWarningUserinfo(mApplication);
            Gson gson = new Gson();
            warningRole = gson.fromJson(warning, new TypeToken<MainRoleBean>() {
            }.getType());
        }
        return warningRole;
    }

    public void setWarningRole(MainRoleBean warningRole) {
        // The cache is always replaced, but storage is written only for a non-null role with a
        // nickname. For example, setWarningRole(null) clears the cache and leaves the old JSON
        // stored, so the next getWarningRole reloads the old role.
        this.warningRole = warningRole;

        Gson gson = new Gson();
        String warning = gson.toJson(warningRole);
        if (warningRole != null && warningRole.getNickname() != null) {
            SPUtils.setWarningUserinfo(mApplication, warning);
        }
    }

    public MainRoleBean getRecordRole() {
        // Same reload rule as getWarningRole, reading the record entry.
        if (recordRole == null || recordRole.getUserInfoId() == null) {
            String record = SPUtils.getRecordUserinfo(mApplication);
            Gson gson = new Gson();
            recordRole = gson.fromJson(record, new TypeToken<MainRoleBean>() {
            }.getType());
        }
        return recordRole;
    }

    public void setRecordRole(MainRoleBean recordRole) {
        // Same write rule as setWarningRole, for the record entry.
        this.recordRole = recordRole;

        Gson gson = new Gson();
        String record = gson.toJson(recordRole);
        if (recordRole != null && recordRole.getNickname() != null) {
            SPUtils.setRecordUserinfo(mApplication, record);
        }
    }

    public MainRoleBean getDetectionRole() {
        // Same reload rule, reading the detection entry.
        if (detectionRole == null || detectionRole.getUserInfoId() == null) {
            String detection = SPUtils.getDetectionUserinfo(mApplication);
            Gson gson = new Gson();
            detectionRole = gson.fromJson(detection, new TypeToken<MainRoleBean>() {
            }.getType());
        }
        return detectionRole;
    }

    public void setDetectionRole(MainRoleBean detectionRole) {
        // Same write rule, for the detection entry.
        this.detectionRole = detectionRole;

        Gson gson = new Gson();
        String detection = gson.toJson(detectionRole);
        if (detectionRole != null && detectionRole.getNickname() != null) {
            SPUtils.setDetectionUserinfo(mApplication, detection);
        }
    }

    /**
     * Synchronized on the application instance, like setMainRole, so a reload and a set do not
     * interleave.
     */
    public synchronized MainRoleBean getMainRole() {
        if (mainRole == null || mainRole.getUserInfoId() == null) {
            String main = SPUtils.getMainUserinfo(mApplication);
            Gson gson = new Gson();
            mainRole = gson.fromJson(main, new TypeToken<MainRoleBean>() {
            }.getType());
        }
        return mainRole;
    }

    public synchronized void setMainRole(MainRoleBean mainRole) {
        this.mainRole = mainRole;

        Gson gson = new Gson();
        String main = gson.toJson(mainRole);
        if (mainRole != null && mainRole.getNickname() != null) {
            SPUtils.setMainUserinfo(mApplication, main);
        }
    }

    public synchronized MainRoleBean getSelectRole() {
        // Same reload rule, reading the selected-user entry. appLogout blanks that entry, so after
        // logout a reload finds no stored role.
        if (selectRole == null || selectRole.getUserInfoId() == null) {
            String select = SPUtils.getSelectUserinfo(mApplication);
            Gson gson = new Gson();
            selectRole = gson.fromJson(select, new TypeToken<MainRoleBean>() {
            }.getType());
        }
        return selectRole;
    }

    public void setSelectRole(MainRoleBean selectRole) {
        this.selectRole = selectRole;

        Gson gson = new Gson();
        String select = gson.toJson(selectRole);
        if (selectRole != null && selectRole.getNickname() != null) {
            SPUtils.setSelectUserinfo(mApplication, select);
        }
    }

    public DoctorMonitorEvent getDoctorMonitor() {
        return doctorMonitor;
    }

    public void setDoctorMonitor(DoctorMonitorEvent doctorMonitor) {
        this.doctorMonitor = doctorMonitor;
    }

    /**
     * Parses a push payload into a GTMessageBean. If parsing fails, bean stays null and no
     * notification is shown.
     */
    synchronized public void sendMessage(String message) {
        GTMessageBean bean = null;
        try {
            bean = GsonTools.changeGsonToBean(message, GTMessageBean.class);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        // The id is fixed, so each new notification replaces the one still shown.
        int notificationId = 257;
        if (bean != null) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentText(bean.getMessage());
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.mipmap.push);

            // A content intent opening LoadingActivity is set only for status 3. Under statuses 1
            // and 2 the notification is posted without one.
            switch (getAppSatus(this, getPackageName())) {
                case 1:// 前台
                    if (!"0".equals(bean.getType()) && !"1".equals(bean.getType())) {
                        if ("2".equals(bean.getType())) {
                        }
                    }
                    break;
                case 2:// 后台
                    if (!"0".equals(bean.getType()) && !"1".equals(bean.getType())) {
                        if ("2".equals(bean.getType())) {
                        }
                    }
                    break;
                case 3:
                    builder.setContentIntent(PendingIntent.getActivity(this, 259, new Intent(this, LoadingActivity.class), 0));
                    break;
            }

            // Reached for every bean that parsed, whatever its type.
            notificationManager.notify(notificationId, builder.build());
        }
    }


    /**
     * Returns 1 if the package owns the top activity of the most recent task, 2 if it owns the top
     * of any of up to 20 tasks, and 3 otherwise.
     */
    public int getAppSatus(Context context, String pageName) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);

        if (!list.isEmpty() && list.get(0).topActivity.getPackageName()
                .equals(pageName)) {
            return 1;
        }

        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName()
                    .equals(pageName)) {
                return 2;

            }
        }
        return 3;
    }

    private boolean isActivityTop(Class<?> cls, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Compares the fully qualified class name of the first task's top activity with cls.
        ComponentName name = manager.getRunningTasks(1).get(0).topActivity;
        return name.getClassName().equals(cls.getName());
    }

    public static boolean isApkInDebug() {
        try {
            if(null == mApplication)
                return false;

            ApplicationInfo info = mApplication.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit. Returns false before onCreate has set mApplication,
            // or on any exception.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
