/*
 * Plain data holder for one chat entry: an optional report object, a flag for whether the current
 * user sent it, a display time string and an image address.
 */
package com.melnovio.cherohealth.consumer.bean;

public class ChatBean {
      private RePortBean report;

    private boolean isMySelf;

     private String chatTime; //上面显示的时间

    private String imgAddress;//图片地址

    public String getImgAddress() {
        return imgAddress;
    }

    public void setImgAddress(String imgAddress) {
        this.imgAddress = imgAddress;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    /**
     * Writes the isMySelf field, which defaults to false, so entries count as not the user's own
     * until this is called.
     */
    public void setMySelf(boolean mySelf) {
        isMySelf = mySelf;
    }

    public RePortBean getReport() {
        return report;
    }

    public void setReport(RePortBean report) {
        this.report = report;
    }


}
