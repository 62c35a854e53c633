/*
 * Holds the articles of one information category. Each entry carries a title, an author, an image
 * link and a target link, and all values are read through getters only.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.List;

/**
 * Articles of one information category.
 */
public class ServerInformationBean {
    /**
     * No initializer, so getAlbums returns null until something assigns this field.
     */
    private List<Resources> albums;

    public List<Resources> getAlbums() {
        return albums;
    }

    public static class Resources {
        private String title;
        private String author;
        private String imgUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
