package com.melnovio.cherohealth.consumer.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.DownLoadService;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.valrovio.commonlib.utils.SPUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads one report file with the stored access token and saves it at a given path. The
 * listener hears onStartDownload at once, then on the main thread either
 * onFinishDownload(savePath) or onFail(savePath): failures carry the path too, so a caller that
 * runs several downloads can tell which one failed.
 */
public class DownloadUtils {

    private final String baseUrl;
    private final JsDownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param baseUrl  prefix of the relative urls given to download2
     * @param listener told about start, end and failure
     */
    public DownloadUtils(String baseUrl, JsDownloadListener listener) {
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    /**
     * @param url      path and query below baseUrl, e.g. "/file/download?fileName=..."
     * @param saveFile absolute path the body is written to; an older file there is replaced
     */
    public void download2(final String url, final String saveFile) {
        listener.onStartDownload();
        String bearerToken = "bearer " + SPUtils.getAccessToken(MyApplication.getInstance());
        ApiRetrofitClient.builderRetrofit().create(DownLoadService.class)
                .downloadFile(bearerToken, joinUrl(baseUrl, url))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        final ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            if (body != null) {
                                body.close();
                            }
                            postResult(false, saveFile);
                            return;
                        }
                        // the body is read off the main thread
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean written = writeFile(body.byteStream(), saveFile);
                                body.close();
                                postResult(written, saveFile);
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        postResult(false, saveFile);
                    }
                });
    }

    private void postResult(final boolean success, final String saveFile) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    listener.onFinishDownload(saveFile);
                } else {
                    listener.onFail(saveFile);
                }
            }
        });
    }

    /**
     * baseUrl + url with exactly one '/' between them.
     */
    private static String joinUrl(String baseUrl, String url) {
        if (baseUrl == null || baseUrl.length() == 0) {
            return url;
        }
        if (baseUrl.endsWith("/") && url.startsWith("/")) {
            return baseUrl + url.substring(1);
        }
        if (!baseUrl.endsWith("/") && !url.startsWith("/")) {
            return baseUrl + "/" + url;
        }
        return baseUrl + url;
    }

    /**
     * Writes the bytes to the file, replacing it. Null data writes nothing and leaves no file.
     */
    public static void writeFile(byte[] data, String filename) {
        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }
        if (data == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Copies the stream into the file, replacing it. On an error the partial file is removed and
     * false is returned.
     */
    private static boolean writeFile(InputStream inputStream, String filename) {
        File file = new File(filename);
        if (file.exists()) {
            file.delete();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
