package com.valrovio.commonlib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Whole-file reads and writes for the stored data files.
 */
public class FileUtils {

    /**
     * The file's bytes, or null when it is missing or cannot be read.
     */
    public static byte[] readFile(String path) {
        if (path == null) {
            return null;
        }
        return readFile(new File(path));
    }

    public static byte[] readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return read == data.length ? data : Arrays.copyOf(data, read);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes bytes as the file's whole content, replacing what it held. Returns false on failure.
     */
    public static boolean saveBytesToFile(byte[] bytes, File file) {
        if (bytes == null || file == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file, false)) {
            out.write(bytes);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
