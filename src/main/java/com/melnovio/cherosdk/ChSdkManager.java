/*
 * A single shared manager starts the four parser libraries and passes settings (token, storage
 * path, server, licence) to them. It also holds at most one device controller per device type.
 * Scanning reports devices through the Handler given to init. connect then creates, reuses or
 * replaces the controller for that device's type and connects it. The other per-type methods find
 * the controller by the same type number and do nothing, or return false or null, when there is
 * none. init must run first, because scanning, controller creation, activation and the calibration
 * cache all use the Context and Handler it stores.
 */
package com.melnovio.cherosdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.scan.CrScanManager;
import com.melnovio.cherosdk.ecg.ChEcgDeviceController;
import com.melnovio.cherosdk.ecg.model.ChAccCalibrationData;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgDiseaseTemplate;
import com.melnovio.cherosdk.poz.ChPOzDeviceController;
import com.melnovio.cherosdk.spo2.ChSpO2DeviceController;
import com.melnovio.cherosdk.temp.ChTempDeviceController;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.tool.ChNoProguard;
import com.melnovio.cherosdk.tool.CrLog;
import com.ecgparser.healthcloud.ecgparser.EcgDiseaseResult;
import com.ecgparser.healthcloud.ecgparser.EcgHrvReport;
import com.ecgparser.healthcloud.ecgparser.EcgLib;
import com.ecgparser.healthcloud.ecgparser.EcgSleepQualityInfo;
import com.ecgparser.healthcloud.ecgparser.EcgTemplateData;
import com.ecgparser.healthcloud.ecgparser.EcgTemplateItem;
import com.valrovio.pozparser.POzParserLib;
import com.valrovio.spo2parser.SpO2ParserLib;
import com.valrovio.tempparser.TempParserLib;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ChSdkManager implements ChNoProguard {
    /**
     * Created eagerly when the class loads, so the private constructor, and with it
     * CrLog.startLog, runs exactly once.
     */
    private static final ChSdkManager sInstance = new ChSdkManager();
    public final static String VERSION = "V2.1.6";

    public static ChSdkManager getInstance() {
        return sInstance;
    }

    /**
     * Each field holds the controller for one device type. It stays null until connect creates it
     * and is set back to null by release or releaseDeviceController. The fields use the base type,
     * so type-specific calls such as resetLastTempStatus must cast.
     */
    private ChDeviceController mTempDeviceController;
    private ChDeviceController mEcgDeviceController;
    private ChDeviceController mSpO2DeviceController;
    private ChDeviceController mPOzDeviceController;

    /**
     * Set by init, then handed to the scanner in startScan and to the ChMsgCallback, so scan and
     * device messages reach the application through this Handler.
     */
    private Handler mHandler;

    private ChMsgCallback mCallBack;
    private Context mContext;

    private ChSdkManager() {
        CrLog.startLog();
    }

    /**
     * If either argument is null, it returns false before touching any state, and the parser
     * libraries are not initialised. A second call replaces the Handler, Context and callback and
     * runs every library init again.
     */
    public boolean init(Handler handler, Context context) {
        CrLog.e("init sdk version: " + VERSION);
        if (handler == null || context == null)
            return false;
        mHandler = handler;
        mContext = context;
        mCallBack = new ChMsgCallback(mHandler);
        EcgLib.init();
        TempParserLib.init();
        SpO2ParserLib.init();
        POzParserLib.init();
        return true;
    }

    public int getProductId() {
        return AltelioSdkConfig.getProductId();
    }

    public int getEcgOriginRate() {
        return AltelioSdkConfig.getEcgOriginRate();
    }

    public int getEcgSmoothedRate() {
        return AltelioSdkConfig.getEcgSmoothedRate();
    }

    /**
     * Releases each existing controller and sets its field to null, so later per-type calls find
     * no device. The Handler, Context and library setup are kept, so connect still works
     * afterwards without calling init again.
     */
    public void release() {
        if (mEcgDeviceController != null) {
            mEcgDeviceController.releaseDeviceController();
            mEcgDeviceController = null;
        }

        if (mTempDeviceController != null) {
            mTempDeviceController.releaseDeviceController();
            mTempDeviceController = null;
        }

        if (mPOzDeviceController != null) {
            mPOzDeviceController.releaseDeviceController();
            mPOzDeviceController = null;
        }

        if (mSpO2DeviceController != null) {
            mSpO2DeviceController.releaseDeviceController();
            mSpO2DeviceController = null;
        }
    }


    /**
     * 设置服务器token
     *
     * @param token 提供的token
     */
    public void setToken(String token) {
        // The prefix is added only when it is missing: "abc" becomes "bearer abc", while "bearer
        // abc" is passed on unchanged. The check is case-sensitive. The same final string goes to
        // all four libraries.
        if (!token.startsWith("bearer "))
            token = "bearer " + token;
        EcgLib.setToken(token);
        TempParserLib.setToken(token);
        SpO2ParserLib.setToken(token);
        POzParserLib.setToken(token);
    }

    /**
     * 设置文件存储路径
     *
     * @param path 提供的存储路径
     */
    public void setFileStoragePath(String path) {
        EcgLib.setStoragePath(path);
        TempParserLib.setStoragePath(path);
        SpO2ParserLib.setStoragePath(path);
        POzParserLib.setStoragePath(path);
    }

    /**
     * 配置服务器
     *
     * @param serverUrl 服务器地址
     * @param ponrt     服务器端口号
     * @param username  服务器账号
     * @param pwd       服务器密码
     */
    public void configNetworkService(String serverUrl, int ponrt, String username, int userID, String pwd, String customerName) {
        // The temperature library takes a longer argument list: a leading 2, plus an empty string
        // and 0 between userID and pwd. The other three get the same five values in the same
        // order.
        EcgLib.configNetworkService(serverUrl, ponrt, username, userID, pwd);
        TempParserLib.configNetworkService(2, serverUrl, ponrt, username, userID, "", 0, pwd);
        SpO2ParserLib.configNetworkService(serverUrl, ponrt, username, userID, pwd);
        POzParserLib.configNetworkService(serverUrl, ponrt, username, userID, pwd);
    }


    /***
     * 获取当前疾病算法激活状态
     */
    public int licenseState() {
        // Checks are chained. The ECG state is read first, and SpO2 and then POz are asked only
        // while the code so far equals 2. The first code other than 2 is returned, and 2 comes
        // back only if every library consulted gave 2. The temperature library is never consulted.
        int code = EcgLib.licenseState();
        if (code == 2) {
            code = SpO2ParserLib.licenseState();
            if (code == 2) {
                code = POzParserLib.licenseState();
            }
        }
        return code;
    }

    /**
     * 本地激活疾病算法
     *
     * @param licenseCode 激活码
     */
    public int localActivate(String licenseCode) {
        // Uses the same chaining as licenseState: each later library is tried only when the
        // previous one returned 2. It depends on mContext, so init must have run.
        int code = EcgLib.localActivate(mContext, licenseCode);
        if (code == 2) {
            code = SpO2ParserLib.localActivate(mContext, licenseCode);
            if (code == 2) {
                code = POzParserLib.localActivate(mContext, licenseCode);
            }
        }
        return code;
    }

    /**
     * 远程激活 疾病算法
     *
     * @param licenseCode 激活码
     */
    public int remoteActivate(String licenseCode) {
        // Chains on the code 2 in the same way as localActivate and returns the last code
        // obtained.
        int code = EcgLib.remoteActivate(mContext, licenseCode);
        if (code == 2) {
            code = SpO2ParserLib.remoteActivate(mContext, licenseCode);
            if (code == 2) {
                code = POzParserLib.localActivate(mContext, licenseCode);
            }
        }
        return code;
    }

    public ChMsgCallback getCallback() {
        return mCallBack;
    }

    public String getVersion() {
        return VERSION;
    }

    /**
     * The scanner is fetched with the stored Context and runs for the given period, posting what
     * it finds to the Handler from init.
     */
    public void startScan(long period) {
        CrScanManager.getInstance(mContext).start(period, mHandler);
    }

    public void stopScan() {
        CrScanManager.getInstance(mContext).stop();
    }

    // 设备类型：1 体温，2 心电，3 血氧，65535 POz
    public void connect(ChScanResult info) {
        // For each known type, an existing controller is reused when its stored pid equals the new
        // one. Otherwise it is released and a new one is built, so each type keeps only one
        // device. For example, connecting ECG pid "A" and then pid "B" releases A's controller.
        // connect is called even on a reused controller, and unknown types are ignored.
        if (info.type == 2) {
            if (mEcgDeviceController == null) {
                mEcgDeviceController = createDeviceController(info);
            } else if (!mEcgDeviceController.getScanResult().pid.equals(info.pid)) {
                mEcgDeviceController.releaseDeviceController();
                mEcgDeviceController = createDeviceController(info);
            }
            mEcgDeviceController.connect();
        } else if (info.type == 1) {
            if (mTempDeviceController == null) {
                mTempDeviceController = createDeviceController(info);
            } else if (!mTempDeviceController.getScanResult().pid.equals(info.pid)) {
                mTempDeviceController.releaseDeviceController();
                mTempDeviceController = createDeviceController(info);
            }
            mTempDeviceController.connect();
        } else if (info.type == 3) {
            if (mSpO2DeviceController == null) {
                mSpO2DeviceController = createDeviceController(info);
            } else if (!mSpO2DeviceController.getScanResult().pid.equals(info.pid)) {
                mSpO2DeviceController.releaseDeviceController();
                mSpO2DeviceController = createDeviceController(info);
            }
            mSpO2DeviceController.connect();
        } else if (info.type == 65535) {
            if (mPOzDeviceController == null) {
                mPOzDeviceController = createDeviceController(info);
            } else if (!mPOzDeviceController.getScanResult().pid.equals(info.pid)) {
                mPOzDeviceController.releaseDeviceController();
                mPOzDeviceController = createDeviceController(info);
            }
            mPOzDeviceController.connect();
        }
    }

    /**
     * Maps a type number to its field. Unknown numbers return null, which every caller treats the
     * same as no device of that type.
     */
    private ChDeviceController getDeviceController(int device_type) {
        if (device_type == 1) {
            return mTempDeviceController;
        } else if (device_type == 2) {
            return mEcgDeviceController;
        } else if (device_type == 3) {
            return mSpO2DeviceController;
        } else if (device_type == 65535) {
            return mPOzDeviceController;
        }

        return null;
    }

    /**
     * Each controller gets the stored Context, the scan result and 0. A type outside 1, 2, 3 and
     * 65535 yields null.
     */
    private ChDeviceController createDeviceController(ChScanResult info) {
        if (info == null) {
            return null;
        }

        ChDeviceController deviceController = null;

        if (info.type == 1) {
            deviceController = new ChTempDeviceController(mContext, info, 0);
        } else if (info.type == 2) {
            deviceController = new ChEcgDeviceController(mContext, info, 0);
        } else if (info.type == 3) {
            deviceController = new ChSpO2DeviceController(mContext, info, 0);
        } else if (info.type == 65535) {
            deviceController = new ChPOzDeviceController(mContext, info, 0);
        }

        return deviceController;
    }

    /**
     * Unlike releaseDeviceController, this leaves the controller in its field. A later connect
     * with the same pid reuses that controller instead of building a new one.
     */
    public void disConnect(ChScanResult info) {
        ChDeviceController deviceController = getDeviceController(info.type);
        if (deviceController != null) {
            deviceController.disConnect(true);
        }
    }

    public void setHeartRateRange(int min, int max) {
        // Goes straight to the ECG library with 0 as the first argument, so it takes effect
        // whether or not an ECG device is connected.
        EcgLib.configEcgHeartRateRange(0, min, max);
    }

    /**
     * The cast holds because mTempDeviceController is only ever assigned by createDeviceController
     * for type 1, which builds a ChTempDeviceController.
     */
    public void resetLastTempStatus(ChTempData temp_data) {
        if (mTempDeviceController != null) {
            ((ChTempDeviceController) mTempDeviceController).resetLastTempStatus(temp_data);
        }
    }

    /**
     * 释放 对应的 设备控制器
     *
     */
    public void releaseDeviceController(ChScanResult info) {
        // The field is set to null whether or not a controller existed, so the next connect for
        // this type always builds a new controller.
        if (info.type == 2) {
            if (mEcgDeviceController != null) {
                mEcgDeviceController.releaseDeviceController();
            }
            mEcgDeviceController = null;
        } else if (info.type == 1) {
            if (mTempDeviceController != null) {
                mTempDeviceController.releaseDeviceController();
            }
            mTempDeviceController = null;
        } else if (info.type == 3) {
            if (mSpO2DeviceController != null) {
                mSpO2DeviceController.releaseDeviceController();
            }
            mSpO2DeviceController = null;
        } else if (info.type == 65535) {
            if (mPOzDeviceController != null) {
                mPOzDeviceController.releaseDeviceController();
            }
            mPOzDeviceController = null;
        }
    }

    /**
     * Does nothing when the type is unknown or has no controller. No result is reported to the
     * caller.
     */
    public void reStart(int device_type) {
        if (device_type == 1) {
            if (mTempDeviceController != null) {
                mTempDeviceController.reStart();
            }
        } else if (device_type == 2) {
            if (mEcgDeviceController != null) {
                mEcgDeviceController.reStart();
            }
        } else if (device_type == 3) {
            if (mSpO2DeviceController != null) {
                mSpO2DeviceController.reStart();
            }
        } else if (device_type == 65535) {
            if (mPOzDeviceController != null) {
                mPOzDeviceController.reStart();
            }
        }
    }

    /**
     * Requires a connected controller. The true result means only that startMonitor(null) was
     * issued, not that monitoring has begun.
     */
    public boolean startMonitor(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController == null || !deviceController.isConnected())
            return false;
        deviceController.startMonitor(null);
        return true;
    }

    /**
     * Unlike startMonitor, this does not check the connection and stops any controller that
     * exists.
     */
    public boolean stopMonitor(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController == null)
            return false;
        deviceController.stopMonitor();
        return true;
    }


    /**
     * Returns false both when no controller exists and when one exists but is not connected; the
     * caller cannot tell these cases apart.
     */
    public boolean isConnected(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController != null)
            return deviceController.isConnected();
        return false;
    }

    /**
     * Also returns false when there is no controller of that type.
     */
    public boolean isWork(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController != null)
            return deviceController.isWork();
        return false;
    }

    /**
     * Reports the controller's isMonitor state, or false when there is no controller.
     */
    public boolean isMonitoring(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController != null)
            return deviceController.isMonitor();
        return false;
    }

    /**
     * Returns the scan result the controller was built from, which is the device most recently
     * passed to connect for this type, or null when there is none.
     */
    public ChScanResult getCurrentDevice(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController != null) {
            return deviceController.getScanResult();
        }
        return null;
    }

    /**
     * Silently ignored when there is no controller or it is not connected; changeToLowerHz below
     * has the same guard.
     */
    public void changeToNormalHz(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController == null || !deviceController.isConnected())
            return;
        deviceController.changeToNormalHz();
    }

    public void changeToLowerHz(int device_type) {
        ChDeviceController deviceController = getDeviceController(device_type);
        if (deviceController == null || !deviceController.isConnected())
            return;
        deviceController.changeToLowerHz();
    }

    /**
     * 清除缓存的ACC数据
     */
    public void clearCacheAccCalibration() {
        // Acts only through the ECG controller; without one, nothing is cleared.
        if (mEcgDeviceController != null) {
            mEcgDeviceController.clearAccCalibration();
        }
    }

    /**
     * 重置ACC数据
     */
    public void resetAccCalibration(ChAccCalibrationData accCalibrationData) {
        if (mEcgDeviceController != null) {
            // Passes the three axis values from the given object, which must not be null when an
            // ECG controller exists.
            mEcgDeviceController.resetAccCalibration(accCalibrationData.accX, accCalibrationData.accY, accCalibrationData.accZ);
        }
    }

    /**
     * 配置是否启用摔倒检测
     *
     * @param isCherk true 启用
     */
    public void configFallCherk(boolean isCherk) {
        if (mEcgDeviceController != null) {
            mEcgDeviceController.configFallCherk(isCherk);
        }
    }

    /**
     * 心率停搏超时时间
     *
     * @param duration  阈值
     */
    public void configArrestDuration(int duration) {
        // Like setHeartRateRange, this goes straight to the ECG library with 0 as the first
        // argument.
        EcgLib.configEcgArrestDuration(0, duration);
    }

    /**
     * 获取hrv 数据
     *
     * @param ecg_data ECG 数据
     */
    public EcgHrvReport analysisHrv(short[] ecg_data, int[] heart_rate) {
        // Passes the arrays to the ECG library unchanged and returns its report.
        return EcgLib.analysisHrv(ecg_data, heart_rate);
    }

    /**
     * 计算睡眠数据
     */
    public EcgSleepQualityInfo analysisSleepInfo(int bpm, int spo2, int stage, short[] time, short[] status, short[] action) {
        return EcgLib.analysisSleepInfo(bpm, spo2, stage, time, status, action);
    }

    /**
     * 添加模版分组模版数据
     *
     * @param ecgDiseaseTemplate 新增模版数据
     */
    public void initTemplateGroupData(ChEcgDiseaseTemplate ecgDiseaseTemplate) {
        // Builds library objects that mirror the template tree. The output array has the same
        // length and order, and each group's type and each item's type, index and data are copied
        // field by field. A group with no items gives an empty items array.
        EcgTemplateData[] templateData = new EcgTemplateData[ecgDiseaseTemplate.templateData.length];
        for (int i = 0; i < ecgDiseaseTemplate.templateData.length; i++) {
            ChEcgDiseaseTemplate.TemplateData temp = ecgDiseaseTemplate.templateData[i];
            EcgTemplateData data = new EcgTemplateData();
            data.type = temp.type;
            data.items = new EcgTemplateItem[temp.items.length];

            for (int j = 0; j < temp.items.length; j++) {
                EcgTemplateItem item = new EcgTemplateItem();
                item.type = temp.items[j].type;
                item.index = temp.items[j].index;
                item.data = temp.items[j].data;
                data.items[j] = item;
            }
            templateData[i] = data;
        }

        EcgLib.initTemplateGroupData(0, templateData);
    }

    /**
     * 计算心拍模版分组
     *
     * @param curDiseaseResult 疾病结果对象
     * @return 返回当前疾病 模版id
     */
    public int groupHeartBeatTemplateIndex(ChDetectionResult curDiseaseResult, ChDetectionResult preDiseaseResult) {
        // Only beatType, morphType, rrInterval and morphData are taken from the current result.
        // Only rrInterval is taken from the previous one, and a null previous result is passed to
        // the library as null.
        EcgDiseaseResult diseasesg = new EcgDiseaseResult();
        diseasesg.beatType = curDiseaseResult.beatType;
        diseasesg.morphType = curDiseaseResult.morphType;
        diseasesg.rrInterval = curDiseaseResult.rrInterval;
        diseasesg.morphData = curDiseaseResult.morphData;
        EcgDiseaseResult preDiseasesg = null;
        if (preDiseaseResult != null) {
            preDiseasesg = new EcgDiseaseResult();
            preDiseasesg.rrInterval = preDiseaseResult.rrInterval;
        }
        return EcgLib.groupHeartBeatTemplateIndex(0, diseasesg, preDiseasesg);
    }

    /**
     * Meant to be fed messages from the application's Handler; every message other than
     * MSG_ECG_ACCCALIBRATION is ignored. It reads the cached JSON map, replaces the single "ACC"
     * entry and writes the whole map back, so only the latest calibration is kept.
     */
    public void checkAccCalibrationData(Message msg) {
        if (msg.what == ChMsg.MSG_ECG_ACCCALIBRATION) {
            ChAccCalibrationData accCalibrationData = (ChAccCalibrationData) msg.obj;
            String mapDatas = AltelioSPUtils.getCacheAccCalibration(mContext);
            Gson gson = new Gson();
            Map<String, ChAccCalibrationData> accCalibrationDatas;
            if (mapDatas != null && !mapDatas.isEmpty()) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // ChAccCalibrationData values rather than plain maps.
                accCalibrationDatas = gson.fromJson(mapDatas, new TypeToken<HashMap<String, ChAccCalibrationData>>() {
                }.getType());
            } else {
                accCalibrationDatas = new HashMap<String, ChAccCalibrationData>();
            }

            accCalibrationDatas.put("ACC", accCalibrationData);
            AltelioSPUtils.setCacheAccCalibration(mContext, gson.toJson(accCalibrationDatas));
        }
    }

    /**
     * Restores the cached calibration into the ECG controller. When the cache is null, empty or
     * has no "ACC" entry, the controller's calibration is cleared instead. Both branches call
     * methods on this same instance and do nothing when no ECG controller exists.
     */
    public void resetAccCalibration() {

        String mapDatas = AltelioSPUtils.getCacheAccCalibration(mContext);
        Gson gson = new Gson();
        Map<String, ChAccCalibrationData> accCalibrationDatas;
        if (mapDatas != null && !mapDatas.isEmpty()) {
            accCalibrationDatas = gson.fromJson(mapDatas, new TypeToken<HashMap<String, ChAccCalibrationData>>() {
            }.getType());
            ChAccCalibrationData accCalibrationData = accCalibrationDatas.get("ACC");
            if (accCalibrationData != null)
                ChSdkManager.getInstance().resetAccCalibration(accCalibrationData);
            else
                ChSdkManager.getInstance().clearCacheAccCalibration();
        } else {
            ChSdkManager.getInstance().clearCacheAccCalibration();
        }
    }
}
