/*
 * Holds one sleep music category: its hypnoticType key and its albums. Each Album carries an id, a
 * name, an author, a description and two image links, read through getters only.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep music albums of one category (hypnoticType such as "env_audio").
 */
public class ServerMusicBean {
    private String hypnoticType;
    /**
     * Starts as an empty list, so a fresh bean yields no albums rather than null. getAlbums hands
     * out this same list, not a copy, so changes made through it change the bean.
     */
    private List<Album> albums = new ArrayList<>();

    public String getHypnoticType() {
        return hypnoticType;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public static class Album {
        private String id;
        private String albumName;
        private String author;
        private String description;
        private String imgUrl;
        private String smallImgUrl;

        public String getId() {
            return id;
        }

        public String getAlbumName() {
            return albumName;
        }

        public String getAuthor() {
            return author;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getSmallImgUrl() {
            return smallImgUrl;
        }
    }
}
