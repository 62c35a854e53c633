/*
 * AsyncTask base with two launchers. start runs tasks in parallel on the shared thread pool above
 * API 10, while startDefault uses plain execute.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import android.os.AsyncTask;
import android.os.Build;

public abstract class CrAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    public CrAsyncTask() {
    }

    public void start(Params... params) {
        if (Build.VERSION.SDK_INT <= 10) {
            this.execute(params);
        } else {
            this.executeOnExecutor(THREAD_POOL_EXECUTOR, params);
        }

    }

    public void startDefault(Params... params) {
        this.execute(params);
    }
}
