/*
 * Holds one video category: its hypnoticType key and a list of Resources. Each entry is a video's
 * title, author, origin, image link and url.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.List;

/**
 * Videos of one category (hypnoticType such as "relax_video").
 */
public class ServerVideoBean {
    private String hypnoticType;
    /**
     * Unlike the music bean's album list, this has no initializer, so getAlbums returns null until
     * the field is assigned.
     */
    private List<Resources> albums;

    public String getHypnoticType() {
        return hypnoticType;
    }

    public List<Resources> getAlbums() {
        return albums;
    }

    public static class Resources {
        private String title;
        private String author;
        private String origin;
        private String imgUrl;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getOrigin() {
            return origin;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
