/*
 * Converts a string to pinyin with no separator between syllables, returning an empty string if
 * the conversion throws.
 */
package com.melnovio.cherohealth.consumer.utils.countrypicker;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinyinUtil {

    public static String getPingYin(String inputString) {
        String pinyin = "";
        try {
            pinyin = Pinyin.toPinyin(inputString, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinyin;
    }

}
