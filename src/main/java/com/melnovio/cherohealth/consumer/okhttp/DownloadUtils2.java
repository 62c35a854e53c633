/*
 * Downloads a remote file to a local path and reports the outcome to a JsDownloadListener.
 * download runs a Retrofit RxJava stream that opens the body on an IO thread, writes it on a
 * computation thread and hands the stream to the caller's Subscriber on the main thread. download2
 * adds a bearer token, enqueues the call, copies the body on a new thread and posts SUCCESS or
 * FAIL to a main-looper Handler, which turns the message into listener calls. Both paths share
 * writeFile, which reports write errors itself from the thread that is writing.
 */
package com.melnovio.cherohealth.consumer.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.DownLoadService;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.valrovio.commonlib.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadUtils2 {
    private static final int DEFAULT_TIMEOUT = 15;
    private Retrofit retrofit;
    private JsDownloadListener listener;
    private String baseUrl;

    private static final String TAG = "DownloadUtils";

    /**
     * baseUrl is used only by download2, which prefixes it to the relative url; the listener
     * receives start, finish and fail events from both download methods.
     */
    public DownloadUtils2(String baseUrl, JsDownloadListener listener) {
        this.baseUrl = baseUrl;
        this.listener = listener;
    }


    /**
     * @param url      下载连接
     * @param saveFile 储存下载文件的路径
     */
    public void download(final String url, final String saveFile, Subscriber subscriber) {
        // onStartDownload fires on the caller's thread before any request is made, and the url is
        // passed on unchanged, without baseUrl. Request results and errors reach only the given
        // subscriber; the listener hears about a failed write only through writeFile.
        listener.onStartDownload();
        ApiRetrofitClient.builderRetrofit().create(DownLoadService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation()) // 用于计算任务
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        // The write runs before the stream is passed on, so the subscriber's
                        // onNext receives an InputStream that writeFile has already consumed.
                        writeFile(inputStream, saveFile);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public void download2(final String url, final String saveFile, ChStaticRawView lineChart, int position, int type) {
        listener.onStartDownload();
        // Plain concatenation with no separator added, so baseUrl and url must already join into a
        // full address.
        String downUrl = baseUrl + url;

        // The token is read from SPUtils on every call and sent with a lowercase "bearer " prefix.
        String bearerToken = "bearer " + SPUtils.getAccessToken(MyApplication.getInstance());
        ApiRetrofitClient.builderRetrofit().create(DownLoadService.class)
                .downloadFile(bearerToken, downUrl)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-success status such as 404 comes without a body and is a failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            // Routing through onFailure reuses its FAIL message, so the HTTP
                            // status message becomes the text passed to onFail.
                            onFailure(call, new IOException(response.message()));
                            return;
                        }
                        Logger.d(response.message() + "  length  " + response.body().contentLength() + "  type " + response.body().contentType());
                        // The copy runs on its own thread so the callback thread is not held by
                        // disk and network reads; the body is read inside run, after onResponse
                        // has returned.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed write has already been reported to the listener, so
                                // no SUCCESS message is sent for it.
                                if (!writeFile(response.body().byteStream(), saveFile)) {
                                    return;
                                }
                                // obtainMessage binds the message to handler; obj carries the
                                // chart and arg1 and arg2 carry position and type, all read back
                                // in handleMessage.
                                Message message = handler.obtainMessage();
                                message.obj = lineChart;
                                message.arg1 = position;
                                message.arg2 = type;
                                message.what = SUCCESS;//把这个赋值会在UI线程的handler中接收到
                                handler.sendMessage(message);// 将Message对象发送出去
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Message message = handler.obtainMessage();
                        // t.getMessage() can be null, and that null is then what onFail receives.
                        message.obj = t.getMessage();
                        message.what = FAIL;//把这个赋值会在UI线程的handler中接收到
                        handler.sendMessage(message);// 将Message对象发送出去
                    }
                });
    }

    /**
     * Message codes; handleMessage treats any code other than SUCCESS as a failure.
     */
    int SUCCESS = 1, FAIL = 2;

    /**
     * Bound to the main looper, so listener calls made here run on the UI thread whichever thread
     * sent the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //处理信息
            if (msg.what == SUCCESS) {
                // obj is handed over as the chart only when it is a ViewGroup; otherwise
                // onFinishDownload gets null, with position and type still intact.
                if (msg.obj != null && msg.obj instanceof ViewGroup) {
                    listener.onFinishDownload((ChStaticRawView) msg.obj, msg.arg1, msg.arg2);
                } else {
                    listener.onFinishDownload(null, msg.arg1, msg.arg2);
                }
            } else {
                listener.onFail((String) msg.obj);
            }
        }
    };


    /**
     * 把文件写出
     *
     * @param inputStream 输入流
     * @param filename    文件绝对路径
     * @return false when writing failed; a partly written file is then removed
     */
    private boolean writeFile(InputStream inputStream, String filename) {
        // Any existing file at the path is deleted first so new content never mixes with an old
        // copy. Bytes are then copied in 1024-byte chunks until read returns -1.
        File file = new File(filename);
        if (file.exists()){//如果文件存在则删除文件
            file.delete();
        }
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] bits = new byte[1024];
            int length = -1;//每次读取的长度
            while ((length = inputStream.read(bits)) != -1) {
                outputStream.write(bits, 0, length);
            }
            inputStream.close();
            outputStream.close();
            // true is returned only after the whole stream is copied and both streams are closed.
            return true;
        } catch (FileNotFoundException e) {
            // A FileNotFoundException, such as a path whose folder cannot be opened, reports
            // failure without deleting anything.
            listener.onFail("FileNotFoundException");
        } catch (IOException e) {
            // The partial file is removed before reporting, so a failed copy leaves no truncated
            // file behind.
            file.delete();
            listener.onFail("IOException");
        }
        return false;
    }

}
