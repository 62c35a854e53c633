/*
 * Static helper reporting whether a string is null or zero-length.
 */
package com.cyterel.lib.util;

/**
 * 自定义工具类。
 *
 */
public class CommonUtil
{
    /**
     * 判空
     */
    public static boolean isEmptyString(String value)
    {
        // Null is checked first so length() never runs on null; " " is not empty.
        return (null == value || value.length() == 0);
    }

}
