/*
 * Singleton that streams live monitoring data to a server over a websocket. start asks
 * MonitorServerPresent for the server; the getMonitorServer callback checks network state and
 * preferences, then after 10 seconds on a background HandlerThread connectWebsocket opens the
 * socket. A failed lookup retries every 10 seconds. While the socket is open, onMessage copies SDK
 * messages to the background thread, where CrMonitorCache turns them into protobuf bytes that come
 * back through dispatchMsg to the socket. The flags are volatile so every thread sees the latest
 * write, and stop clears them and cancels pending work.
 */
package com.melnovio.cherohealth.consumer.realtime;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.SettingsActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.MonitorServerBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.dialog.WifiMonitorDialog;
import com.melnovio.cherohealth.consumer.intefaceview.MonitorServerView;
import com.melnovio.cherohealth.consumer.present.MonitorServerPresent;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.valrovio.commonlib.utils.SPUtils;

import okio.ByteString;

public class CrMonitorShareManager implements MonitorServerView {
    private static CrMonitorShareManager sInstance;

    private volatile boolean isOpen=false; //是否连接成功
    private volatile boolean isProcessing=false; //是否连接中

    private String pid;
    private int monitorType;
    private Context mContext;
    private MonitorServerPresent mPresent;
    private CrMonitorCache cache;
    private HandlerThread handlerThread;
    /**
     * Runs delayed connects and hands messages to the cache on the monitorHandler thread, away
     * from the caller's thread.
     */
    private Handler postHandler;

    private CrMonitorWebsocketController socketController;

    /**
     * Bound to the looper of the thread that first builds the singleton; used for the retry after
     * a failed server lookup.
     */
    private Handler handler;

    /**
     * Toggle state of the dialog's remind option.
     */
    private boolean isSelect;

