/*
 * Remembers uploaded log files as rows of file name plus the last-modified time seen at upload.
 * isFileUploaded needs both values to match, so a file changed since its record counts as not
 * uploaded. saveFileRecord keeps one row per name by overwriting that row's time.
 */
package com.melnovio.cherohealth.consumer.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "LogFileUploadRecord", id = "_id")
public class LogFileUploadRecord extends Model {

    @Column
    private String filename;

    /**
     * Stored as text; both methods build it with ""+modifytime, so 1700 is saved and compared as
     * "1700".
     */
    @Column
    private String lastModifyTime;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * 判断文件是否已上传
     * @param filename
     * @param modifytime
     * @return true：已上传  false：未上传
     */
    public static boolean isFileUploaded(String filename, long modifytime){

        List<LogFileUploadRecord> records = new Select().from(LogFileUploadRecord.class).where("filename=? and lastModifyTime=?", filename, ""+modifytime).execute();
        if (records != null && !records.isEmpty()){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Updates the first row found for the name, or creates one if there is none; either way save
     * writes the new time.
     */
    public static void saveFileRecord(String filename, long modifytime){

        List<LogFileUploadRecord> records = new Select().from(LogFileUploadRecord.class).where("filename=?", filename).execute();
        LogFileUploadRecord model;
        if (records != null && records.size() > 0){
            model = records.get(0);
        } else {
            model = new LogFileUploadRecord();
            model.setFilename(filename);
        }

        model.setLastModifyTime(""+modifytime);
        model.save();

    }


}
