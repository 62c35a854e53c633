package com.melnovio.cherohealth.consumer.business;

import com.melnovio.cherohealth.consumer.bean.EcgReportDatabase;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.utils.CacheUtil;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class CacheBusiness {

    /**
     * 清除对应时段缓存的原始数据
     *
     * @param sTime 开始时间
     * @param eTime 结束时间
     * @param roleId
     */
    public static void clearOriginCache(long sTime, long eTime, String roleId) {
        // Each file on disk for the range is deleted, and then its ProtoFile row.
        List<ProtoFile> list = ProtoFile.selectFile(sTime, eTime, roleId);
        // A null result leaves both the files and the rows in place.
        if( list == null){
            return;
        }
        for(ProtoFile f : list){
            File file = new File(f.getFilePath());
            if(file.exists()){
                file.delete();
            }
            // Only the rows of the files in the sTime to eTime range are removed.
            f.delete();
        }
    }

    /**
     * 删除所有文件
     *
     * @param path 文件夹完整绝对路径
     */

    public static boolean delAllFile(String path) {
        // Returns true only when at least one subdirectory was found. A missing path or a plain
        // file gives false.
        boolean flag = false;
        File file = new File(path);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            // Avoids a doubled separator when the path already ends with one.
            if (path.endsWith(File.separator)) {
                temp = new File(path + tempList[i]);
            } else {
                temp = new File(path + File.separator + tempList[i]);
            }
            // Plain files are deleted. Subdirectories are emptied by the recursive call, but the
            // directory entries themselves are kept.
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                delAllFile(path + "/" + tempList[i]);//先删除文件夹里面的文件
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 删除文件夹内所有内容
     *
     * @param folderPath 文件夹完整绝对路径
     */
    public static void delFolder(String folderPath) {
        try {
            delAllFile(folderPath); //删除完里面所有内容
            String filePath = folderPath;
            filePath = filePath.toString();
            java.io.File myFilePath = new java.io.File(filePath);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Deletes the role's rows in the given range from four report stores, in this order. Files on
     * disk are not touched here.
     */
    public static void clearReport(long sTime, long eTime, String roleId){
        ReportParam.deleteData(roleId, sTime, eTime);
        SleepReportParam.deleteData(roleId, sTime, eTime);
        EcgReportDatabase.deleteData(roleId, sTime, eTime);
        PregnantRecordDatabase.deleteData(roleId, sTime, eTime);
    }

    /**
     * 获取缓存大小
     *
     * @return
     */
    public static float getCacheSize() {
        long size = CacheUtil.getFileSize(new File(Settings.DATA_FILE_PATH));
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Bytes to megabytes, rounded to two decimals. For example, 5767168 bytes gives 5.50.
        return Float.valueOf(df.format(size / 1024f / 1024f));
    }

    /**
     * 获取事件周报中周所对应的索引
     *
     * @param weekLabel
     */
    public static int getWeekIndex(String weekLabel) {
        // A null weekLabel throws NullPointerException from the switch. Any unmatched label returns 0,
        // the same as the first week.
        switch (weekLabel) {
            case "第一周":
                return 0;
            case "第二周":
                return 1;
            case "第三周":
                return 2;
            case "第四周":
                return 3;
        }
        return 0;
    }

}
