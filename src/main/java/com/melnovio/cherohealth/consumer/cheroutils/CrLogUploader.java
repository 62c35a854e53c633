/*
 * Runs one background thread that keeps uploading finished log files from two log directories to a
 * log server. Each pass of the loop reads the logged-in account, and with none it retries after 30
 * seconds. Otherwise checkLogFiles lists the files not yet uploaded, and uploadFile posts each one
 * as a multipart form through the Retrofit client that logRetorfit builds on first use. uploadFile
 * then blocks on a semaphore until the RxJava callback on the main thread releases it, and a
 * success is recorded by file name and modification time. After each pass the thread sleeps five
 * minutes.
 */
package com.melnovio.cherohealth.consumer.cheroutils;

import android.os.Build;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.LogFileUploadRecord;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CrLogUploader extends Thread{
    /**
     * Holds the one started uploader; it is assigned only inside the class lock in getIntance.
     */
    private static CrLogUploader sIntance;
    /**
     * Both directories are read once, when the class loads; each is expected to contain one file
     * that is still being written.
     */
    private static String SDK_LOG_PATH = com.melnovio.cherosdk.tool.CrLog.getLogPath();
    private static String UI_LOG_PATH = CrLog.getLogPath();

    private static String LOG_URL = "https://log.example:8181/";

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Starts with zero permits, so acquire in uploadFile waits until a callback there releases
     * one.
     */
    private static Semaphore mQueueSemaphore = new Semaphore(0);
    private Retrofit mLogRetrofit;
    /**
     * Written by the callbacks on the main thread and read by the upload thread after acquire; the
     * semaphore's release-before-acquire ordering makes the written value visible.
     */
    private static boolean logUploadResult = false;

    /**
     * Lazy singleton: the class lock keeps concurrent first calls from creating and starting two
     * threads, and start runs only when the instance is created.
     */
    public static CrLogUploader getIntance() {
        synchronized (CrLogUploader.class) {
            if(sIntance == null) {
                sIntance = new CrLogUploader();
                sIntance.start();
            }

            return sIntance;
        }
    }

    @Override
    public void run() {
        super.run();

        // Never exits; an interrupted sleep is only printed and the loop goes on.
        while (true) {
            String account;
            // A true login type selects the email as the account, otherwise the mobile number; the
            // value is sent as userAccount.
            if(SPUtils.getLoginType(MyApplication.getInstance())) {
                account = SPUtils.getLoginEmail(MyApplication.getInstance());
            } else {
                account = SPUtils.getLoginMobile(MyApplication.getInstance());
            }

            if(account == null || account.length() == 0) {
                try {
                    sleep(1000 * 30);  //30s loop again
                } catch (Exception e) {
                    e.printStackTrace();
                }
                continue;
            }

            ArrayList<File> logFiles = checkLogFiles();
            if(logFiles != null && logFiles.size() > 0) {
                for (File file : logFiles) {
                    // The record is saved only after a successful upload, so a failed file is
                    // picked up again on the next pass.
                    if(uploadFile(file, account)) {
                        LogFileUploadRecord.saveFileRecord(file.getName(), file.lastModified());
                    }
                }
            }

            try {
                sleep(1000 * 60 * 5);  //300s loop again
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when neither directory holds more than one file; otherwise returns the older
     * files not yet recorded, which may be an empty list.
     */
    private ArrayList<File> checkLogFiles() {
        ArrayList<File> needUploadList = null;
        File sdkLogDir = new File(SDK_LOG_PATH);
        File uiLogDir = new File(UI_LOG_PATH);

        File[] sdkFileList = sdkLogDir.listFiles();
        File[] uiFileList = uiLogDir.listFiles();

        // listFiles gives null when the directory is missing or cannot be read, so it is treated
        // as holding no files.
        if(sdkFileList == null) {
            sdkFileList = new File[0];  //目录中没有文件
        }
        if(uiFileList == null) {
            uiFileList = new File[0];  //目录中没有文件
        }

        // Upper bound on candidates before the upload records are checked, e.g. 3 SDK files and 1
        // UI file give 2 + 0 = 2.
        int fileCount = ((sdkFileList.length > 0) ? sdkFileList.length - 1: 0) + ((uiFileList.length > 0) ? uiFileList.length - 1: 0);  //每个文件夹中依时间最大的文件为正在输出日志的文件，除该文件之外的文件都可以上传
        if(fileCount <= 0) {
            return null;
        }

        // Sorts oldest first, so the newest file, the one still being written, ends up last and
        // the loops below skip it.
        Arrays.sort(sdkFileList, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                return (file1.lastModified() > file2.lastModified()) ? 1: ((file1.lastModified() < file2.lastModified()) ? -1: 0);
            }
        });

        Arrays.sort(uiFileList, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                return (file1.lastModified() > file2.lastModified()) ? 1: ((file1.lastModified() < file2.lastModified()) ? -1: 0);
            }
        });

        needUploadList = new ArrayList<>();

        // Stops before the last index; the record check uses name plus modification time, so a
        // file rewritten under the same name counts as new.
        for (int i = 0; i < sdkFileList.length - 1; i++) {
            boolean isUploaded = LogFileUploadRecord.isFileUploaded(sdkFileList[i].getName(), sdkFileList[i].lastModified());
            if(!isUploaded)
                needUploadList.add(sdkFileList[i]);
        }

        for (int i = 0; i < uiFileList.length - 1; i++) {
            boolean isUploaded = LogFileUploadRecord.isFileUploaded(uiFileList[i].getName(), uiFileList[i].lastModified());
            if(!isUploaded)
                needUploadList.add(uiFileList[i]);
        }

        return needUploadList;
    }

    /**
     * Builds the client once and reuses it; it is only called from uploadFile on the uploader
     * thread.
     */
    private Retrofit logRetorfit() {
        if (mLogRetrofit == null) {
            // 配置日志拦截器
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // 这里可以选择拦截级别
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Keeps at most 5 idle connections, each for 1 second.
            ConnectionPool connectionPool = new ConnectionPool(5, 1, TimeUnit.SECONDS);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectionPool(connectionPool);

            // Added before the logging interceptor, so the logged request already carries the
            // language header.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();

                    Request.Builder newRequestBuilder = request.newBuilder()
                            .method(request.method(), request.body());
                    //添加头language参数
                    newRequestBuilder.addHeader("language", MyApplication.getInstance().getString(R.string.language));

                    Request newRequest = newRequestBuilder.build();

                    return chain.proceed(newRequest);
                }
            });

            builder.addInterceptor(logging);

            // Uses the same null-handling adapter factory as ApiRetrofitClient when parsing the
            // server response.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new ApiRetrofitClient.NullToDefaultValueAdapterFactory<>())
                    .create();

            mLogRetrofit = new Retrofit.Builder()
                    .baseUrl(LOG_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(builder.build())
                    .build();
        }
        return mLogRetrofit;
    }

    /**
     * Blocks the calling thread until the request's callback runs, so it must not be called on the
     * main thread, where that callback is delivered.
     */
    private boolean uploadFile(File file, String account) {
        // Reset so that a true value left over from the previous file cannot be returned for this
        // one.
        logUploadResult = false;

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        //添加其它信息
        builder.addFormDataPart("fileName", file.getName());
        builder.addFormDataPart("deviceType", Build.BRAND);
        builder.addFormDataPart("appSystemVersion", MyApplication.getVerName(MyApplication.getInstance()));
        builder.addFormDataPart("deviceSystem", "Android");
        builder.addFormDataPart("systemVersion", "" + Build.VERSION.SDK_INT);
        // Sent in milliseconds since the epoch, the same value that is stored as the upload record
        // key.
        builder.addFormDataPart("logTime", "" + file.lastModified());
        builder.addFormDataPart("file", file.getName(), fileBody);
        builder.addFormDataPart("userAccount", account);

        MultipartBody requestBody = builder.build();

        // The request runs on the IO scheduler and its callbacks on the main thread; each callback
        // sets the result before releasing the permit.
        addIOSubscription(
                logRetorfit().create(ApiService.class).uploadLogFile(requestBody),
                new ApiInstanceSubscriber<>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onSuccess(ResponseBean data) {
                        logUploadResult = true;
                        mQueueSemaphore.release();
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        logUploadResult = false;
                        mQueueSemaphore.release();
                    }
                })
        );

        try {
            // If this is interrupted, the method returns whatever logUploadResult holds at that
            // moment.
            mQueueSemaphore.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logUploadResult;
    }

    /**
     * Each subscription is kept in the composite, which is recreated if it is null.
     */
    private void addIOSubscription(Observable observable, Subscriber subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(
                observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber)
        );
    }

}
