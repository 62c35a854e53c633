/*
 * Runs a sleep self-test screen. It starts ECG monitoring through the measure controller, draws
 * the smoothed waveform, and shows heart rate, breathing rate, battery and connection state as the
 * monitor callbacks arrive. It also drives background music through AudioPlayer and CrMusicCache.
 * The presenter delivers albums, per-album tracks and the liked list into the album fields,
 * musicMap and mLikeMusic, which the list popup and like button then read. A Handler loop
 * refreshes the clock every five seconds and raises an alarm dialog with sound and vibration when
 * the saved alarm time matches. Ending the session always goes through a confirmation dialog that
 * stops monitoring, sharing and the chart before finishing.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.MyDoctorActivity;
import com.melnovio.cherohealth.consumer.adapter.SleepingMusicAlbumAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.charts.dynamic.ChDynamicRawViewWrapper;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrRunnable;
import com.melnovio.cherohealth.consumer.dialog.CommonDialog;
import com.melnovio.cherohealth.consumer.dialog.DoctorMonitorDialog;
import com.melnovio.cherohealth.consumer.dialog.EndSleepDialog;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.fragment.ChMonitorView;
import com.melnovio.cherohealth.consumer.fragment.ChMonitorViewController;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.CrPlayModeEnum;
import com.melnovio.cherohealth.consumer.music.CrQuitTimer;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.music.OnPlayerEventListener;
import com.melnovio.cherohealth.consumer.present.SleepPresent;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorShareManager;
import com.melnovio.cherohealth.consumer.utils.SoundPoolHelper;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.melnovio.cherohealth.consumer.views.CrMusicSleepProgress;
import com.melnovio.cherohealth.consumer.views.RemidDialog;
import com.melnovio.cherohealth.consumer.views.SleepingMusicListPopup;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.event.DoctorMonitorEvent;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 睡眠自测
 */

public class SleepingActivity extends MvpActivity<SleepPresent> implements SleepView, OnPlayerEventListener, ChMonitorView {
    @BindView(R.id.sleeping_end_text)
    TextView mEndTX;
    @BindView(R.id.sleep_time_textview)
    TextView tvTime;
    @BindView(R.id.sleeping_chart_container)
    FrameLayout mChartContainer;
    @BindView(R.id.sleep_connect_state)
    TextView tvConnectState;
    @BindView(R.id.sleep_battery_state)
    ImageView tvBattery;
    @BindView(R.id.sleeping_text_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.sleep_text_breathe_rate)
    TextView tvBreatheRate;
    @BindView(R.id.sleep_clock_text)
    TextView tvSleepAlarm;
    @BindView(R.id.rl_sleep_prompt)
    RelativeLayout rl_sleep_prompt;
    @BindView(R.id.sleeping_end_relative_layout)
    RelativeLayout mEndLayout;
    @BindView(R.id.sleep_sleeping_music_progress)
    FrameLayout mMusicProgresscContainer;
    @BindView(R.id.sleep_sleeping_music_play_name)
    TextView mMusicNameTV;
    @BindView(R.id.sleep_sleeping_music_play_previous)
    ImageView mMusicPrevious;
    @BindView(R.id.sleep_sleeping_music_play_next)
    ImageView mMusicNext;
    @BindView(R.id.sleep_sleeping_music_state)
    ImageView mMusicState;
    @BindView(R.id.sleep_sleeping_music_play_list)
    ImageView mMusicAlbum;
    @BindView(R.id.sleep_button_img_clock)
    ImageView ivSleepAlarm;
    @BindView(R.id.sleep_sleeping_music_play_like)
    ImageView mMusicLike;
    @BindView(R.id.sleep_sleeping_music_play_mode)
    ImageView mMusicMode;
    @BindView(R.id.sleep_sleeping_music_play_sleep)
    ImageView mMusicSleep;
    @BindView(R.id.tv_now_play)
    TextView tv_now_play;
    @BindView(R.id.ll_monitor)
    LinearLayout ll_monitor;

    /**
     * Album groups, one per hypnotic type, start as empty beans so showPopupWindow has something
     * to hand the adapter before getAlbumList replaces them with server data.
     */
    public ServerMusicBean envAlbum = new ServerMusicBean();
    public ServerMusicBean hypnoticAlbum = new ServerMusicBean();
    public ServerMusicBean meditationAlbum = new ServerMusicBean();
    public ServerMusicBean sleepAlbum = new ServerMusicBean();


