/*
 * Callback contract an implementing screen uses to reflect measurement state: loading and message
 * display, user-role and device changes, connection and monitoring state, and live readings such
 * as heart rate, temperature, raw ECG, respiration, sleep, motion intensity and battery level. It
 * also covers realtime ovulation sharing and the replies to start and stop commands. Every method
 * returns void, so updates flow only one way into the view.
 */
package com.melnovio.cherohealth.consumer.fragment;

import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public interface ChMonitorView {
    void showLoading();

    void dismissLoading();

    void showMessage(CharSequence message);

    void showMessage(int sourceResId);

    void onUserRoleChanged();

    void onConnecting();

    void onConnected();

    void onDisconnected();

    void onMonitorStateChanged();

    void onHeartrate(ChHeartRate hr);

    void onTempData(ChTempData tempData, boolean isSavedFile);

    void onBattery(int level);

    void onDeviceChanged();

    void onRaw(ChEcgSmoothedData smoothData);

    void onAccReport(ChEcgAccResultData data);

    void onSleep(ChEcgSleepState state);

    void onFirmVersion(String fwRev);

    void onResp(ChEcgRespData respData);

    void onTodayHighestTemp(String highTemp);

    //实时排卵
    void onRealtimeTime(long difTime);

    void onRealtimeOpen(String shareUrl, String shareName);

    void onRealtimeRecoverShareBtn();

    void onRealtimeStartRealtimeUi();

    void onTempRemindDialog(ChTempData tempData);//温度测量完提醒dialog

    void onAccintesity(ChEcgAccIntensityData data);

    void onStartCmdFinshed();  //STMP指令返回回调

    void onStopCmdFinshed();  //STOP指令返回回调

    void showUserChoosePop(List<MainRoleBean> roles);

}
