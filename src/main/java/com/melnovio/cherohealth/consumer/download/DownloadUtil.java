/*
 * Downloads a file over HTTP on a background thread and reports the result to a DownloadListener
 * on the Android main thread. getInstance returns one shared instance, and its single-thread pool
 * runs downloads one at a time in the order they are submitted. Each downloadFile call builds an
 * OkHttp client from the configured or default builder, adds a DownloadInterceptor made with a
 * main-thread executor and the listener, and creates a Retrofit DownloadService for the base URL.
 * The worker thread runs the request synchronously, FileUtil writes the body stream to
 * downloadPath, and onFinish or onFailed is posted to the main thread.
 */
package com.melnovio.cherohealth.consumer.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 下载工具类
 */
public class DownloadUtil {

    /**
     * Connect timeout in seconds, used only when no builder has been supplied through initConfig.
     */
    private static final int DEFAULT_TIMEOUT = 15;  // 15s
    private static final String TAG = DownloadUtil.class.getSimpleName();

    /**
     * One worker thread, so a second download waits in the queue until the first one returns.
     */
    private ExecutorService mExecutorService; // 用来在子线程执行运行耗时操作逻辑的线程池
    /**
     * Shared by every later download; it stays null until initConfig or the first downloadFile
     * call sets it.
     */
    private OkHttpClient.Builder mBuilder; // Okhttp配置项，不设置的话会使用默认配置项

    private DownloadUtil() {
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * The JVM creates INSTANCE once, when the holder class is first loaded on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static final DownloadUtil INSTANCE = new DownloadUtil();
    }

    public static DownloadUtil getInstance() {
        return DownloadUtil.SingletonHolder.INSTANCE;
    }

    /**
     * 初始化Okhttp配置项。可配置一些如拦截器、缓存等设置
     * @param builder OkHttpClient.Builder
     */
    public void initConfig(OkHttpClient.Builder builder) {
        // Takes effect from the next downloadFile call, including after the default builder has
        // been created.
        mBuilder = builder;
    }

    /**
     * 下载文件
     *
     * @param baseUrl 域名
     * @param Authorization 接口令牌
     *
     * @param fileName 文件名称
     * @param downloadPath 下载路径
     *
     * @param listener 下载监听

     */
    public void downloadFile(String baseUrl, String Authorization, String fileName, String downloadPath, final DownloadListener listener) {
        // 这个executor是运行在主线程的，方便更新UI操作
        Executor executor = new MainThreadExecutor();

        // okhttp请求返回的是运行在子线程的，dispatcher参数设置为将事件转到主线程
        DownloadInterceptor interceptor = new DownloadInterceptor(executor, listener);
        // The default builder is created only once, and later calls reuse it.
        if (mBuilder == null) {
            mBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true) // 设置失败重试
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        }
        // newBuilder gives a fresh copy, so each call's interceptor goes only into this client and
        // never piles up on the shared mBuilder.
        OkHttpClient client = mBuilder.build().newBuilder()
                .addInterceptor(interceptor)
                .build();

        // Retrofit发起请求
        DownloadService service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build().create(DownloadService.class);

        // 把耗时的下载操作放在子线程
        mExecutorService.execute(() -> {
            try {
                Call<ResponseBody> call = service.downloadWithDynamicUrl(Authorization, fileName); // 发起请求

                // 同步执行
                Response<ResponseBody> response = call.execute();
                // Retrofit leaves body null for non-2xx responses, so that case takes the failure
                // branch.
                if (response.body() != null) {
                    File file = FileUtil.writeFile(downloadPath, response.body().byteStream()); // 把返回的数据流写成文件

                    // A null file is a failed write.
                    if (file == null && listener != null) {
                        executor.execute(() -> listener.onFailed("write file failed"));
                    } else if (listener != null) {
                        // 处理成功事件，由于写文件操作执行在子线程，需切换到主线程
                        executor.execute(() -> listener.onFinish(file));
                    }
                } else if (listener != null) {
                    // For an HTTP error this passes the reason phrase, for example "Not Found" for
                    // a 404.
                    executor.execute(() -> listener.onFailed(response.message()));
                }
            } catch (IOException e) {
                if (listener != null) {
                    // Network failures and timeouts thrown by execute end up here and are reported
                    // on the main thread.
                    executor.execute(() -> listener.onFailed(e.getMessage()));
                }
                e.printStackTrace();
            }
        });
    }

    /**
     * 定义运行在主线程的Executor
     */
    private class MainThreadExecutor implements Executor {

        /**
         * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
         * them.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // The runnable is queued and runs after the main thread's current work.
            handler.post(command);
        }
    }

}
