package com.altelio.cherohealth.monitor.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared pool for background work such as writing downloaded files.
 */
public class ThreadManager {

    private static final ThreadManager sInstance = new ThreadManager();

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return sInstance;
    }

    private ThreadManager() {
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
