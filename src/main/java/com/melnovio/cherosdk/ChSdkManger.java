/*
 * A single entry point that holds one active device built from a Bluetooth scan result and
 * forwards connect, monitor and scan calls to it. init must run first with a non-null Handler and
 * Context: it stores both and creates the DeviceCallback, and createDevice and the scanner use
 * that context. connect and setDevice keep the current device while the scan result's pid matches;
 * otherwise they release it and build a new one. Heart-rate limits are written to static
 * EcgRateConfig fields and then pushed to the session manager.
 */
package com.melnovio.cherosdk;

import android.content.Context;
import android.os.Handler;

import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.scan.BluetoothScanner;
import com.melnovio.cherosdk.ecg.EcgDevice;
import com.melnovio.cherosdk.ecg.EcgRateConfig;
import com.melnovio.cherosdk.ecg.analysis.session.EcgSessionManager;
import com.melnovio.cherosdk.temp.TempDevice;
import com.melnovio.cherosdk.tool.ChNoProguard;
import com.melnovio.libecg.EcgTemplate;
import com.melnovio.libecg.LibECG;

/**
 * SDK管理类，入口
 */
public class ChSdkManger implements ChNoProguard {

    /**
     * Created eagerly, and the private constructor leaves getInstance as the only way to reach it,
     * so the device, handler and callback are shared by every caller in the process.
     */
    private static final ChSdkManger instance = new ChSdkManger();
    public static final String VERSION = "v0.0.9";
    private Context context;
    private DeviceCallback callback;
    private SdkDevice device;
    private Handler handler;

    private ChSdkManger() {

    }

    /**
     * 根据蓝牙扫描结果，创建相应的设备，心电或体温
     *
     * @param scanResult 扫描结果
     * @return 设备对象
     */
    private SdkDevice createDevice(ChScanResult scanResult) {
        // Type 1 builds a TempDevice and type 0 an EcgDevice; any other type, or a null result,
        // returns null, and connect then skips the connect call.
        SdkDevice device = null;
        if (scanResult != null) {
            if (scanResult.type == 1) {
                device = new TempDevice(context, scanResult);
            } else if (scanResult.type == 0) {
                device = new EcgDevice(context, scanResult);
            }
        }
        return device;
    }

    /**
     * 获取心电图模板
     *
     * @return 心电图模板的数组
     */
    public static EcgTemplate[] getEcgTemplates() {
        return LibECG.getEcgTemplates(0);
    }

    /**
     * 静态方法获取本类的实例
     *
     * @return ChSdkManger实例
     */
    public static ChSdkManger getInstance() {
        return instance;
    }

    /**
     * 连接设备
     *
     * @param sChScanResult 已扫到的设备
     */
    public void connect(ChScanResult sChScanResult) {
        // When a device already exists, sChScanResult must be non-null, because its pid is read
        // for the comparison.
        if (device == null) {
            device = createDevice(sChScanResult);
        } else if (!device.getScanResult().pid.equals(sChScanResult.pid)) {
            device.release();
            device = createDevice(sChScanResult);
        }
        if (device != null) {
            device.connect();
        }
    }

    /**
     * 断开与设备的连接
     */
    public void disConnect() {
        if (device != null) {
            device.disconnect();
        }
    }

    /**
     * 获取用于回调的类
     *
     * @return 接口实现类
     */
    public DeviceCallback getCallback() {
        return callback;
    }

    /**
     * 获取原始采样率
     *
     * @return 原始采样率
     */
    public int getEcgOriginRate() {
        return DeviceInfo.getEcgOriginRate();
    }

    /**
     * 获取平滑处理采样率
     *
     * @return 平滑处理采样率
     */
    public int getEcgSmoothedRate() {
        return DeviceInfo.getEcgSmoothedRate();
    }

    /**
     * 获取产品ID
     *
     * @return 产品ID
     */
    public int getProductId() {
        return DeviceInfo.getProductId();
    }

    /**
     * 获取sdk版本号
     *
     * @return sdk版本号
     */
    public String getVersion() {
        return VERSION;
    }

    /**
     * 初始化SDK
     *
     * @param handler 用于回调的Handler
     * @param context 上下文
     * @param UserId  用户ID
     * @param Token   令牌
     * @return 初始化的成功或者失败
     */
    public boolean init(Handler handler, Context context, String UserId, String Token) {
        boolean success = true;
        // On failure the earlier handler, context and callback stay unchanged; UserId and Token
        // are not used by this method.
        if (null == handler || null == context) {
            success = false;
        } else {
            this.handler = handler;
            this.context = context;
            callback = new DeviceCallback(this.handler);
        }
        return success;
    }

    public boolean isConnected() {
        if (device != null) {
            return device.isConnected();
        } else {
            return false;
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Only clears the context and any pending Handler messages; the current device is kept,
        // and startScan or createDevice receive a null context until init runs again.
        context = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置扫描到的结果
     *
     * @param Result 需要保存的扫描结果
     */
    public void setDevice(ChScanResult Result) {
        if (device == null) {
            device = createDevice(Result);
        } else if (!device.getScanResult().pid.equals(Result.pid)) {
            device.release();
            device = createDevice(Result);
        }
    }

    /**
     * 设置心率范围
     *
     * @param highterRate 上限
     * @param lowerRate   下限
     */
    public void setHeartRateRange(int highterRate, int lowerRate) {
        // The static limits are written before updateRateRange so that the session manager picks
        // up the new values; the high limit is the first argument.
        EcgRateConfig.highHeartRate = highterRate;
        EcgRateConfig.lowHeartRate = lowerRate;
        EcgSessionManager.getInstance().updateRateRange();
    }

    /**
     * 开始监测
     *
     * @return 开始监测的结果
     */
    public boolean startMonitor() {
        boolean success = true;
        // Returns false without calling the device when there is no device or it reports that it
        // is not connected.
        if (device != null && device.isConnected()) {
            device.startMonitor();
        } else {
            success = false;
        }
        return success;
    }

    /**
     * 开始扫描
     *
     * @param timeout 扫描超时时间
     */
    public void startScan(long timeout) {
        BluetoothScanner.getInstance(context).startScan(timeout, handler);
    }

    /**
     * 停止监测
     *
     * @return 停止监测的结果
     */
    public boolean stopMonitor() {
        boolean success = true;
        if (device != null && device.isConnected()) {
            device.stopMonitor();
        } else {
            success = false;
        }
        return success;
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        BluetoothScanner.getInstance(context).stopScan();
    }
}
