/*
 * Runs as a foreground service. onCreate() posts an ongoing notification, takes a partial wake
 * lock and prepares a looping, muted MediaPlayer. A receiver registered in code reacts to screen
 * and network broadcasts. On screen off it plays the silent track while ChMeasureController is
 * monitoring and opens OnePxActivity; on unlock it broadcasts "finish" and stops playback. Wi-Fi
 * connect and disconnect start or stop CrMonitorShareManager under the monitoring and SPUtils
 * conditions. The static sService points at the live instance, and onDestroy() releases the wake
 * lock, the player and the receiver.
 */
package com.melnovio.cherohealth.consumer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.OnePxActivity;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorShareManager;
import com.valrovio.commonlib.utils.SPUtils;

import java.io.IOException;

import no.nordicsemi.android.dfu.DfuServiceInitiator;

public class CrDeviceMonitorService extends Service {

    /**
     * Passed as the display name of the first notification channel, not as its id.
     */
    public String CHANNEL_ONE_ID = "com.melnovio.health.customer";

    public final static String ACTION_NOTIFICATION = "ALTELIO_ACTION_NOTIFICATION";
    public final static String KEY_NOTIFICATION = "notification";
    /**
     * Id given to startForeground(), so the service keeps this one ongoing notification.
     */
    public final static int ID_NOTIFICATION = 20160926;

    private CrLocalBinder mBinder;
    /**
     * Set in onCreate() and cleared in onDestroy() only while it still points at this instance, so
     * tearing down an older instance cannot clear a newer one.
     */
    public static CrDeviceMonitorService sService;


    private PowerManager.WakeLock wakeLock;//锁屏唤醒
    private PowerManager pm;
    //无声音乐
    private MediaPlayer mMediaPlayer;
    private BroadcastReceiver receiver;



    /**
     * Lets a client in the same process reach the service object directly after binding.
     */
    public class CrLocalBinder extends Binder {
        public CrDeviceMonitorService getService() {
            return CrDeviceMonitorService.this;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        CrLog.d("BindService-->onBind()");
        // The binder is created on the first bind and reused for later binds.
        if (mBinder == null) {
            mBinder = new CrLocalBinder();
        }
        return mBinder;
    }

    @Override
    public void onCreate() {
        CrLog.d("BindService-->onCreate()");
        super.onCreate();
        sService = this;

        // startForeground() is reached from inside onCreate(), so the notification appears as soon
        // as the service is created.
        startNotifycation(getString(R.string.app_name_running));

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"CPUKeepRunning");
        // Acquired without a timeout and released only in onDestroy(), so the CPU stays awake for
        // the service's whole lifetime.
        wakeLock.acquire();