    /**
     * Maps an album id to its track list. getAlbumList puts an empty list under every album id,
     * getMusicList later fills that same list in place, and setItemClick reads it when a popup row
     * is picked.
     */
    public Map<String, List<Music>> musicMap = new HashMap<>();
    /**
     * Hypnotic type of the current track, overwritten in updateMusicView; it selects which album
     * group the popup lists, and the popup opens on environment audio until a track is known.
     */
    private String musicType = "env_audio";
    /**
     * 圆弧进度控件
     */
    CrMusicSleepProgress mMusicProgress;
    /**
     * Alarm dialog, created on the first matching clock tick and never cleared, so the alarm
     * dialog, sound and vibration are raised at most once per screen instance.
     */
    private CommonDialog dialog;
    private Vibrator mVibrator;
    /**
     * Liked tracks from the presenter; updateMusicView, postLikeMusic and updataLikeView all match
     * against it by track id.
     */
    private List<Music> mLikeMusic = new ArrayList<>();
    private float y1;
    private float y2;
    /**
     * Stays false until the like button is tapped, so the like list loaded from initData only sets
     * the heart icon silently; after the first tap every new like list also shows a collected or
     * cancelled toast.
     */
    private boolean isShowToast;
    /**
     * Taken from ChMeasureController and may be null, so every use below is guarded by a null
     * check.
     */
    private ChMonitorViewController mMonitorViewController;
    /**
     * Created once by the first refreshView and reused by later calls, so the chart keeps its
     * running draw queue across refreshes.
     */
    private ChDynamicRawViewWrapper rawViewWrapper;
    /**
     * Window of the list popup, kept so the row click, the EventBus close event and the dismiss
     * listener can reach it.
     */
    private PopupWindow listWindow;
    SleepingMusicAlbumAdapter popupMusicAdapter;

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    /**
     * Registers for EventBus and asks the presenter for the album catalogue and the liked list,
     * passing the header field inherited from the base class; results come back through
     * getAlbumList, getMusicList and getLikeList.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        mPresenter.getMusic(null);
        mPresenter.getLike(header, null, null);
    }

    /**
     * The controller is started and this view registered before startSleepMonitor, which needs the
     * controller for the sleep manager; refreshView builds the chart and arc before message 1
     * starts the clock loop that can call refreshView again.
     */
    @Override
    protected void initView() {
        super.initView();
        mMonitorViewController = ChMeasureController.getInstance().getMonitorViewController();
        if (mMonitorViewController != null) {
            mMonitorViewController.startEcgMonitor();
            mMonitorViewController.registerView(this);
        }
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        startSleepMonitor();
        refreshView();
        mHandler.sendEmptyMessage(1);
        initPlayMode();

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_sleeping;
    }