    private CrMonitorShareManager() {
        handlerThread=new HandlerThread("monitorHandler");
        handlerThread.start();
        postHandler=new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                shareMsg2Server(message);
            }
        };
        cache=new CrMonitorCache();
        handler=new Handler();
    }

    public static CrMonitorShareManager getInstance() {
        if (sInstance == null) {
            synchronized (CrRealtimeShareManager.class) {
                if (sInstance == null) {
                    sInstance = new CrMonitorShareManager();
                }
            }
        }
        return sInstance;
    }
    public boolean isOpen(){
        return isOpen;
    }

    public void dispatchMsg(ByteString str){
        // Messages are dropped until the socket reports opened.
        if(isOpen&&socketController!=null){
            socketController.sendMessage(str);
        }
    }

    public void start(Context context, String pid, int monitorType) {
        this.pid=pid;
        this.mContext=context;
        this.monitorType=monitorType;
        if(mPresent==null){
            mPresent = new MonitorServerPresent();
            mPresent.attachView(this);
        }

        // The pid and a cleared buffer apply even when a connection is already open or pending;
        // only the request below is skipped then.
        if(cache!=null){
            cache.setPid(pid);
            cache.resetCache();
        }
        if(isOpen||isProcessing)return;
        isProcessing = true;
        mPresent.getMonitorServer("bearer " + SPUtils.getAccessToken(context),MyApplication.getInstance().getDetectionRole().getUserInfoId(),monitorType+"");
    }

    public void start(Context context) {
        this.mContext=context;
        // Retry path: reuses pid and monitorType from the last full start, and does nothing until
        // that start has created the presenter.
        if(isProcessing||mPresent==null)return;
        isProcessing = true;
        mPresent.getMonitorServer("bearer " + SPUtils.getAccessToken(context),MyApplication.getInstance().getDetectionRole().getUserInfoId(),monitorType+"");
    }

    public void stop() {
        isOpen = false;
        isProcessing=false;
        // Cancels a pending delayed connect and a pending retry; the controller object is kept for
        // the next connect.
        if(handler!=null)handler.removeCallbacksAndMessages(null);
        if(postHandler!=null)postHandler.removeCallbacksAndMessages(null);
        if(socketController!=null)socketController.stop();
    }

    private void connectWebsocket(String url){
        // Created once, with postHandler passed to it.
        if(socketController==null)socketController=new CrMonitorWebsocketController(postHandler);
        socketController.start(pid, url,monitorType, new CrMonitorWebsocketController.ISocketStatusListener() {
            @Override
            public void onOpened() {
                isOpen=true;
                isProcessing=false;
            }

            @Override
            public void onClosed() {
                // Only the in-progress flag is cleared on close.
                isProcessing=false;
            }
        });
    }

    public void onMessage(Message msg) {
        // isSendData is a static switch on the controller; all three checks must pass or the
        // message is dropped.
        if(!CrMonitorWebsocketController.isSendData||!isOpen||postHandler==null)return;
        // Copied because Android recycles the original Message once its own dispatch ends.
        Message message=Message.obtain(msg);
        postHandler.sendMessage(message);
    }
    private void shareMsg2Server(Message msg){
        // Checked again on the background thread, since stop may have run after the message was
        // queued.
        if(!isOpen||cache==null)return;
        cache.addMessage(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(CharSequence msg) {

    }

    @Override
    public void getMonitorServer(MonitorServerBean model) {
         // An empty URL ends the attempt without a retry.
         if(TextUtils.isEmpty(model.getWebSockertUrl())){
            CrLog.e("getMonitorServerUrl: No SockertUrl");
            isOpen=false;
            isProcessing=false;
         }else {
             String url = model.getWebSockertUrl();
             int state = NetUtil.getNetWorkState(mContext);
             // State 1 connects after 10 seconds. Otherwise, with the Wi-Fi-only preference set,
             // nothing connects and the dialog appears unless reminders are off; any other case
             // also connects after 10 seconds.
             if(state == 1) {
                 CrLog.e("getMonitorServerUrl: WIFI"+url);
                 // Cleared before the delayed connect, so a new start during the wait is not
                 // blocked.
                 isProcessing = false;
                 Runnable runnable = new Runnable() {
                     @Override
                     public void run() {
                         connectWebsocket(url);
                     }
                 };
                 postHandler.postDelayed(runnable,1000*10);
             }else if(SPUtils.isWifiMonitor(mContext)){
                 isProcessing = false;
                 CrLog.e("getMonitorServerUrl: only_wifi"+url);
                 if(!SPUtils.getWifiRemind(mContext)) {
                     isSelect =false;
                     WifiMonitorDialog wifiMonitorDialog = new WifiMonitorDialog(mContext,R.style.dim_dialog);
                     wifiMonitorDialog.setOnSetup(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, SettingsActivity.class);
                            mContext.startActivity(intent);
                            wifiMonitorDialog.dismiss();
                        }
                    });
                    wifiMonitorDialog.setOnremind(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap flips isSelect and stores it as the remind preference; once
                            // true, later lookups skip the dialog.
                            if(isSelect) {
                                isSelect = false;
                                wifiMonitorDialog.setTv_remind(true);
                                SPUtils.setWifiRemind(mContext,false);
                            }else {
                                isSelect = true;
                                wifiMonitorDialog.setTv_remind(false);
                                SPUtils.setWifiRemind(mContext,true);
                            }
                        }
                    });
                     wifiMonitorDialog.show();
                }
             }else {
                 CrLog.e("getMonitorServerUrl: NETWORK_MOBILE"+url);
                 isProcessing = false;
                 Runnable runnable = new Runnable() {
                     @Override
                     public void run() {
                         connectWebsocket(url);
                     }
                 };
                 postHandler.postDelayed(runnable,1000*10);
             }
         }
    }

    @Override
    public void getMonitorServerFaile(String msg) {
        // Retries through start(Context) after 10 seconds, using the application context when none
        // was stored.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isProcessing = false;
                CrLog.e("getMonitorServerFaile"+msg);
                MyApplication application = MyApplication.getInstance();
                CrMonitorShareManager.getInstance().start(mContext != null ? mContext : application);
            }
        },1000*10);
    }
}
