/*
 * Hosts the media home screen: a pager of three fragments (music, video, information) under title
 * tabs that turn bold when selected, and a bottom bar that mirrors and controls the shared
 * AudioPlayer. The bar is filled from CrMusicCache's current track in initData and onResume, and
 * again on each onChange callback; the start, pause and progress callbacks swap the play/pause
 * icon. A popup lists the cached music array, plays the tapped entry by index, and cycles the
 * stored play mode from LOOP to SHUFFLE to SINGLE and back. The like title opens
 * MediaLikeActivity, and the bar itself opens CrPlayActivity.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.CrSleepMediaPopupMusicAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.fragment.media.MediaInformationFragment;
import com.melnovio.cherohealth.consumer.fragment.media.MediaMusicFragment;
import com.melnovio.cherohealth.consumer.fragment.media.MediaVideoFragment;
import com.melnovio.cherohealth.consumer.glidetool.CropCircleTransformation;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.CrPlayModeEnum;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.music.OnPlayerEventListener;
import com.melnovio.cherohealth.consumer.present.SleepPresent;
import com.melnovio.cherohealth.consumer.views.FragmentViewPager;
import com.melnovio.cherohealth.consumer.views.MarqueeText;

import java.util.ArrayList;
import java.util.List;

public class MediaMainActivity extends MvpActivity<SleepPresent> implements OnPlayerEventListener, View.OnClickListener {
    @BindView(R.id.sleep_media_title_music)
    TextView mMusicTitleTV;
    @BindView(R.id.sleep_media_title_video)
    TextView mVideoTitleTV;
    @BindView(R.id.sleep_media_title_information)
    TextView mInformationTitleTV;
    @BindView(R.id.sleep_media_fragment_container)
    FragmentViewPager viewPager;
    @BindView(R.id.sleep_media_bottom_music_img)
    ImageView mMusicImg;
    @BindView(R.id.sleep_media_bottom_music_name)
    MarqueeText mMusicNameTV;
    @BindView(R.id.sleep_media_bottom_music_author)
    TextView mMusicArtistTV;
    @BindView(R.id.sleep_media_bottom_music_list)
    ImageView mMusicList;
    @BindView(R.id.sleep_media_bottom_music_state)
    ImageView mMusicState;

    private FragmentPagerAdapter fpAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * These popup views are assigned only inside showPopupWindow. initPlayMode and switchPlayMode
     * write into them, so both must run after a popup has been built; they are reached only from
     * there and from the popup's own click listeners.
     */
    PopupWindow listWindow;
    TextView mMusicModeTX;
    ImageView mMusicMode;
    TextView mMusicTypeTX;

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_sleep_media;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Paired with the removal in onDestroy, so this activity receives player events for its
        // whole life, including while another activity is in front.
        AudioPlayer.getInstance().addOnPlayEventListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the bar from the cache on every return to the foreground, in addition to the
        // player callbacks.
        updataMusicView(CrMusicCache.getInstance().getNowMusic());
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getMusic(null);
        // Fills the bar from whatever track the cache already holds, separately from the getMusic
        // request above.
        updataMusicView(CrMusicCache.getInstance().getNowMusic());
    }

    @Override
    protected void initView() {
        super.initView();
        Fragment musicFragment = new MediaMusicFragment();
        Fragment videoFragment = new MediaVideoFragment();
        Fragment informationFragment = new MediaInformationFragment();
        fragmentList.add(musicFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(informationFragment);
        // Page order fixes the tab indexes used elsewhere: 0 is music, 1 is video and 2 is
        // information. These match setFragment's arguments and setTop's branches.
        fpAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

        };
        viewPager.setAdapter(fpAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Bolding follows the pager, so both swipes and title taps end up here; title taps
                // arrive through setFragment and setCurrentItem.
                int index = viewPager.getCurrentItem();
                setTab(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A ViewPager does not report its first page through onPageSelected, so tab 0 is bolded
        // directly.
        setTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().removeOnPlayEventListener(this);
    }

    @OnClick({R.id.rl_back, R.id.sleep_media_title_music, R.id.sleep_media_title_video, R.id.sleep_media_title_like,
            R.id.sleep_media_title_information, R.id.sleep_media_bottom_music_list, R.id.sleep_media_bottom_music_state, R.id.sleep_media_bottom_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.sleep_media_title_music:
                setFragment(0);
                break;
            case R.id.sleep_media_title_video:
                setFragment(1);
                break;
            case R.id.sleep_media_title_information:
                setFragment(2);
                break;
            case R.id.sleep_media_title_like:
                gotoLikeActivity();
                break;
            case R.id.sleep_media_bottom_music:
                gotoPlayActivity();
                break;
            case R.id.sleep_media_bottom_music_list:
                showPopupWindow();
                break;
            case R.id.sleep_media_bottom_music_state:
                Music music = CrMusicCache.getInstance().getNowMusic();
                // With no current track, or one without an id, a toast is shown and the player is
                // not touched; otherwise playPause is called.
                if (music == null || null == music.getId()) {
                    Toast.makeText(this, getString(R.string.toast_no_music), Toast.LENGTH_SHORT).show();
                    return;
                }
                AudioPlayer.getInstance().playPause();
                break;
        }
    }

    private void gotoPlayActivity() {
        Intent intent = new Intent(this, CrPlayActivity.class);
        startActivity(intent);
        // Called right after startActivity so the play screen slides in from the top while this
        // one fades out.
        overridePendingTransition(R.anim.in_from_up, android.R.anim.fade_out);
    }

    private void gotoLikeActivity() {
        Intent intent = new Intent(this, MediaLikeActivity.class);
        startActivity(intent);
    }

    private void showPopupWindow() {
        // The popup is inflated anew, with a null parent, on each open, and its views are looked
        // up in this fresh tree.
        View mView = LayoutInflater.from(this).inflate(R.layout.popup_media_music_list, null);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, letting the content report its
        // natural size before the window is created.
        mView.measure(0, 0);
        ListView listScan = (ListView) mView.findViewById(R.id.sleep_patch_list);
        TextView cancel = (TextView) mView.findViewById(R.id.sleep_scan_list_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listWindow.dismiss();
            }
        });
        // An empty cached list leaves the ListView with no adapter, so the popup opens with no
        // rows.
        if (CrMusicCache.getInstance().getMusicArray().size() != 0) {
            CrSleepMediaPopupMusicAdapter musicAdapter = new CrSleepMediaPopupMusicAdapter(this, CrMusicCache.getInstance().getMusicArray());
            listScan.setAdapter(musicAdapter);
        }
        listScan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position goes straight to play, so the rows must stay in the cached
                // array's order for the tapped row to be the one played.
                AudioPlayer.getInstance().play(position);
                listWindow.dismiss();
            }
        });

        // Width fills the screen and height wraps the content. The final true makes the window
        // focusable.
        listWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listWindow.setContentView(mView);
        listWindow.setFocusable(true);
        listWindow.setOutsideTouchable(false);
        listWindow.showAtLocation((View) findViewById(R.id.sleep_media_bottom_music_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The 0.4f call is paired with backgroundAlpha(1f) in the dismiss listener. Closing the
        // popup by cancel, by a row tap or by any other dismissal therefore restores the value.
        backgroundAlpha(0.4f);
        listWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


        mMusicMode = (ImageView) mView.findViewById(R.id.sleep_popup_music_play_mode);
        mMusicMode.setOnClickListener(this);
        mMusicModeTX = mView.findViewById(R.id.sleep_popup_music_play_mode_text);
        mMusicModeTX.setOnClickListener(this);
        mMusicTypeTX = mView.findViewById(R.id.sleep_popup_music_type);
        mMusicTypeTX.setOnClickListener(this);
        // Runs only after the popup views above are assigned, since it writes into them.
        initPlayMode();
    }

    private void switchPlayMode() {
        // Worked cycle: a stored LOOP becomes SHUFFLE with the random_play toast, SHUFFLE becomes
        // SINGLE, and SINGLE wraps back to LOOP. The new value is then saved and the popup labels
        // are redrawn.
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
        CrMusicCache.getInstance().saveMusicMode(mode.value());
        initPlayMode();
    }

    private void initPlayMode() {
        int mode = CrMusicCache.getInstance().getMusicMode();
        // The album label shows the first cached track's album name. It is left unchanged when the
        // array is null or empty.
        if (CrMusicCache.getInstance().getMusicArray() != null && CrMusicCache.getInstance().getMusicArray().size() > 0) {
            mMusicTypeTX.setText(CrMusicCache.getInstance().getMusicArray().get(0).getAlbumName());
        }
        // The raw mode number is used as the icon's image level, so which icon appears depends on
        // the drawable's levels lining up with the CrPlayModeEnum values.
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

    private void updataMusicView(Music music) {
        // A null track, or one without a URL, leaves the whole bar as it was, including the image
        // and the state icon.
        if (music != null && null != music.getUrl()) {
            // The cover is cropped to a circle, and music_img_vacancy is shown if loading fails.
            Glide.with(this)
                    .load(music.getSmallImgUrl())
                    .error(R.mipmap.music_img_vacancy)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(mMusicImg);
            mMusicNameTV.setText(music.getTitle());
            // The state icon is the pause icon while playing, the animated preparing GIF while
            // preparing, and otherwise the start icon.
            if (AudioPlayer.getInstance().isPlaying()) {
                mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton));
            } else {
                if (AudioPlayer.getInstance().isPreparing()) {
                    Glide.with(this)
                            .load(R.mipmap.playing_preparing_red)
                            .asGif()
                            .into(mMusicState);
                } else {
                    mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start));
                }
            }
            mMusicArtistTV.setText(music.getAuthor());
        }
    }

    private void setFragment(int position) {
        viewPager.setCurrentItem(position);
    }

    private void setTab(int position) {
        setTop(position);
    }

    private void setTop(int position) {
        // All three titles are reset to normal weight before one is bolded. Any position other
        // than 0 or 1 bolds the information title.
        setNormal();
        if (position == 0) {
            mMusicTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 1) {
            mVideoTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mInformationTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    private void setNormal() {
        // Skips the reset while the music title view is still unbound.
        if (mMusicTitleTV != null) {
            mMusicTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mVideoTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mInformationTitleTV.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onChange(Music music) {
        updataMusicView(music);
    }

    @Override
    public void onPlayerStart() {
        // Start and progress callbacks both show the pause icon and pause shows the start icon, so
        // the icon follows playback even when the track does not change.
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton));
    }

    @Override
    public void onPlayerPause() {
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_start));
    }

    @Override
    public void onPublish(int progress) {
        // Progress callbacks repeat this, which also replaces the preparing GIF once playback
        // reports progress.
        mMusicState.setImageDrawable(getResources().getDrawable(R.mipmap.music_pause_botton));
    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onMusicListUpdate(List<Music> musics) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The mode icon and its text label trigger the same action. Clicks on any other view
            // registered with this listener fall through.
            case R.id.sleep_popup_music_play_mode:
                switchPlayMode();
                break;
            case R.id.sleep_popup_music_play_mode_text:
                switchPlayMode();
                break;
        }
    }
}
