/*
 * Connects the share button to CrRealtimeShareManager. click starts or stops sharing according to
 * the manager's flags. The controller registers itself as the manager's callback and posts every
 * result to a main-looper handler before it reaches the view. While sharing is open, startTime
 * runs a once-a-second timer that reports elapsed milliseconds; open, close and failure results
 * stop that timer. onMessage passes each device Message on to three share managers.
 */
package com.melnovio.cherohealth.consumer.realtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrMachineHelper;
import com.melnovio.cherohealth.consumer.realtime.TempRealShare.ChTempRealtimeManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

public class CrRealtimeViewController implements CrRealtimeShareManager.IRequestCallback {

    private static final int MSG_TIME_REPORT = 1;
    private CrRealtimeView view;
    private boolean isTime = false;
    private long startTime;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TIME_REPORT) {
                onTime();
            }
        }
    };

    public void setView(CrRealtimeView view) {
        this.view = view;
    }

    /**
     * 点击共享按钮，开始或停止共享
     *
     * @param ctx
     * @param result
     */
    public void click(Context ctx, ChScanResult result) {
        // A click during a pending start request does nothing.
        if (!CrRealtimeShareManager.getInstance().isProcessing()) {
            if (!CrRealtimeShareManager.getInstance().isOpen()) {
                CrLog.e("zyb : start cmd");
                start(ctx, result);
            } else {
                stop(ctx, result);
                CrLog.e("zyb : stop cmd");
            }
        }
    }

    public void startTime() {
        if (CrRealtimeShareManager.getInstance().isOpen()) {
            startTime = System.currentTimeMillis();
            isTime = true;
            onTime();
        }
    }

    public boolean isRealtimeOpen() {
        return CrRealtimeShareManager.getInstance().isOpen();
    }

    public void setHighTemp(float highTemp) {
        CrRealtimeShareManager.getInstance().setHighTemp(highTemp);
        ChTempRealtimeManager.getInstance().setHighTemp(highTemp);
    }

    public void setHighestTemp(float highestTemp) {
        CrRealtimeShareManager.getInstance().setHighestTemp(highestTemp);
        ChTempRealtimeManager.getInstance().setHighestTemp(highestTemp);
    }

    private void start(Context ctx, ChScanResult result) {
        if (result == null) {
            onFail(MyApplication.getInstance().getString(R.string.string_no_select_device));
            return;
        }
        // Posted so onProgress runs on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onProgress();
                }
            }
        });
        CrRealtimeShareManager.getInstance().setResultCallback(this);
        PublisherRequest publisherRequest = new PublisherRequest();
        publisherRequest.setPhoneId(CrMachineHelper.getUniqueIdentification(ctx));
        publisherRequest.setPid(result.pid);
        // Both values come from getTypeStr, so an unknown type sends empty strings.
        publisherRequest.setType(getTypeStr(result.type));
        publisherRequest.setDeviceType(getTypeStr(result.type));
        MainRoleBean roleBean = MyApplication.getInstance().getDetectionRole();
        // Without a detection role, the avatar, name and ids stay unset.
        if (roleBean != null) {
            publisherRequest.setAvatar(roleBean.getAvatar());
            publisherRequest.setUserName(roleBean.getNickname());
            publisherRequest.setUid(roleBean.getUserInfoId());
            publisherRequest.setUserId(SPUtils.getUserId(MyApplication.getInstance()));
        }
        CrRealtimeShareManager.getInstance().start(ctx, publisherRequest.getPid(), publisherRequest.getType(), publisherRequest);
    }

    public void stop(Context ctx, ChScanResult result) {
        // With no selected device the manager is not stopped, but the timer still ends.
        if (result != null) {
            CrRealtimeShareManager.getInstance().stop(ctx, result.pid, getTypeStr(result.type));
        }
        handler.removeMessages(MSG_TIME_REPORT);
        isTime = false;
    }

    public void onChangeDevice(Context ctx, ChScanResult result) {
        if (CrRealtimeShareManager.getInstance().isOpen()) {
            stop(ctx, result);
        }
    }

    public void release() {
        view = null;
        CrRealtimeShareManager.getInstance().setResultCallback(null);
        // Drops every pending post, including view callbacks already queued.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSuccess(boolean isOpen) {
        // Posted so the view is touched only on the main thread, whichever thread the manager
        // reports from; the timer is cleared, so startTime must be called again after opening.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    handler.removeMessages(MSG_TIME_REPORT);
                    if (isOpen) {
                        view.onOpen();
                    } else {
                        view.onClosed();
                    }
                }
            }
        });
    }

    @Override
    public void onFail(final String msg) {
        handler.removeMessages(MSG_TIME_REPORT);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.onFail(msg);
                }
            }
        });
    }

    /**
     * Reschedules itself every 1000 ms and reports now minus startTime: started at 10000 and
     * ticking at 13000 gives 3000. Removing the pending tick first stops a second startTime call
     * from running two chains. The chain ends once sharing closes or isTime is false.
     */
    private void onTime() {
        long curTime = System.currentTimeMillis();
        if (CrRealtimeShareManager.getInstance().isOpen() && isTime) {
            handler.removeMessages(MSG_TIME_REPORT);
            handler.sendEmptyMessageDelayed(MSG_TIME_REPORT, 1000);
            if (view != null) {
                view.onTime(curTime - startTime);
            }
        }
    }

    public void onMessage(Message msg) {
        CrRealtimeShareManager.getInstance().onMessage(msg);
        CrMonitorShareManager.getInstance().onMessage(msg);
        ChTempRealtimeManager.getInstance().onMessage(msg);
    }

    /**
     * 2 gives "ecg", 1 gives "temp", and any other value gives an empty string.
     */
    public static String getTypeStr(int type) {
        if (type == 2) {
            return "ecg";
        } else if (type == 1) {
            return "temp";
        } else {
            return "";
        }

    }
}
