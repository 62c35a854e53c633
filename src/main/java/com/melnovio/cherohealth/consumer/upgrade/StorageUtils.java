package com.melnovio.cherohealth.consumer.upgrade;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the upgrade files are kept.
 */
public class StorageUtils {

    /**
     * The app's cache directory on external storage when that is mounted, else the internal one.
     * Both lie under the FileProvider's paths (res/xml/file_paths.xml), so a file here can be
     * handed to the installer.
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
