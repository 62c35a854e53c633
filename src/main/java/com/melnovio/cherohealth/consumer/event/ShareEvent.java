/*
 * Public fields record an action, a page type and whether it succeeded; TYPE_REALTIME is one page
 * type.
 */
package com.melnovio.cherohealth.consumer.event;

public class ShareEvent  {

    public static final String TYPE_REALTIME = "realtime";

    public String action; // 动作：分享、收藏、点赞...
    public String type; // 页面类型：实时页、历史页...
    public boolean isSuccess; // 执行动作结果：是否成功，true为成功，false为失败
}
