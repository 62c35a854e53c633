/*
 * No constructor, so callers create it and then fill the public fields.
 */
package com.melnovio.cherohealth.consumer.event;

public class ShareEventType {
    public String title;
    public String description;
    public String url;
    public String shareType; // 分享类型
    public boolean friendsCircle; // true代表针对朋友圈
}
