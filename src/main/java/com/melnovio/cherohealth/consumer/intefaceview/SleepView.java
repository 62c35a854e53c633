/*
 * Declares callbacks that deliver music, album, video and liked-music lists to an implementing
 * screen.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.music.Music;

import java.util.List;

public interface SleepView extends BaseMvpView {
    /**
     * Pairs a String type with the Music list in one call, while getLikeList delivers Music with
     * no type.
     */
    void getMusicList(String type, List<Music> musicBeanList);

    void getAlbumList(List<ServerMusicBean> serverMusicBeanList);

    void getVideoList(List<ServerVideoBean> serverVideoBeanList);

    void getLikeList(List<Music> musicList);
}