    @Override
    protected boolean isFontDark() {
        return false;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    /**
     * Rebuilds the alarm area, the music arc and the chart. With the alarm switch on it shows the
     * saved alarm time; with it off it hides both the icon and the time text.
     */
    private void refreshView() {
        if (SPUtils.getAlarmSwitch(mContext)) {
            ivSleepAlarm.setImageResource(R.mipmap.sleep_alarm_switch_on);
            tvSleepAlarm.setText(SPUtils.getAlarmTime(mContext));
        } else {
            ivSleepAlarm.setImageResource(R.mipmap.sleep_alarm_switch_off);
            tvSleepAlarm.setVisibility(View.GONE);
            ivSleepAlarm.setVisibility(View.GONE);

        }

        // The old arc is removed before a new one is added, so the container holds exactly one;
        // the new arc stays blank until updateMusicView gives it an image and duration.
        if (mMusicProgress != null) {
            mMusicProgresscContainer.removeView(mMusicProgress);
        }
        mMusicProgress = new CrMusicSleepProgress(this);
        FrameLayout.LayoutParams pParams2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pParams2.gravity = Gravity.CENTER;
        mMusicProgresscContainer.addView(mMusicProgress, pParams2);

        // On later calls the chart container is emptied first so the wrapper's existing container
        // can be added again, since Android refuses to add a view that already has a parent. On
        // the first call the wrapper is created, initialised and started instead.
        if (rawViewWrapper != null) {
            mChartContainer.removeAllViews();
        } else {
            if (rawViewWrapper == null) {
                rawViewWrapper = new ChDynamicRawViewWrapper(" sleep draw queue ", 4 * 100);
            }
            rawViewWrapper.init(this, 1);
            rawViewWrapper.start();
        }
        mChartContainer.addView(rawViewWrapper.getContainer(), pParams2);

        // Repaints the music controls onto the freshly created arc.
        Music music = CrMusicCache.getInstance().getNowMusic();
        updateMusicView(music);
    }

    @Override
    protected void initListener() {
        super.initListener();
        AudioPlayer.getInstance().addOnPlayEventListener(this);

    }

    /**
     * Vibration and the alarm sound are stopped here as soon as the screen is finishing, rather
     * than only later in onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //判断activity是否退出 (finish())
        if (isFinishing()) {
            mVibrator.cancel();
            SoundPoolHelper.getInstance().stopPlay(R.raw.clockalarm);
            mHandler.removeCallbacksAndMessages(this);
        }
    }

    /**
     * Unregisters from the monitor controller, the player and EventBus so no more callbacks reach
     * destroyed views; the null token drops every pending handler message, ending the five-second
     * clock loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMonitorViewController != null) {
            mMonitorViewController.unregisterView(this);
        }
        mVibrator.cancel();
        SoundPoolHelper.getInstance().stopPlay(R.raw.clockalarm);
        mHandler.removeCallbacksAndMessages(null);
        AudioPlayer.getInstance().removeOnPlayEventListener(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * With no track, or a track without an id, it only shows the play icon and returns, leaving
     * name and cover as they were. Otherwise it loads the cover in the background, resets name,
     * like icon and arc, and picks the state icon: pause while playing, an animated GIF through
     * Glide while preparing, play otherwise.
     */
    private void updateMusicView(final Music music) {
        mMusicState.bringToFront();
        if (music == null || music.getId() == null) {
            mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start_white));
            return;
        }
        new Thread(new CrRunnable() {
            @Override
            public void runSafely() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // Without a small image URL the thread ends and the arc keeps its previous
                    // cover.
                    if (music.getSmallImgUrl() == null) return;
                    Request request = new Request.Builder().url(music.getSmallImgUrl()).build();
                    Response response = client.newCall(request).execute();
                    InputStream inputStream = response.body().byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    response.close();
                    // The bitmap is set on the UI thread because views may only be touched there;
                    // the field is read at that moment, so a newer arc from refreshView gets the
                    // image.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMusicProgress.setMusicImg(bitmap);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        musicType = music.getHypnoticType();
        mMusicNameTV.setText(music.getTitle());
        tv_now_play.setText(getString(R.string.song));
        // Starts as not liked; the loop at the end flips it to liked when the track id is in
        // mLikeMusic.
        mMusicLike.setImageDrawable(getResources().getDrawable(R.mipmap.play_lovenor));
        // Resets the arc to zero and gives it the new track's duration, which onPublish later
        // divides by.
        mMusicProgress.initAnimator(0);
        mMusicProgress.setDuration(music.getMusicDuration());
        mMusicProgress.invalidate();
        if (AudioPlayer.getInstance().isPlaying()) {
            mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton_white));
        } else if (AudioPlayer.getInstance().isPreparing()) {
            Glide.with(this).load(R.mipmap.playing_preparing).asGif().into(mMusicState);
        } else {
            mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start_white));
        }

        for (int i = 0; i < mLikeMusic.size(); i++) {
            if (mLikeMusic.get(i).getId().equals(music.getId())) {
                mMusicLike.setImageDrawable(getResources().getDrawable(R.mipmap.play_love));
                return;
            }
        }


    }

    /**
     * The saved normal heart range is a "min~max" string, so "60~100" gives min 60 and max 100,
     * set on the controller before monitoring starts. The start time recorded here decides which
     * end dialog endSleep shows.
     */
    private void startSleepMonitor() {
        String range = SPUtils.getHeartNormalRange(this);
        String[] rArray = range.split("~");
        int min = Integer.parseInt(rArray[0]);
        int max = Integer.parseInt(rArray[1]);

        ChMeasureController.getInstance().setHeartRateRange(min, max);
        ChMeasureController.getInstance().startMonitor();
        sleepStartTime = System.currentTimeMillis();
        if (mMonitorViewController != null) {
            // The stored short collect duration is in minutes and is converted to milliseconds, so
            // 5 becomes 300000.
            int minute = SPUtils.getEcgShortCollectDuration(this);
            mMonitorViewController.startSleepManager(minute * 60 * 1000);
        }
        // Monitor sharing starts only when the controller has a current device, whose pid it is
        // given.
        if (ChMeasureController.getInstance().getCurrentDevice() != null) {
            CrMonitorShareManager.getInstance().start(mContext, ChMeasureController.getInstance().getCurrentDevice().pid, 3);
        }
    }


    /**
     * Message 1 is the clock tick and message 2 stops vibration. Each tick formats the current
     * time as HH:mm and compares it as a string with the saved alarm time, so "07:30" fires only
     * while the clock reads exactly 07:30; with ticks every five seconds that minute sees about
     * twelve ticks, and the dialog null check keeps it to one alarm.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
                    String date = df.format(System.currentTimeMillis());

                    boolean alarmSwitch = SPUtils.getAlarmSwitch(mContext);
                    String time = SPUtils.getAlarmTime(mContext);
                    if (alarmSwitch && date.equals(time)) {
                        // endSleep sets ivSleepAlarm to null when the session ends, so a tick that
                        // still arrives afterwards skips the alarm.
                        if (ivSleepAlarm != null) {
                            if (dialog == null) {
                                dialog = new CommonDialog(mContext, getString(R.string.sleep_alarm), false);
                                dialog.setCancelable(false);
                                dialog.setListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Dismissing the alarm posts message 2 to stop the
                                        // repeating vibration and then stops the alarm sound.
                                        mHandler.sendEmptyMessage(2);
                                        dialog.dismiss();
                                        SoundPoolHelper.getInstance().stopPlay(R.raw.clockalarm);

                                    }
                                }, null);

                                dialog.show();

                                SoundPoolHelper.getInstance().playSound(R.raw.clockalarm);
                                // The pattern waits 1000 ms, vibrates 5000 ms, waits 1000 ms,
                                // vibrates 5000 ms, and repeat index 0 loops it from the start
                                // until cancel is called from message 2, onStop, onDestroy or
                                // endSleep.
                                mVibrator.vibrate(new long[]{1000, 5000, 1000, 5000}, 0);
                                CrLog.e("开启震动");
                                // Rebuilds the alarm area, arc and chart after the alarm has been
                                // raised.
                                refreshView();
                            }
                        }
                    }
                    // The prompt layout is hidden only when tvTime already holds text, so if
                    // tvTime starts empty the prompt stays until the second tick, five seconds
                    // later.
                    if (tvTime != null) {
                        if (!tvTime.getText().toString().equals("")) {
                            rl_sleep_prompt.setVisibility(View.GONE);
                        }

                        tvTime.setText(date);
                        // The loop keeps itself alive by posting the next tick; it stops once
                        // tvTime is null or the messages are removed.
                        mHandler.sendEmptyMessageDelayed(1, 5000);

                    }
                    break;
                case 2:
                    mVibrator.cancel();
                    break;
            }
        }
    };


    /**
     * Set in startSleepMonitor; endSleep compares the elapsed time against ten minutes.
     */
    long sleepStartTime = 0;

    /**
     * Called by the player when the current track changes; repaints the whole music area.
     */
    @Override
    public void onChange(Music music) {
        updateMusicView(music);
    }


    @Override
    public void onPlayerStart() {
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton_white));
    }

    /**
     * Also sets the sleep-timer icon level to the timer's current type, so the icon matches the
     * timer whenever playback pauses.
     */
    @Override
    public void onPlayerPause() {
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start_white));
        int mode = CrQuitTimer.getInstance().getSleepType();
        mMusicSleep.setImageLevel(mode);
    }

    /**
     * Maps playback progress to degrees of the arc: progress and the current track duration are in
     * the same unit, so 90000 of 360000 gives rate 0.25 and value 90. Any progress update also
     * means playback runs, so the pause icon is shown.
     */
    @Override
    public void onPublish(int progress) {
        long duration = CrMusicCache.getInstance().getNowMusic().getMusicDuration();

        double rate = progress / (double) duration;
        int value = (int) (rate * 360);

        CrLog.e("value ->" + value + ",rate:" + rate);
        mMusicProgress.setValue(value);

        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton_white));
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Picks a battery icon by the highest band the level fits: up to 10, 25, 50, 75 or 100, so 60
     * shows the 75 to 50 icon. Values above 100 fall back to the lowest icon, as do zero and
     * negative values.
     */
    @Override
    public void onBattery(int battery) {
        if (battery <= 10) {
            tvBattery.setImageResource(R.mipmap.ico_battery_10_0);
        } else if (battery <= 25) {
            tvBattery.setImageResource(R.mipmap.ico_battery_25_10);
        } else if (battery <= 50) {
            tvBattery.setImageResource(R.mipmap.ico_battery_50_25);
        } else if (battery <= 75) {
            tvBattery.setImageResource(R.mipmap.ico_battery_75_50);
        } else if (battery <= 100) {
            tvBattery.setImageResource(R.mipmap.ico_battery_100_75);
        } else {
            tvBattery.setImageResource(R.mipmap.ico_battery_10_0);
        }
    }

    /**
     * Reads the current track once; next, previous, play/pause, sleep timer and like all require a
     * track with an id and otherwise only show a no-music toast.
     */
    @OnClick({2131297582, 2131297583, R.id.sleep_sleeping_music_play_list, 2131297726, R.id.sleep_sleeping_music_play_like,
            R.id.sleep_sleeping_music_play_sleep, R.id.sleep_sleeping_music_play_mode, R.id.sleep_sleeping_music_state,
            R.id.sleep_sleeping_music_play_next, R.id.sleep_sleeping_music_play_previous, R.id.sleeping_end_text, R.id.ll_monitor})
    public void onViewClicked(View view) {
        Music music = CrMusicCache.getInstance().getNowMusic();
        switch (view.getId()) {
            case R.id.ll_monitor://医生端
                // Shows the monitoring doctor's name and organisation; its setup button opens
                // MyDoctorActivity and closes the dialog.
                DoctorMonitorDialog dialog = new DoctorMonitorDialog(mContext, R.style.dim_dialog);
                dialog.setContent(MyApplication.getInstance().getDoctorMonitor().getDoctorName(), MyApplication.getInstance().getDoctorMonitor().getOrgName());
                dialog.setOnSetup(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SleepingActivity.this, MyDoctorActivity.class));
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.sleep_sleeping_music_play_like:
                if (music != null && music.getId() != null) {
                    isShowToast = true;
                    postLikeMusic();
                } else {
                    ToastUtils.showShort(getString(R.string.toast_no_music));
                }

                break;
            case R.id.sleep_sleeping_music_play_list:
                // Besides opening the popup it posts "music" over EventBus; this activity's own
                // String subscriber reacts only to "popupClose", so it ignores this post.
                showPopupWindow();
                EventBus.getDefault().post("music");
                break;
            case R.id.sleep_sleeping_music_play_mode:
                switchPlayMode();
                break;

            case R.id.sleep_sleeping_music_play_next:
                if (music == null || music.getId() == null) {
                    ToastUtils.showShort(getString(R.string.toast_no_music));
                    return;
                }
                AudioPlayer.getInstance().next(true);

                break;
            case R.id.sleep_sleeping_music_play_previous:
                if (music == null || music.getId() == null) {
                    ToastUtils.showShort(getString(R.string.toast_no_music));

                    return;
                }
                AudioPlayer.getInstance().prev();
                break;
            case R.id.sleep_sleeping_music_play_sleep:
                if (music != null && music.getId() != null) {
                    setStopTime();
                } else {
                    ToastUtils.showShort(getString(R.string.toast_no_music));
                }
                break;
            case R.id.sleep_sleeping_music_state:

                if (music == null || music.getId() == null) {
                    ToastUtils.showShort(getString(R.string.toast_no_music));
                    return;
                }
                AudioPlayer.getInstance().playPause();
                break;
            case R.id.sleeping_end_text:
                endSleep();
                break;
        }

    }

    /**
     * Created on first use and reused; each opening calls init again with a fresh adapter.
     */
    SleepingMusicListPopup popup = null;

    /**
     * Builds an adapter from the album group matching musicType; a type outside the four known
     * ones keeps the previous adapter. Picking a row passes that album's id to setItemClick and
     * closes the window. It opens at the bottom of the end layout and dims the screen to 0.4 until
     * it is dismissed.
     */
    private void showPopupWindow() {
        if (popup == null)
            popup = new SleepingMusicListPopup();

        switch (musicType) {

            case "env_audio":
                popupMusicAdapter = new SleepingMusicAlbumAdapter(this, envAlbum.getAlbums());
                break;
            case "sleep_story_audio":
                popupMusicAdapter = new SleepingMusicAlbumAdapter(this, sleepAlbum.getAlbums());
                break;
            case "meditation_audio":
                popupMusicAdapter = new SleepingMusicAlbumAdapter(this, meditationAlbum.getAlbums());
                break;
            case "hypnotic_audio":
                popupMusicAdapter = new SleepingMusicAlbumAdapter(this, hypnoticAlbum.getAlbums());
                break;

        }

        popup.init(this, popupMusicAdapter, musicType, musicMap);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setItemClick(position, popupMusicAdapter.getDataList().get(position).getId());
                listWindow.dismiss();
            }
        });

        listWindow = popup.getListWindow();
        listWindow.showAtLocation((View) findViewById(R.id.sleeping_end_relative_layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.4f);
        //添加pop窗口关闭事件
        listWindow.setOnDismissListener(new poponDismissListener());
    }

    //弹出的pop的关闭事件监听
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            popup.onDestory();
        }
    }


    //供外部使用，关闭popupwindow
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MusicListPopupEvent(String data) {
        if (data.equals("popupClose")) {
            if (listWindow != null)
                listWindow.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoctorMonitorEvent(DoctorMonitorEvent event) {
        if (event.isDoctorMonitor()) {
            ll_monitor.setVisibility(View.VISIBLE);
        } else {
            ll_monitor.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the album's tracks; when the list holds any tracks it becomes the play list and the
     * first track plays. An empty list, such as one whose tracks have not arrived through
     * getMusicList yet, changes nothing.
     */
    private void setItemClick(int position, String key) {
        List<Music> musicList = musicMap.get(key);
        if (musicList.size() > 0) {
            CrMusicCache.getInstance().saveMusicList(musicList);
            AudioPlayer.getInstance().play(0);
        }
    }


    /**
     * 定时结束播放
     */
    private void setStopTime() {
        if (!AudioPlayer.getInstance().isPlaying()) {
            ToastUtils.showShort(getString(R.string.toast_no_start_music));
            return;
        }

        int mode = CrQuitTimer.getInstance().getSleepType();
        switch (mode) {
            case 0:
                mode = 1;
                ToastUtils.showShort(getString(R.string.toast_stop_music_15));
                break;
            case 1:
                mode = 2;
                ToastUtils.showShort(getString(R.string.toast_stop_music_30));
                break;
            case 2:
                mode = 3;
                ToastUtils.showShort(getString(R.string.toast_stop_music_60));
                break;
            case 3:
                mode = 0;

                ToastUtils.showShort(getString(R.string.toast_stop_music));
                break;
        }
        CrQuitTimer.getInstance().start(mode);
        mMusicSleep.setImageLevel(mode);

    }


    /**
     * Toggles the like on the current track: if its id is already in mLikeMusic it asks the
     * presenter to delete that like and returns true, otherwise it asks to add one and returns
     * false. The caller ignores the result.
     */
    private boolean postLikeMusic() {
        Music music = CrMusicCache.getInstance().getNowMusic();

        for (int i = 0; i < mLikeMusic.size(); i++) {
            if (music.getId().equals(mLikeMusic.get(i).getId())) {
                mPresenter.deleteLike(header, mLikeMusic.get(i).getId());
                return true;
            }
        }
        mPresenter.addLike(header, music.getId());
        return false;

    }


    /**
     * Steps the stored mode LOOP to SHUFFLE to SINGLE and back to LOOP with a toast for each,
     * saves the new value and refreshes the icon.
     */
    private void switchPlayMode() {
        CrPlayModeEnum mode = CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode());
        switch (mode) {
            case LOOP:
                mode = CrPlayModeEnum.SHUFFLE;
                ToastUtils.showShort(getString(R.string.random_play));
                break;
            case SHUFFLE:
                mode = CrPlayModeEnum.SINGLE;
                ToastUtils.showShort(getString(R.string.single_play));
                break;
            case SINGLE:
                mode = CrPlayModeEnum.LOOP;
                ToastUtils.showShort(getString(R.string.list_cycle));
                break;
        }
        CrMusicCache.getInstance().saveMusicMode(mode.value());
        initPlayMode();
    }

    /**
     * Runs after every like-list load: it shows liked or not liked for the current track and, once
     * isShowToast is set, the matching collected or cancelled toast.
     */
    private void updataLikeView() {
        Music music = CrMusicCache.getInstance().getNowMusic();

        for (int i = 0; i < mLikeMusic.size(); i++) {
            if (mLikeMusic.get(i).getId().equals(music.getId())) {
                mMusicLike.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.play_love));
                if (isShowToast) {
                    ToastUtils.showShort(getString(R.string.sleep_music_collect));
                }
                return;
            }
        }

        mMusicLike.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.play_lovenor));
        if (isShowToast) {
            ToastUtils.showShort(getString(R.string.sleep_music_cancel));
        }
    }


    /**
     * The mode icon's image level mirrors the stored mode number.
     */
    private void initPlayMode() {
        int mode = CrMusicCache.getInstance().getMusicMode();
        mMusicMode.setImageLevel(mode);
    }

    /**
     * Sessions longer than ten minutes (600000 ms) get a reminder dialog with the close message;
     * shorter ones get the end-sleep dialog, so an eight-minute session sees the end-sleep dialog.
     * Both are non-cancelable, and OK runs the same teardown.
     */
    private void endSleep() {
        if ((System.currentTimeMillis() - sleepStartTime) > (10 * 60 * 1000)) {
            final RemidDialog dialog = new RemidDialog(mContext);
            dialog.setMessage(getString(R.string.sleep_isclose));
            dialog.setCancelable(false);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops monitoring and sharing first; the sleep report is stopped only when
                    // the controller exists and the measure controller no longer reports
                    // monitoring.
                    ChMeasureController.getInstance().stopMonitor();
                    CrMonitorShareManager.getInstance().stop();

                    if (mMonitorViewController != null && !ChMeasureController.getInstance().isMonitoring()) {
                        mMonitorViewController.stopSleepReport();
                    }
                    mVibrator.cancel();
                    mHandler.removeMessages(1);
                    mHandler.removeCallbacksAndMessages(this);
                    rawViewWrapper.stop();
                    dialog.dismiss();
                    finish();
                    // Setting ivSleepAlarm to null makes any clock tick still queued skip the
                    // alarm branch.
                    ivSleepAlarm = null;
                }
            });
            dialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            final EndSleepDialog dialog = new EndSleepDialog(mContext);
            dialog.setCancelable(false);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ChMeasureController.getInstance().stopMonitor();
                    CrMonitorShareManager.getInstance().stop();

                    if (mMonitorViewController != null && !ChMeasureController.getInstance().isMonitoring()) {
                        mMonitorViewController.stopSleepReport();
                    }
                    mVibrator.cancel();
                    mHandler.removeMessages(1);
                    mHandler.removeCallbacksAndMessages(this);
                    rawViewWrapper.stop();
                    dialog.dismiss();
                    finish();
                    ivSleepAlarm = null;
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    /**
     * Back does not close the screen directly; it goes through the same end-session confirmation
     * as the end button.
     */
    @Override
    public void onBackPressed() {
        endSleep();
    }

    /**
     * The selected state marks the connection label as connected; onConnecting clears it and shows
     * the connecting text.
     */
    @Override
    public void onConnected() {
        if (tvConnectState != null) {
            tvConnectState.setSelected(true);

        }
    }

    @Override
    public void onDisconnected() {
        if (tvConnectState != null) {
            tvConnectState.setText(getString(R.string.string_disconnect));

        }
    }

    @Override
    public void onConnecting() {
        if (tvConnectState != null) {
            tvConnectState.setSelected(false);
            tvConnectState.setText(getString(R.string.string_connecting));
        }
    }

    /**
     * Clears the map and adds an empty track list for every album id, so getMusicList and
     * setItemClick can rely on the key. Each group is stored in the field for its hypnotic type;
     * groups of other types only add keys. An album id repeated across groups keeps a single
     * entry.
     */
    @Override
    public void getAlbumList(List<ServerMusicBean> list) {
        musicMap.clear();
        for (ServerMusicBean serverMusicBean : list) {
            List<ServerMusicBean.Album> albums = serverMusicBean.getAlbums();
            for (ServerMusicBean.Album album : albums) {
                List<Music> musicList = new ArrayList<>();
                musicMap.put(album.getId(), musicList);
            }
            switch (serverMusicBean.getHypnoticType()) {

                case "env_audio":
                    envAlbum = serverMusicBean;
                    break;
                case "meditation_audio":
                    meditationAlbum = serverMusicBean;
                    break;
                case "hypnotic_audio":
                    hypnoticAlbum = serverMusicBean;
                    break;
                case "sleep_story_audio":
                    sleepAlbum = serverMusicBean;
                    break;

            }


        }
    }

    /**
     * Fills the list in place instead of replacing it, so musicMap and the popup, which is handed
     * the same map in init, both see the new tracks.
     */
    @Override
    public void getMusicList(String key, List<Music> musicList) {
        List<Music> albumMusic = musicMap.get(key);
        albumMusic.clear();
        albumMusic.addAll(musicList);

    }

    /**
     * Replaces the liked list and refreshes the heart icon for the current track.
     */
    @Override
    public void getLikeList(List<Music> list) {
        mLikeMusic.clear();
        mLikeMusic.addAll(list);
        updataLikeView();
    }

    @Override
    public void getVideoList(List<ServerVideoBean> list) {


    }


    /**
     * Callbacks from here to onFirmVersion belong to the implemented interfaces; this screen
     * leaves them empty.
     */
    @Override
    public void onDeviceChanged() {

    }

    @Override
    public void onMonitorStateChanged() {

    }

    @Override
    public void onRealtimeRecoverShareBtn() {

    }

    @Override
    public void onRealtimeOpen(String shareUrl, String shareName) {

    }

    @Override
    public void onTimer(long cur_time) {

    }

    @Override
    public void onRealtimeTime(long time) {

    }

    @Override
    public void onRealtimeStartRealtimeUi() {

    }

    @Override
    public void onStartCmdFinshed() {

    }

    @Override
    public void onStopCmdFinshed() {

    }

    @Override
    public void onFirmVersion(String version) {

    }

    /**
     * Queues each smoothed ECG sample for the running chart, once the wrapper exists.
     */
    @Override
    public void onRaw(ChEcgSmoothedData data) {
        if (rawViewWrapper != null) {
            rawViewWrapper.addSmoothedData(data);
        }
    }

    /**
     * Shows the normal breathing count from each breathing packet, while the view is still bound.
     */
    @Override
    public void onResp(ChEcgRespData data) {
        if (tvBreatheRate != null)
            tvBreatheRate.setText("" + data.normalTimes);
    }

    /**
     * A heart rate of -1 is shown as a dash instead of the number.
     */
    @Override
    public void onHeartrate(ChHeartRate heartRate) {
        if (tvHeartRate != null) {
            if (heartRate.heartRate != -1) {
                tvHeartRate.setText("" + heartRate.heartRate);
            } else {
                tvHeartRate.setText("—");
            }
        }

    }

    /**
     * These sensor, temperature, music-list and role callbacks also come from the implemented
     * interfaces and do nothing on this screen.
     */
    @Override
    public void onSleep(ChEcgSleepState state) {

    }

    @Override
    public void onAccReport(ChEcgAccResultData data) {

    }

    @Override
    public void onAccintesity(ChEcgAccIntensityData data) {

    }

    @Override
    public void onMusicListUpdate(List<Music> list) {

    }

    @Override
    public void onTempData(ChTempData data, boolean b) {

    }

    @Override
    public void onTodayHighestTemp(String s) {

    }

    @Override
    public void onTempRemindDialog(ChTempData data) {

    }



    @Override
    public void onUserRoleChanged() {

    }

    @Override
    public void showUserChoosePop(List<MainRoleBean> roles) {

    }

}
