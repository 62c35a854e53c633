/*
 * Shows one music album (a blurred backdrop, cover, description and track list) with a bottom bar
 * for the shared AudioPlayer's current track. Intent extras supply the album id and display texts.
 * initData asks SleepPresent for the tracks, which arrive in getMusicList and refill the list the
 * adapter already holds. Tapping a track stores that list in CrMusicCache and plays its position.
 * Between initListener and onDestroy the screen listens to AudioPlayer events to keep the bar's
 * title, cover and play icon current, and a popup lists the cached queue and cycles the play mode
 * kept in CrMusicCache.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.CrSleepMediaMusicEnvironmentMoreAdapter;
import com.melnovio.cherohealth.consumer.adapter.CrSleepMediaPopupMusicAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.glidetool.BlurTransformation;
import com.melnovio.cherohealth.consumer.glidetool.CropCircleTransformation;
import com.melnovio.cherohealth.consumer.glidetool.RoundedCornersTransformation;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.CrPlayModeEnum;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.music.OnPlayerEventListener;
import com.melnovio.cherohealth.consumer.present.SleepPresent;
import com.melnovio.cherohealth.consumer.views.MarqueeText;

import java.util.ArrayList;
import java.util.List;

public class MediaMusicListActivity extends MvpActivity<SleepPresent> implements SleepView, OnPlayerEventListener, View.OnClickListener {
    private boolean isEditing = false;

    @BindView(R.id.rl_back)
    RelativeLayout mTitleReturn;

    @BindView(R.id.sleep_media_bottom_music_img)
    ImageView mMusicImg;
    @BindView(R.id.sleep_media_bottom_music_state)
    ImageView mMusicState;
    @BindView(R.id.sleep_media_bottom_music_name)
    MarqueeText mMusicNameTV;
    @BindView(R.id.sleep_media_bottom_music_author)
    TextView mMusicArtistTV;
    @BindView(R.id.media_more_title)
    TextView mTitleText;
    @BindView(R.id.sleep_media_bottom_music_list)
    ImageView mMusicList;
    @BindView(R.id.sleep_media_music_environment_listview)
    ListView mListView;
    @BindView(R.id.sleep_media_environment_bg)
    ImageView mMusicBG;
    @BindView(R.id.sleep_media_environment_img)
    ImageView mMusicImg2;
    @BindView(R.id.sleep_media_environment_describe)
    TextView tvDescribe;
    /**
     * Built once in initView over musicList, so it only reflects changes made to that same list
     * object.
     */
    CrSleepMediaMusicEnvironmentMoreAdapter musicAdapter;
    private String albumId="";
    /**
     * Views inside the popup. They are assigned each time showPopupWindow inflates it, so they
     * stay null until the popup has opened once, and initPlayMode writes to them.
     */
    ImageView mMusicMode;
    TextView mMusicModeTX;
    TextView mMusicTypeTX;
    private ServerMusicBean musicAlbum = null;
    /**
     * Tracks of this album. The list is only cleared and refilled, never reassigned, because the
     * adapter keeps the reference passed to it in initView.
     */
    private List<Music> musicList = new ArrayList<>();
    /**
     * These display values are overwritten in getIntentData. getStringExtra returns null for an
     * absent extra, which then replaces the default.
     */
    private String title = "音乐专辑";
    private String smallImgUrl = "";
    private String imgUrl = "";
    private String description = "";

    /**
     * The popup shown most recently. The cancel and item-click handlers dismiss it through this
     * field.
     */
    PopupWindow listWindow;

    @Override
    protected void initListener() {
        super.initListener();
        // Registers with the shared player so onChange, onPlayerStart, onPlayerPause and onPublish
        // reach this screen. onDestroy removes the same registration.
        AudioPlayer.getInstance().addOnPlayEventListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        musicAdapter = new CrSleepMediaMusicEnvironmentMoreAdapter(this, musicList);
        mListView.setAdapter(musicAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With an empty list a tap does nothing, so CrMusicCache keeps its previous queue.
                if (musicList != null && musicList.size() != 0) {
                    // The album is stored as the cached queue before play is asked for the tapped
                    // position, so that position refers to the list shown here.
                    CrMusicCache.getInstance().saveMusicList(musicList);
                    AudioPlayer.getInstance().play(position);
                }
            }
        });

        mTitleText.setText(title);

        // Backdrop: a blurred copy of the small image, stretched by FIT_XY to fill the view. The
        // placeholder is shown while loading and on failure.
        Glide.with(this)
                .load(smallImgUrl)
                .placeholder(R.mipmap.music_img_vacancy)
                .error(R.mipmap.music_img_vacancy)
                .bitmapTransform(new BlurTransformation(this, 12, 1))
                .into(mMusicBG);
        mMusicBG.setScaleType(ImageView.ScaleType.FIT_XY);

        // Cover: the large image with all four corners rounded, also stretched with FIT_XY.
        Glide.with(this)
                .load(imgUrl)
                .placeholder(R.mipmap.music_img_vacancy)
                .error(R.mipmap.music_img_vacancy)
                .bitmapTransform(new RoundedCornersTransformation(this, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(mMusicImg2);
        mMusicImg2.setScaleType(ImageView.ScaleType.FIT_XY);

        tvDescribe.setText(description);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // The album id arrives under the key "type" and the title under "title_type".
        albumId = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title_type");
        smallImgUrl = getIntent().getStringExtra("smallImgUrl");
        imgUrl = getIntent().getStringExtra("imgUrl");
        description = getIntent().getStringExtra("description");
    }
    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests this album's tracks; the reply comes back through getMusicList. The bottom bar
        // is then filled from the cache's current track so it shows what is already playing.
        mPresenter.getMusicList(albumId);
        updataMusicView(CrMusicCache.getInstance().getNowMusic());
    }

    public void setTitleText(String titleText) {
        mTitleText.setText(titleText);
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_media_music_list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so the shared player stops calling into
        // this finished screen.
        AudioPlayer.getInstance().removeOnPlayEventListener(this);
    }

    /**
     * Refreshes the bottom bar from a track. A track without a URL leaves the bar unchanged.
     * Otherwise it loads the circular cover, title and author and picks the state icon from the
     * player's current status.
     */
    private void updataMusicView(Music mNowMusic) {
        if (mNowMusic.getUrl() != null) {
            Glide.with(this)
                    .load(mNowMusic.getSmallImgUrl())
                    .placeholder(R.mipmap.music_img_vacancy)
                    .error(R.mipmap.music_img_vacancy)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(mMusicImg);

            mMusicNameTV.setText(mNowMusic.getTitle());

            // Playing shows the pause icon, preparing shows an animated GIF, and any other state
            // shows the start icon.
            if (AudioPlayer.getInstance().isPlaying()) {
                mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton));
            } else if (AudioPlayer.getInstance().isPreparing()) {
                Glide.with(this).load(R.mipmap.playing_preparing).asGif().into(mMusicState);
            } else {
                mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start));
            }
            mMusicArtistTV.setText(mNowMusic.getAuthor());
        }
    }

    /**
     * Handles the bottom bar and back button. The click wiring comes from the matching
     * _ViewBinding class.
     */
    @OnClick({R.id.sleep_media_bottom_music_list, R.id.sleep_media_bottom_music_state, R.id.sleep_media_bottom_music, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.sleep_media_bottom_music:
                gotoPlayActivity();
                break;
            case R.id.sleep_media_bottom_music_list:
                showPopupWindow();
                break;
            case R.id.sleep_media_bottom_music_state:
                // 播放/暂停
                if (AudioPlayer.getInstance().getPlayMusic().getUrl() != null) {
                    AudioPlayer.getInstance().playPause();
                } else {
                    Toast.makeText(this, getString(R.string.toast_no_music), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void gotoPlayActivity() {
        // Opens the full player, sliding in from the top while this screen fades out.
        startActivity(new Intent(this, CrPlayActivity.class));
        overridePendingTransition(R.anim.in_from_up, android.R.anim.fade_out);
    }

    /**
     * Presenter callback. The parameter shadows the field, so "this." targets the adapter's list.
     * Its contents are replaced in place and the adapter is notified.
     */
    @Override
    public void getMusicList(String albumIndex, List<Music> musicList) {
        this.musicList.clear();
        this.musicList.addAll(musicList);
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAlbumList(List<ServerMusicBean> albumList) {

    }

    /**
     * Builds a new popup on every call that lists CrMusicCache's queue, lets a row start playback,
     * and shows the current play mode. While the popup is open the screen behind is dimmed.
     */
    private void showPopupWindow() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_media_music_list, null);
        contentView.measure(0, 0);
        ListView mItemsView = (ListView) contentView.findViewById(R.id.sleep_patch_list);
        TextView cancelTextView = (TextView) contentView.findViewById(R.id.sleep_scan_list_cancel);

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listWindow.dismiss();
            }
        });

        // An empty queue leaves the popup list without an adapter, so it shows no rows.
        if (CrMusicCache.getInstance().getMusicArray().size() != 0) {
            mItemsView.setAdapter(new CrSleepMediaPopupMusicAdapter(this, CrMusicCache.getInstance().getMusicArray()));
        }
        mItemsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes CrMusicCache's queue, which is what the popup adapter
                // displays.
                AudioPlayer.getInstance().play(position);
                listWindow.dismiss();
            }
        });
        // Full width, height wrapping the content, and focusable so it receives key and touch
        // input.
        listWindow = new PopupWindow(contentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        listWindow.setContentView(contentView);
        listWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        listWindow.setOutsideTouchable(false); // 设置PopupWindow之外不可触摸
        // The anchor view only supplies the window; the popup sits at the bottom centre with no
        // offset.
        listWindow.showAtLocation((View) findViewById(R.id.sleep_media_bottom_music_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the screen to 0.4; the dismiss listener restores 1.0, so every dismissal path
        // undoes the dimming.
        backgroundAlpha(0.4f);
        listWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        mMusicMode = (ImageView) contentView.findViewById(R.id.sleep_popup_music_play_mode);
        mMusicMode.setOnClickListener(this);
        mMusicModeTX = (TextView) contentView.findViewById(R.id.sleep_popup_music_play_mode_text);
        mMusicModeTX.setOnClickListener(this);

        mMusicTypeTX = (TextView) contentView.findViewById(R.id.sleep_popup_music_type);
        mMusicTypeTX.setOnClickListener(this);

        // Called only after the popup's mode and album views above have been assigned, since
        // initPlayMode writes to them.
        initPlayMode();
    }

    /**
     * Advances the stored play mode in the cycle SINGLE to LOOP to SHUFFLE and back to SINGLE,
     * with a toast naming the new mode. For example, from LOOP it saves SHUFFLE and shows the
     * random-play text.
     */
    private void switchPlayMode() {
        CrPlayModeEnum mode = CrPlayModeEnum.valueOf(CrMusicCache.getInstance().getMusicMode());
        switch (mode) {
            case SINGLE:
                mode = CrPlayModeEnum.LOOP;
                Toast.makeText(this, getString(R.string.list_cycle), Toast.LENGTH_SHORT).show();
                break;
            case LOOP:
                mode = CrPlayModeEnum.SHUFFLE;
                Toast.makeText(this, getString(R.string.random_play), Toast.LENGTH_SHORT).show();
                break;
            case SHUFFLE:
                mode = CrPlayModeEnum.SINGLE;
                Toast.makeText(this, getString(R.string.single_play), Toast.LENGTH_SHORT).show();
                break;
        }
        // The mode is saved before initPlayMode runs, because initPlayMode reads the mode back
        // from the cache.
        CrMusicCache.getInstance().saveMusicMode(mode.value());
        initPlayMode();
    }

    /**
     * Shows the stored mode in the popup: the album name of the queue's first track, if the queue
     * has any, then the icon and the label.
     */
    private void initPlayMode() {
        int mode = CrMusicCache.getInstance().getMusicMode();
        if (CrMusicCache.getInstance().getMusicArray() != null && CrMusicCache.getInstance().getMusicArray().size() > 0) {
            mMusicTypeTX.setText(CrMusicCache.getInstance().getMusicArray().get(0).getAlbumName());
        }
        // The mode value is used as the drawable level, so the icon's level list picks the
        // matching image.
        mMusicMode.setImageLevel(mode);
        if (mode == CrPlayModeEnum.LOOP.value()) {
            mMusicModeTX.setText(getString(R.string.list_cycle));
        } else if (mode == CrPlayModeEnum.SHUFFLE.value()) {
            mMusicModeTX.setText(getString(R.string.random_play));
        } else {
            // Any value other than LOOP or SHUFFLE is labelled as single play.
            mMusicModeTX.setText(getString(R.string.single_play));
        }
    }

    @Override
    public void getVideoList(List<ServerVideoBean> videoList) {

    }

    @Override
    public void getLikeList(List<Music> likeList) {

    }

    @Override
    public void onChange(Music music) {
        // A track change redraws the whole bottom bar through updataMusicView.
        updataMusicView(music);
    }

    @Override
    public void onPlayerStart() {
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton));
    }

    @Override
    public void onPlayerPause() {
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start));
    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onBufferingUpdate(int bufferCount) {

    }

    @Override
    public void onMusicListUpdate(List<Music> musicList) {

    }


    @Override
    public void onPublish(int progress) {
        // Each progress update sets the pause icon again, so the icon matches a running track even
        // if another state icon was shown.
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton));
    }

    /**
     * Handles the popup's play-mode icon and its label; either one advances the mode.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sleep_popup_music_play_mode:
                switchPlayMode();
                break;
            case R.id.sleep_popup_music_play_mode_text:
                switchPlayMode();
                break;
        }
    }
}
