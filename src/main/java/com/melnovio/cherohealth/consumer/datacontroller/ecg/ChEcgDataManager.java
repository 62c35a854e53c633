/*
 * ECG-device manager, built by the base factory for device type 2. Connection, signal and battery
 * messages reach its status listener through the inherited dispatch, and checkDataMessage is its
 * hook for ECG data messages. isMonitoring is a public flag for whether ECG monitoring is enabled.
 */
package com.melnovio.cherohealth.consumer.datacontroller.ecg;

import android.content.Context;
import android.os.Message;

import com.melnovio.cherohealth.consumer.datacontroller.ChBasicDataManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

/**
 * 心电类型
 */

public class ChEcgDataManager extends ChBasicDataManager{

    //开始停止心电使能状态
    public boolean isMonitoring;

    public ChEcgDataManager(ChScanResult result, Context context) {
        super(result,context);


    }

    private void onDataCome() {

    }

    /**
     * 在初始化ECG时调用
     */
    public void init(){

    }

    /**
     * 开始心电测量
     */
    public void start(){

    }


    /**
     * 退出心电测量
     */
    public void stop(){

    }



    @Override
    protected void checkDataMessage(Message msg) {

    }

}
