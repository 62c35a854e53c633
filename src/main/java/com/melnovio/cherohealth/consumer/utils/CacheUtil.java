package com.melnovio.cherohealth.consumer.utils;

import java.io.File;

/**
 * Sizes of cached files.
 */
public class CacheUtil {

    /**
     * Size in bytes of a file, or of all files below a folder. A missing path gives 0.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
