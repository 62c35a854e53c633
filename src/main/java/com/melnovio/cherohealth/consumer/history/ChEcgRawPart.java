package com.melnovio.cherohealth.consumer.history;

/**
 * One smoothed ProtoBuf file in the raw history index: the time range its samples cover (absolute
 * ms, from the file's own start and end time) and where the file is, so its samples can be loaded
 * through the cache when a drawn window reaches it.
 */
public class ChEcgRawPart {
    private boolean isBlank;
    private long mStartTime;  //这个文件中数据的开始时间
    private long mEndTime;  //这个文件中数据的结束时间
    private String mFileName;
    private String mFilePath;

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public void setIsBlank(boolean isBlank) {
        this.isBlank = isBlank;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }
}