        // MediaPlayer.create() returns a player that is already prepared, so startPlayMusic() can
        // call start() without preparing it first.
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.no_notice);
        // 音量调整到最低
        mMediaPlayer.setVolume(0f, 0f);
        // 循环
        mMediaPlayer.setLooping(true);
        // Lets the player hold its own partial wake lock while it plays.
        mMediaPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);

        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

                    // Playback starts only while monitoring is active, but the one-pixel activity
                    // opens on every screen-off broadcast.
                    if(ChMeasureController.getInstance().isMonitoring()){
                        startPlayMusic();
                    }

                    // 屏幕关闭的时候 启动一个像素的Activity
                    Intent it = new Intent(context, OnePxActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                } else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
                    // 用户页面出现 (解锁屏幕)
                    context.sendBroadcast(new Intent("finish"));
                    // 停止播放音乐
                    stopPlayMusic();
                } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                }


                // This check stands apart from the screen chain above, so a connectivity broadcast
                // passes through those branches and is handled here.
                if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){

                    // The network info extra may be absent, in which case it is null and nothing
                    // happens.
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if(networkInfo != null) {
                        if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                CrLog.e("TAGwifi: 连上（wifi）");
                                // The share is restarted with stop() then start() only when it is
                                // not open, monitoring is active and the monitor type is not
                                // OVULATION.
                                if(!CrMonitorShareManager.getInstance().isOpen()
                                        && ChMeasureController.getInstance().isMonitoring()
                                        && !TypeChooseEvent.monitorType.equals("OVULATION")){

                                    //连上WiFi后，开启监护实时分享功能
                                    CrMonitorShareManager.getInstance().stop();
                                    CrMonitorShareManager.getInstance().start(getApplicationContext());

                                }
                            }
                        } else {
                            // A Wi-Fi state other than connected-and-available stops the share,
                            // but only when the SPUtils Wi-Fi monitor setting is on and the share
                            // is open.
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                CrLog.e("TAGwifi: wifi断开");
                                if(SPUtils.isWifiMonitor(getApplicationContext())){
                                    if(CrMonitorShareManager.getInstance().isOpen()){
                                        //断开WiFi后，关闭监护实时分享功能
                                        CrMonitorShareManager.getInstance().stop();

                                    }
                                }
                            }
                        }
                    }
                }


            }
        };
        IntentFilter filter = new IntentFilter();
        //关屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        //开屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        //解锁广播
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // The two Wi-Fi actions reach onReceive() but match no branch there; only
        // CONNECTIVITY_ACTION is acted on.
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //网络状态监听广播
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Paired with unregisterReceiver() in onDestroy().
        registerReceiver(receiver, filter);

    }


    /**
     * 开始播放音乐
     */
    private void startPlayMusic() {
        if (mMediaPlayer != null)
            mMediaPlayer.start();
    }

    /**
     * 停止播放音乐
     */
    private void stopPlayMusic() {
        // After stop() the player must be prepared again before the next start(), so prepare() is
        // called right away; an IOException is only printed.
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CrLog.d("BindService-->onStartCommand()");

        // Returns the default restart mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if(wakeLock!=null){
            wakeLock.release();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (sService == this) {
            sService = null;
        }
        CrLog.d("BindService-->onDestroy()");
        unregisterReceiver(receiver);
        stopForeground(true);
    }


    @Override
    public boolean onUnbind(Intent intent) {
        CrLog.d("BindService-->onUnbind()");
        // Returning true makes the system call onRebind() instead of onBind() when a client binds
        // again.
        return true;
    }

    @Override
    public void onRebind(Intent intent) {
        CrLog.d("BindService-->onRebind()");
        super.onRebind(intent);
    }

    private void startNotifycation(String content) {
        NotificationCompat.Builder mBuilder = null;
        // Android O 及以上需要通知渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Also creates the notification channel used by the DFU library.
            DfuServiceInitiator.createDfuNotificationChannel(this);
            NotificationChannel channelOne = new NotificationChannel(
                    "com.melnovio.cherohealth.consumer",
                    CHANNEL_ONE_ID,
                    NotificationManager.IMPORTANCE_DEFAULT);

            final String DEVICES_CHANNEL_ID = "connected_device_channel";
            // A second, low-importance channel is registered, but the notification below is posted
            // on channelOne.
            NotificationChannel devices = new NotificationChannel(
                    DEVICES_CHANNEL_ID,
                    "Background connections",
                    NotificationManager.IMPORTANCE_LOW
            );
            devices.setDescription("Shows a notification when a device is connected in background.");
            devices.setShowBadge(false);
            devices.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channelOne);
            notificationManager.createNotificationChannel(devices);
            mBuilder = new NotificationCompat.Builder(
                    getApplicationContext(), channelOne.getId());
        } else {
            // Before Android O the builder takes no channel id.
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
        }

        Intent i = new Intent(getApplicationContext(), NotificationClickReceiver.class);
        // Tapping the notification sends a broadcast to NotificationClickReceiver rather than
        // opening an activity. FLAG_UPDATE_CURRENT reuses any existing PendingIntent and updates
        // its extras.
        PendingIntent pIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pIntent);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setContentTitle(getString(R.string.app_name));
        mBuilder.setContentText(content);

        // An ongoing notification cannot be swiped away by the user.
        mBuilder.setOngoing(true);

        mBuilder.setSmallIcon(R.mipmap.app_icon);

        Notification notification = mBuilder.build();
        startForeground(ID_NOTIFICATION, notification);

    }

}
