package com.melnovio.cherohealth.consumer.bean;

/**
 * Reply of the avatar upload; on status 0 content holds the stored avatar URL.
 */
public class ImageUploadBean extends ResponseBean<ImageUploadBean.ContentBean> {
    public static class ContentBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
