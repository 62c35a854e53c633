/*
 * Base for per-device managers that receive SDK messages for one scanned device. Connection,
 * signal and battery messages become IDeviceStatusListener calls, and every message is also handed
 * to a subclass for its own data. The static factory picks the subclass by device type.
 * register2DataSource makes the manager the measure controller's listener, and release passes null
 * to that same setter.
 */
package com.melnovio.cherohealth.consumer.datacontroller;

import android.content.Context;
import android.os.Message;

import com.melnovio.cherohealth.consumer.datacontroller.ecg.ChEcgDataManager;
import com.melnovio.cherohealth.consumer.datacontroller.temp.ChTempDataManager;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.fragment.IMeasureListener;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

/**
 * 连接之后对应的数据管理
 */

public abstract class ChBasicDataManager implements IMeasureListener {

    /**
     * The device this manager was created for; getCurrentResult returns it unchanged.
     */
    protected ChScanResult mResult;
    protected Context mContext;

    /**
     * Optional: each status callback checks it for null, so status messages that arrive before
     * setStatusListener reach no one.
     */
    protected IDeviceStatusListener statusListener;

    public ChBasicDataManager(ChScanResult result,Context context){
        mResult = result;
        mContext = context;
    }


    public ChScanResult getCurrentResult() {
        return mResult;
    }

    /**
     * 取消在SDK管理中的注册
     */
    public void release(){
        // Passes null to the same setter that register2DataSource uses, undoing that registration.
        ChMeasureController.getInstance().setListener(null);
    }

    public void removeUi(){

    }

    public void setStatusListener(IDeviceStatusListener listener){
        statusListener = listener;
    }

    /**
     * 注册自己到总的SDK管理
     */
    public void register2DataSource(){
        ChMeasureController.getInstance().setListener(this);
    }

    /**
     * Returns null for a null result or for any type other than 1 (temperature) or 2 (ECG). For
     * example, type 3 yields null, so callers must check the result.
     */
    public static ChBasicDataManager createDataManager(ChScanResult result,Context context){
        if(null == result){
            return null;
        }

        ChBasicDataManager dataManager = null;
        //如果是测温类型
        if(result.type == 1){
            dataManager = new ChTempDataManager(result,context);
        //如果是心电类型
        }else if(result.type == 2){
            dataManager = new ChEcgDataManager(result,context);
        }

        return dataManager;

    }

    /**
     * 处理连接信息发生变化的一些显示
     * @param msg
     */
    private void checkStatus(Message msg){
        // Only these five status codes are handled here; any other what value falls through
        // untouched and is left to checkDataMessage.
        switch (msg.what){
            //已连接
            case ChMsg.MSG_CONNECTED:
                onConnected();
                break;

            //已断开
            case ChMsg.MSG_DISCONNECTED:
                onDisconnected();
                break;

            //连接中
            case ChMsg.MSG_CONNECTING:
                onConnecting();
                break;

            //信号强度
            case ChMsg.MSG_RSSI:
                onRssi(msg);
                break;

            //电量
            case ChMsg.MSG_BATTERY:
                onBattery(msg);
                break;

        }
    }

    protected void onBattery(Message msg) {
        // For battery and RSSI messages msg.obj must hold an Integer; the cast unboxes it and
        // throws on null or on any other type.
        int battery = (int)msg.obj;
        if(null != statusListener){
            statusListener.onBattery(battery);
        }
    }

    protected void onRssi(Message msg) {
        int rssi = (int)msg.obj;
        if(null != statusListener){
            statusListener.onRssi(rssi);
        }
    }

    protected void onConnected() {
        if(null != statusListener){
            statusListener.onConnected();
        }
    }

    protected void onDisconnected() {
        if(null != statusListener){
            statusListener.onDisconnected();
        }
    }

    protected void onConnecting() {
        if(null != statusListener){
            statusListener.onConnecting();
        }
    }


    /**
     * 处理所有从SDK中传出来的数据
     * @param msg
     */
    @Override
    public void onMessage(Message msg) {
        // Status dispatch runs first, then the subclass sees the same message, status messages
        // included.
        checkStatus(msg);
        checkDataMessage(msg);
    }

    /**
     * Receives every message, so implementations must filter msg.what for their own data codes.
     */
    protected abstract void checkDataMessage(Message msg);




}
