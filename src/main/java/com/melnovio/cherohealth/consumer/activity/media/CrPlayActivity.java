/*
 * Drives the full-screen music player. It shows the current track from CrMusicCache, mirrors
 * AudioPlayer events on the play button, progress bar and time labels, and sends taps back to
 * AudioPlayer, CrQuitTimer and the presenter. The activity registers as a player listener in
 * initListener and unregisters in onDestroy. Liked tracks reach getLikeList from the presenter and
 * land in mLikeMusic, which both the like icon and the like toggle consult. A bottom popup lists
 * the cached tracks and shares the play-mode controls with the main screen through initPlayMode.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.CrSleepMediaPopupMusicAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.glidetool.BlurTransformation;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.CrPlayModeEnum;
import com.melnovio.cherohealth.consumer.music.CrQuitTimer;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.music.OnPlayerEventListener;
import com.melnovio.cherohealth.consumer.present.SleepPresent;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.melnovio.cherohealth.consumer.views.CrMusicProgress;
import com.valrovio.commonlib.utils.CrTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SleepView so the presenter can deliver like-list results, and acts as the click,
 * player-event and seek-bar listener for its own controls.
 */
public class CrPlayActivity extends MvpActivity<SleepPresent> implements SleepView ,View.OnClickListener,OnPlayerEventListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.sleep_media_music_play_back)
    ImageView mBackButton;

    @BindView(R.id.sleep_media_music_play_total_time)
    TextView mMusicDuration;
    @BindView(R.id.sleep_media_music_play_current_time)
    TextView mMusicPresent;

    @BindView(R.id.sleep_media_music_play_name)
    TextView mMusicName;
    @BindView(R.id.sleep_media_music_play_author)
    TextView mMusicAuthor;
    @BindView(R.id.sleep_media_music_play_bg)
    ImageView mMusicBG;

    @BindView(R.id.sleep_media_music_state)
    ImageView mMusicState;
    @BindView(R.id.sleep_media_music_play_next)
    ImageView mMusicNext;
    @BindView(R.id.sleep_media_music_play_previous)
    ImageView mMusicPrevious;

    @BindView(R.id.sleep_media_music_play_mode)
    ImageView mMusicMode;
    @BindView(R.id.sleep_media_music_play_sleep)
    ImageView mMusicSleep;
    @BindView(R.id.sleep_media_music_play_like)
    ImageView mMusicLike;
    @BindView(R.id.sleep_media_bottom_music_list)
    ImageView mMusicList;

    @BindView(R.id.sleep_media_music_play_progress)
    SeekBar mProgressBar;
    @BindView(R.id.sleep_media_music_play_img_container)
    FrameLayout mMusicImgContainer;

    /**
     * True while the user holds the seek bar thumb, so that onPublish does not move the thumb out
     * from under the drag.
     */
    private boolean isDraggingProgress;
    /**
     * Bound to the main looper and handed to CrMusicProgress when it is created in initData.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private CrMusicProgress mMusicProgress;
    private String token = "";
    private String refresh_token = "";
    private boolean isLogin;
    /**
     * Liked tracks from the latest presenter result, matched against the current track by id.
     */
    private List<Music> mLikeMusic = new ArrayList<>();
    /**
     * Created anew on each showPopupWindow call, so the cancel and item listeners always dismiss
     * the window that is currently shown.
     */
    private PopupWindow listWindow;
    private ListView mListView;
    private TextView mListButton;

    /**
     * Popup views that stay null until the popup has been opened once, which is why initPlayMode
     * checks them before use.
     */
    private ImageView mMusicModeImg;
    private TextView mMusicModeTX;
    private TextView mMusicTypeTX;

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_media_music_play;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Player events can reach this activity from this point on; initViews then attaches the
        // click and seek listeners to the bound views.
        AudioPlayer.getInstance().addOnPlayEventListener(this);
        initViews();
    }


    @Override
    public void finish() {
        super.finish();
        // Uses the out_to_down animation for both the incoming and the outgoing side of the
        // transition.
        overridePendingTransition(R.anim.out_to_down, R.anim.out_to_down);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener so the player stops sending events to this
        // activity once it is destroyed.
        AudioPlayer.getInstance().removeOnPlayEventListener(this);
    }


    @Override
    protected void initView() {
        super.initView();
        // At this point only the main mode icon can be updated, because the popup views are still
        // null.
        initPlayMode();
    }

    //监听音乐播放相关器件与事件
    private void initViews(){
        mProgressBar.setOnSeekBarChangeListener(this);

        mBackButton.setOnClickListener(this);
        mMusicState.setOnClickListener(this);
        mMusicNext.setOnClickListener(this);
        mMusicPrevious.setOnClickListener(this);
        mMusicMode.setOnClickListener(this);
        mMusicSleep.setOnClickListener(this);
        mMusicLike.setOnClickListener(this);
        mMusicList.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup's mode icon and mode text share the main mode button's case, since
        // showPopupWindow registers this activity as their click listener.
        switch (v.getId()){
            case R.id.sleep_media_music_play_back:
                finish();
                break;
            case R.id.sleep_media_music_play_next:
                AudioPlayer.getInstance().next(true);
                break;
            case R.id.sleep_media_music_play_mode:
            case R.id.sleep_popup_music_play_mode:
            case R.id.sleep_popup_music_play_mode_text:
                switchPlayMode();
                break;
            case R.id.sleep_media_music_play_previous:
                AudioPlayer.getInstance().prev();
                break;
            case R.id.sleep_media_music_play_sleep:
                // A current track with a null id counts as no music, and the sleep timer is
                // refused with a toast.
                if (CrMusicCache.getInstance().getNowMusic().getId() != null){
                    setStopTime();
                }else {
                    Toast.makeText(this, getString(R.string.toast_no_music), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sleep_media_music_play_like:
                if (CrMusicCache.getInstance().getNowMusic().getId() != null){
                    // isShowToast is set only here, so updataLikeView shows the collect or cancel
                    // toast after a user's like tap and stays silent on the first like-list load.
                    isShowToast = true;
                    postLikeMusic();
                }else {
                    Toast.makeText(this, getString(R.string.toast_no_music), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sleep_media_bottom_music_list:
                showPopupWindow();
                break;
            case R.id.sleep_media_music_state:
                AudioPlayer.getInstance().playPause();
                break;
            default:
                break;
        }
    }

    private boolean isShowToast = false;
    private boolean isPlay = false;


    /**
     * 判断音乐收藏或取消收藏
     */
    private boolean postLikeMusic() {
        // Toggles the like state. If the current track's id is already in mLikeMusic the presenter
        // deletes it and the method returns true; otherwise the presenter adds it and the method
        // returns false. The icon is not changed here; only updataLikeView redraws it, and that
        // runs from getLikeList.
        Music musicLike = CrMusicCache.getInstance().getNowMusic();
        for (Music item : mLikeMusic) {
            if (musicLike.getId().equals(item.getId())) {
                mPresenter.deleteLike(header,item.getId());
                return true;
            }
        }
        mPresenter.addLike(header,musicLike.getId());
        return false;
    }

    @Override
    protected void initData() {
        super.initData();

        // The progress view fills the image container and is centred in it.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.CENTER;
        mMusicProgress = new CrMusicProgress(this,handler);
        mMusicImgContainer.addView(mMusicProgress,param);
        // Asks for the like list; the result arrives in getLikeList and sets the like icon.
        mPresenter.getLike(header,null,null);
        // Fills the screen from whatever track the cache holds now, before any player event
        // arrives.
        updataMusicView(CrMusicCache.getInstance().getNowMusic());
    }

    /**
     * 设置音乐播放时长(休眠15,30,60min)
     * */
    private void setStopTime(){
        // The sleep timer is offered only while music is actually playing.
        if (!AudioPlayer.getInstance().isPlaying()) {
            Toast.makeText(this, getString(R.string.toast_no_start_music), Toast.LENGTH_SHORT).show();
            return;
        }
        // Each tap moves the timer level around the cycle 0, 1, 2, 3, 0, with the 15, 30 and 60
        // minute toasts for levels 1 to 3 and the stop toast for 0. For example, a tap at level 2
        // starts level 3 with the 60-minute toast. A level outside 0 to 3 matches no case and is
        // restarted unchanged.
        int level = CrQuitTimer.getInstance().getSleepType();
        switch (level) {
            case 0:
                Toast.makeText(this, getString(R.string.toast_stop_music_15), Toast.LENGTH_SHORT).show();
                level = 1;
                break;
            case 1:
                Toast.makeText(this, getString(R.string.toast_stop_music_30), Toast.LENGTH_SHORT).show();
                level = 2;
                break;
            case 2:
                Toast.makeText(this, getString(R.string.toast_stop_music_60), Toast.LENGTH_SHORT).show();
                level = 3;
                break;
            case 3:
                Toast.makeText(this, getString(R.string.toast_stop_music), Toast.LENGTH_SHORT).show();
                level = 0;
                break;
        }
        CrQuitTimer.getInstance().start(level);
        // The sleep icon's drawable level mirrors the timer level.
        mMusicSleep.setImageLevel(level);
    }

    /**
     * 播放音乐的时候 播放模式相关（随机播放 列表循环 单曲播放）
     */
    private void switchPlayMode() {
            // The stored mode is an int, converted through CrPlayModeEnum.valueOf(int). Taps cycle
            // LOOP, SHUFFLE, SINGLE, LOOP; for example, a stored SHUFFLE becomes SINGLE and shows
            // the single-play toast.
            CrPlayModeEnum mode = CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode());
            switch (mode) {
                case LOOP:
                    mode = CrPlayModeEnum.SHUFFLE;
                    Toast.makeText(this, getString(R.string.random_play), Toast.LENGTH_SHORT).show();
                    break;
                case SHUFFLE:
                    mode = CrPlayModeEnum.SINGLE;
                    Toast.makeText(this, getString(R.string.single_play), Toast.LENGTH_SHORT).show();
                    break;
                case SINGLE:
                    mode = CrPlayModeEnum.LOOP;
                    Toast.makeText(this, getString(R.string.list_cycle), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Saves first, because initPlayMode reads the mode back from the cache and not from
            // the local value.
            CrMusicCache.getInstance().saveMusicMode(mode.value());
            initPlayMode();
    }

    /**
     * 播放音乐的时候 播放模式相关（随机播放 列表循环 单曲播放）
     * */
    private void initPlayMode() {
        // The icons use the stored int directly as a drawable level, while the popup text is
        // chosen by comparing it with each enum value; any value other than LOOP or SHUFFLE is
        // shown as single play.
        int mode = CrMusicCache.getInstance().getMusicMode();
        if (CrMusicCache.getInstance().getNowMusic() != null){
            // mMusicTypeTX belongs to the popup, so the album name is shown only after the popup
            // has been opened.
            if (mMusicTypeTX != null) {
                mMusicTypeTX.setText(CrMusicCache.getInstance().getNowMusic().getAlbumName());
            }
        }
        mMusicMode.setImageLevel(mode);
        if (mMusicModeTX != null && mMusicModeImg != null) {
            mMusicModeImg.setImageLevel(mode);
            if (mode == CrPlayModeEnum.LOOP.value()) {
                mMusicModeTX.setText(getString(R.string.list_cycle));
            } else if (mode == CrPlayModeEnum.SHUFFLE.value()) {
                mMusicModeTX.setText(getString(R.string.random_play));
            } else {
                mMusicModeTX.setText(getString(R.string.single_play));
            }
        }
    }

    @Override
    public void onMusicListUpdate(List<Music> musicList) {

    }

    @Override
    public void onChange(Music music) {
        // Called when the player changes track; it redraws the whole screen for the new one.
        updataMusicView(music);
    }

    /**
     * 根据用户点击的音乐更新音乐播放页面
     */
    private void updataMusicView(Music music){
        // A null track or a track without a URL is ignored, and the previous track's display stays
        // in place.
        if (music == null || music.getUrl() == null){
            return;
        }
        Glide.with(this).load(music.getSmallImgUrl())
                .placeholder(R.mipmap.music_img_vacancy)
                .error(R.mipmap.music_img_vacancy)
                .bitmapTransform(new BlurTransformation(this,12,1))
                .dontAnimate().into(mMusicBG);

        mProgressBar.setMax((int) music.getMusicDuration());
        mProgressBar.setProgress(0);
        // Scales the buffered percentage to the bar's range; for example, a max of 200000 with a
        // cache value of 25 gives a secondary progress of 50000.
        mProgressBar.setSecondaryProgress((int) (mProgressBar.getMax() * (AudioPlayer.getInstance().getCache()/100.0f)));

        mMusicName.setText(music.getTitle());
        mMusicAuthor.setText(music.getAuthor());
        mMusicProgress.setMusicImg(music.getSmallImgUrl());
        mMusicPresent.setText(formatTime((int) music.getNowDuration()));
        mMusicDuration.setText(formatTime(music.getMusicDuration()));
        // The like icon is reset to not-liked first, and the loop below switches it to liked only
        // if the track's id is in mLikeMusic.
        mMusicLike.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.play_lovenor));
        mMusicSleep.setImageLevel(CrQuitTimer.getInstance().getSleepType());

        // The play button shows the pause icon while playing, an animated GIF while preparing, and
        // the play icon otherwise.
        if (AudioPlayer.getInstance().isPlaying()) {
            mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton_white));
        } else if(AudioPlayer.getInstance().isPreparing()) {
            //开始播放之前加载动画
            Glide.with(this).load(R.mipmap.playing_preparing).asGif().into(mMusicState);
        }else {
            mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start_white));
        }

        for (Music item : mLikeMusic) {
            if (item.getId().equals(music.getId())) {
                mMusicLike.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.play_love));
                break;
            }
        }
    }

    /**
     * 更新音乐收藏功能
     */
    private void updataLikeView(){
        // Uses the same id match as updataMusicView, and when the change came from a like tap it
        // also shows a collect or cancel toast.
        Music music = CrMusicCache.getInstance().getNowMusic();
        for (Music item : mLikeMusic) {
            if (item.getId().equals(music.getId())) {
                mMusicLike.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.play_love));
                if (isShowToast) {
                    ToastUtils.showShort(getString(R.string.sleep_music_collect));
                }
                return;
            }
        }
        mMusicLike.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.play_lovenor));
        if (isShowToast){
            ToastUtils.showShort(getString(R.string.sleep_music_cancel));
        }
    }

    @Override

    public void onPlayerStart() {
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton_white));
    }

    @Override
    public void onPlayerPause() {
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start_white));
        int level = CrQuitTimer.getInstance().getSleepType();
        mMusicSleep.setImageLevel(level);
    }

    @Override
    public void onPublish(int progress) {
        // While the user is dragging, the thumb is left where it is, but the time label below
        // still follows the player.
        if (!isDraggingProgress) {
            mProgressBar.getSecondaryProgress();
            mProgressBar.setProgress(progress);
        }
        mMusicPresent.setText(formatTime(progress));
        // Any progress report switches the button to the pause icon.
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton_white));
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A report of 0 leaves the previous buffered marker in place; for example, 40 percent on a
        // bar with a max of 1000 gives 400.
        if (percent != 0){
            mProgressBar.setSecondaryProgress((int) (mProgressBar.getMax() * (percent/100.0f)));
        }
        if (isPlay){
            isPlay = false;
        }
    }

    @Override
    public void onTimer(long remain) {

    }

    private String formatTime(long time) {
        // Formats the value with the minutes:seconds pattern through CrTime.
        return CrTime.formatTime("mm:ss", time);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only the player's own bar sets the drag flag, because this listener could serve other
        // seek bars.
        if(seekBar == mProgressBar) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if(seekBar == mProgressBar) {
            isDraggingProgress = false;
            // A drop while paused only clears the flag; the thumb stays where it was dropped until
            // the next onPublish moves it.
            if (AudioPlayer.getInstance().isPlaying()) {
                int progress = seekBar.getProgress();
                // 只允许拖动到已缓冲的位置
                if (progress < seekBar.getSecondaryProgress()){
                    AudioPlayer.getInstance().seekTo(progress);
                }
            }
        }
    }

    /**
     * 音乐播放列表弹窗
     */
    private void showPopupWindow() {
        // A fresh popup view is inflated each time, and measure(0, 0) measures it with unspecified
        // size limits.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_media_music_list, null, false);
        view.measure(0,0);
        mListView = (ListView) view.findViewById(R.id.sleep_patch_list);
        mListButton = (TextView) view.findViewById(R.id.sleep_scan_list_cancel);
        mListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listWindow.dismiss();
            }
        });
        // With an empty cache no adapter is set, so the list stays empty and item taps cannot
        // happen.
        if (CrMusicCache.getInstance().getMusicArray().size() != 0){
            CrSleepMediaPopupMusicAdapter mMusicAdapter = new CrSleepMediaPopupMusicAdapter(this,CrMusicCache.getInstance().getMusicArray());
            mListView.setAdapter(mMusicAdapter);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list position goes straight to AudioPlayer.play, so it relies on the adapter
                // rows following the order of getMusicArray.
                AudioPlayer.getInstance().play(i);
                listWindow.dismiss();
            }
        });

        listWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        listWindow.setContentView(view);
        listWindow.setFocusable(true);
        listWindow.setOutsideTouchable(false);
        listWindow.showAtLocation((View) findViewById(R.id.sleep_media_bottom_music_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // backgroundAlpha(0.4f) is undone by the dismiss listener's backgroundAlpha(1f), which
        // runs however the popup is closed.
        backgroundAlpha(0.4f);
        listWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Keeping these views in fields lets initPlayMode and switchPlayMode update them, and
        // registering this activity sends their taps to the play-mode case in onClick.
        mMusicModeImg = (ImageView) view.findViewById(R.id.sleep_popup_music_play_mode);
        mMusicModeTX = (TextView) view.findViewById(R.id.sleep_popup_music_play_mode_text);
        mMusicTypeTX = (TextView) view.findViewById(R.id.sleep_popup_music_type);
        mMusicModeImg.setOnClickListener(this);
        mMusicModeTX.setOnClickListener(this);
        // The popup opens already showing the current mode and album name.
        initPlayMode();
    }


    @Override
    public void getLikeList(List<Music> music) {
        // Replaces the list rather than appending to it, so mLikeMusic always equals the
        // presenter's latest result before the icon is redrawn.
        mLikeMusic.clear();
        mLikeMusic.addAll(music);
        updataLikeView();
    }

    @Override
    public void getVideoList(List<ServerVideoBean> videoBean) {

    }

    @Override
    public void getMusicList(String albumName,List<Music> singleList) {

    }

    @Override
    public void getAlbumList(List<ServerMusicBean> musicBean) {

    }

    private void addLikeMusic() {

    }
}
