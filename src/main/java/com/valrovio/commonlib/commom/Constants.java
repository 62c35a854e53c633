package com.valrovio.commonlib.commom;

/**
 * Constants of the monitor module. The server addresses and the temperature scale are the app's
 * own, taken from the consumer Constants, so the one server setting (SERVER_URL) covers this
 * module too.
 */
public class Constants {

    /**
     * 社区监护服务器（原 7080 端口）
     */
    public static final String BASE_URL_7080 = com.melnovio.cherohealth.consumer.common.Constants.SERVER_URL;

    /**
     * Host (and port) of SERVER_URL, without scheme or path: the storage endpoint used when the
     * upload credentials name none, and the host the storage callback is sent to.
     */
    public static final String OSS_CALLBACK_HOST = com.melnovio.cherohealth.consumer.common.Constants.SERVER_URL
            .replaceFirst("^[A-Za-z]+://", "").replaceFirst("/.*$", "");

    /**
     * Where the storage service posts its upload callback.
     */
    public static final String CALLBACK_URL = com.melnovio.cherohealth.consumer.common.Constants.SERVER_URL + "file/ossCallback";

    /**
     * First part of the key that decrypts the bucket name sent with the upload credentials; the
     * rest is taken from the credentials' name (see OssController.getBucketName).
     */
    public static final String PRIVATE_KEY = "CheroOssBucket";

    public static final int TEMP_ADJUST = com.melnovio.cherohealth.consumer.common.Constants.TEMP_ADJUST;
}
