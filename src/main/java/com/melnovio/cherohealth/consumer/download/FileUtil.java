package com.melnovio.cherohealth.consumer.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    private FileUtil() {

    }

    /**
     * Returns null for a null stream or a failed write. An existing file is overwritten, the
     * stream is always closed, and a partly written file is removed on a write error.
     */
    public static File writeFile(String filePath, InputStream is) {
        if(is == null){
            return null;
        }

        File file = new File(filePath);

        try (InputStream inputStream = is; FileOutputStream outputStream = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return file;
    }
}
