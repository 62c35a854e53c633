/*
 * Shows the user's liked music in a list that plays a tapped track or, in edit mode, collects
 * tracks to delete. initData asks SleepPresent for the likes, and getLikeList copies whatever it
 * receives into the list the adapter draws from. The edit button switches the adapter between play
 * and selection modes and shows or hides the bottom bar that holds the delete and select-all
 * labels. The activity registers with the shared AudioPlayer in initListener, unregisters in
 * onDestroy, and redraws its rows on each track change in between.
 */
package com.melnovio.cherohealth.consumer.activity.media;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MediaMusicLikeAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.intefaceview.SleepView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.CrMusicCache;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.music.OnPlayerEventListener;
import com.melnovio.cherohealth.consumer.present.SleepPresent;
import com.melnovio.cherohealth.consumer.views.RemidDialog;

import java.util.ArrayList;
import java.util.List;

public class MediaLikeActivity extends MvpActivity<SleepPresent> implements SleepView, OnPlayerEventListener {
    @BindView(R.id.rl_back)
    RelativeLayout mTitleReturn;
    @BindView(R.id.media_more_title)
    TextView mTitleText;
    @BindView(R.id.sleep_media_music_more_environment)
    ListView mGridView;
    @BindView(R.id.media_more_edit)
    TextView tvTitleEdit;//编辑
    @BindView(R.id.ll_media_bottom)
    LinearLayout llMediaBottom;
    @BindView(R.id.tv_media_like_delte_size)
    TextView tvMediaDeleteSize;
    @BindView(R.id.tv_media_like_all)
    TextView tvMediaLikeAll;
    MediaMusicLikeAdapter musicAdapter;
    private boolean isEditing = false;
    private String hypnoticType = "";//分类
    private String title = "音乐专辑";
    /**
     * This one list object is handed to the adapter in initView. getLikeList refills it in place
     * rather than replacing it, so the adapter keeps drawing from the same object.
     */
    private List<Music> mMusicLike = new ArrayList<>();


    @Override
    protected void initListener() {
        super.initListener();
        // The removal in onDestroy undoes this. Without it, the shared player would keep a
        // reference to this activity, and its callbacks could reach the activity after it is gone.
        AudioPlayer.getInstance().addOnPlayEventListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
        musicAdapter = new MediaMusicLikeAdapter(this, mMusicLike);
        // The adapter reports selection changes through these two callbacks. The strings it passes
        // replace the delete and select-all labels, which onViewClicked resets when edit mode
        // starts.
        musicAdapter.setOnDeleteSizeChange(new MediaMusicLikeAdapter.OnDeleteSizeChange() {
            @Override
            public void getDeleteString(String number) {
                tvMediaDeleteSize.setText(number);
            }

            @Override
            public void getDeleteAll(String number) {
                tvMediaLikeAll.setText(number);
            }
        });
        mGridView.setAdapter(musicAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap marks the row for deletion instead of playing it.
                if (musicAdapter.getRedact()) {
                    musicAdapter.setDeleteMusic(mMusicLike.get(position));
                } else {
                    // The like list is saved as the cached music list first, so that
                    // play(position) refers to these same rows. For example, tapping the third row
                    // (position 2) passes 2 right after mMusicLike has been saved.
                    CrMusicCache.getInstance().saveMusicList(mMusicLike);
                    AudioPlayer.getInstance().play(position);
                }
            }
        });
        mTitleText.setText(getString(R.string.media_like_title));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        hypnoticType = intent.getStringExtra("type");
        // getStringExtra returns null when the caller sets no such extra, as MediaMainActivity's
        // gotoLikeActivity does, so title becomes null in that case.
        title = intent.getStringExtra("title_type");
    }

    @Override
    protected SleepPresent createPresenter() {
        return new SleepPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        // The list stays empty until getLikeList is called with results.
        mPresenter.getLike(header, null, null);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_media_like;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    public void setTitleText(String title) {
        mTitleText.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayer.getInstance().removeOnPlayEventListener(this);
    }

    @Override
    public void getAlbumList(List<ServerMusicBean> mMusisAlbumList) {

    }

    @Override
    public void getLikeList(List<Music> mLikeMusics) {
        // Clearing and re-adding keeps the list reference the adapter was given. An empty input
        // leaves an empty list, and the notify call then redraws the screen with no rows.
        mMusicLike.clear();
        mMusicLike.addAll(mLikeMusics);
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVideoList(List<ServerVideoBean> videoBeans) {

    }

    @Override
    public void getMusicList(String type, List<Music> data) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onChange(Music music) {
        // Redraws all rows whenever the shared player reports a track change, including changes
        // started from other screens.
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onTimer(long remain) {

    }

    @Override
    public void onMusicListUpdate(List<Music> musics) {

    }

    @OnClick({R.id.media_more_edit, R.id.tv_media_like_delte_size, R.id.rl_back, R.id.tv_media_like_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.media_more_edit:
                // The edit button toggles between the two modes. Its label switches between
                // common_editor and cr_common_cancel to show what the next tap will do.
                if (musicAdapter.getRedact()) {
                    musicAdapter.setRedact(false);
                    llMediaBottom.setVisibility(View.GONE);
                    tvTitleEdit.setText(getString(R.string.common_editor));
                } else {
                    musicAdapter.setRedact(true);
                    llMediaBottom.setVisibility(View.VISIBLE);
                    tvTitleEdit.setText(getString(R.string.cr_common_cancel));
                    // Entering edit mode resets both bottom labels to their plain texts. After
                    // that, the adapter callbacks overwrite them as the selection changes.
                    tvMediaDeleteSize.setText(mContext.getString(R.string.common_delete));
                    tvMediaLikeAll.setText(mContext.getString(R.string.media_like_delete_all));
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_media_like_delte_size:
                // With nothing selected the tap does nothing. One selected item gets the
                // single-delete message, and two or more get the plural one.
                if (musicAdapter.getDeleteSize() == 0) {
                    return;
                }
                RemidDialog dialog = new RemidDialog(mContext);
                if (musicAdapter.getDeleteSize() == 1) {
                    dialog.setMessage(getString(R.string.media_like_isdelete));
                } else {
                    dialog.setMessage(getString(R.string.media_like_isdeleteAll));
                }
                dialog.setCancelable(false);
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the selected ids to the presenter, then leaves edit mode the same
                        // way the edit button does: the bottom bar is hidden and the label is
                        // restored.
                        mPresenter.deleteLike(header, musicAdapter.getDeleteIds());
                        musicAdapter.setRedact(false);
                        llMediaBottom.setVisibility(View.GONE);
                        tvTitleEdit.setText(getString(R.string.common_editor));
                        dialog.dismiss();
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
                break;
            case R.id.tv_media_like_all:
                // Selecting every row is left to the adapter.
                musicAdapter.setAll();
                break;
        }
    }

}
