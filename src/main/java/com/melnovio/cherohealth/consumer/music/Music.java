package com.melnovio.cherohealth.consumer.music;

/**
 * One track of the sleep music service, as the media server lists it; nowDuration is the
 * playback position the player keeps while it plays. Times are in milliseconds.
 */
public class Music {

    private String id;
    private String title;
    private String author;
    private String url;
    private String imgUrl;
    private String smallImgUrl;
    private String albumName;
    private String hypnoticType;
    private long musicDuration;
    private long nowDuration;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * The address of the audio file; null for the empty track a fresh cache gives.
     */
    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getHypnoticType() {
        return hypnoticType;
    }

    public long getMusicDuration() {
        return musicDuration;
    }

    public void setMusicDuration(long musicDuration) {
        this.musicDuration = musicDuration;
    }

    public long getNowDuration() {
        return nowDuration;
    }

    public void setNowDuration(long nowDuration) {
        this.nowDuration = nowDuration;
    }
}
