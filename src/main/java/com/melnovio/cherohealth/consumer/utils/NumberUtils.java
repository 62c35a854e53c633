package com.melnovio.cherohealth.consumer.utils;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;

public class NumberUtils {
    /**
     * 转换字符
     * @param num
     * @return
     */
    public static String longToString(double num){
        // Rounded to cents first, as longSmallToString is; a double always prints with a ".", so
        // this then cuts off the fraction. For example, 12.7 gives "12" and 99.999 gives "100".
        num = Math.round(num * 100) / 100.0;
        String strStatus = num+"";
        String strStatus2 = strStatus;
        if(strStatus.contains(".")){
            //如果包含.就截取.前面的数
            strStatus2 = strStatus.substring(0,strStatus.indexOf("."));
        }
        return strStatus2;
    }

    /**
     * 保留两位小数
     * @param num
     * @return
     */
    public static String longSmallToString(double num){
        // Returns only the fraction digits, rounded to cents. For example, 3.14159 gives "14",
        // 89.69999999999999 gives "70", 2.5 gives "50" and 5.0 gives "00".
        num = Math.round(num * 100) / 100.0;
        String strStatus = num+"";
        if(strStatus.contains(".")){
            //如果包含.就截取.后面的数
            strStatus = strStatus.substring(strStatus.indexOf(".")+1,strStatus.length());
            if(strStatus.length()>2){
                strStatus = strStatus.substring(0,2);
            }else if(strStatus.length()==1){
                strStatus = strStatus+"0";
            }
        }else{
            strStatus = "00";
        }
        return strStatus;
    }

    /**
     *
     * @param last 新的版本
     * @param fir 当前版本
     * @return
     */
    public static boolean compareVersion(String last, String fir) {
        // An empty or identical new version means there is no update.
        if (last.isEmpty() || last.equals(fir)) {
            return false;
        }
        int fir2;
        int last2;
        try {
            // Dots are removed before comparing, e.g. "1.0.9" becomes 109 and "1.1.0" becomes 110.
            // Any non-numeric part makes the method return false.
            last2 = Integer.parseInt(last.replace(".", ""));
            fir2 = Integer.parseInt(fir.replace(".", ""));
        }catch (Throwable e){
            CrLog.e("measureFragment FirmVersion conversion error currentFirmVersion: "+fir +"  cloudFirmVersion: "+last);
            return false;
        }

        //当前版本去掉点后小于103时不支持查新
        if (fir2 < 103){
            return false;
        }
        //如果版本号长度一致时
        if(last.length() == fir.length()){
            if(last2>fir2){
                return true;
            }else{
                return false;
            }
        }else{

            //如果长度不一致  只比较前面有的范围  后面的不进行比较
            String[] lasts = last.split("\\.");
            String[] firs = fir.split("\\.");
            int num = Math.min(lasts.length, firs.length);
            for (int i = 0; i < num; i++) {
                if (Integer.parseInt(lasts[i]) > Integer.parseInt(firs[i])) {
                    return true;
                }
                else if (Integer.parseInt(lasts[i]) == Integer.parseInt(firs[i])) {
                   continue;
                } else {
                    return false;
                }
            }
            // If every shared part passed without returning, a new version with more parts counts
            // as newer, e.g. "1.2.1" against "1.2".
            if(lasts.length>num){
                return true;
            }
            return false;
        }
    }
}
