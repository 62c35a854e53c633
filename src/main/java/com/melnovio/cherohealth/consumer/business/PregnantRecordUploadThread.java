/*
 * Singleton background thread that uploads pregnancy records one at a time. Each loop pass takes
 * the first row from findUnuploadRecord, sends it through FileOperation with this object as
 * callback, then blocks on mUploadSemp until a callback or uploadRelease gives a permit. Both
 * callbacks save the row with upload state 1 before releasing, so that state is stored before the
 * next query runs. When no row is pending, the thread waits until uploadRelease is called. The
 * lock serialises the permit releases from the callbacks and uploadRelease.
 */
package com.melnovio.cherohealth.consumer.business;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.callback.PregnantRecordCallBack;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 *
 * 将普通信息、心电和体温按天整理后上传
 *
 */
public class PregnantRecordUploadThread extends Thread implements PregnantRecordCallBack {

    /**
     * Holds the one started thread; getInstance creates and starts it on the first call.
     */
    private static volatile PregnantRecordUploadThread sintance = null;

    private volatile boolean isCanceled = false;
    private boolean isDeleteRecord = false;
    Semaphore mUploadSemp;

    private Lock lock = new ReentrantLock();

    /**
     * Synchronises on DataManager.class, so concurrent first calls create and start only one
     * thread; later calls return that same thread.
     */
    public static PregnantRecordUploadThread getInstance(){
        synchronized (DataManager.class) {
            if (sintance == null) {
                sintance = new PregnantRecordUploadThread();
                sintance.start();
            }
            return sintance;
        }
    }

    @Override
    public void run() {
        super.run();
        // The semaphore is created inside run, so it is null until the thread starts, which is why
        // uploadRelease checks it for null.
        mUploadSemp = new Semaphore(0);

        while (!isCanceled) {

            //先查孕妇记录表,用于上传基本记录
            List<PregnantRecordDatabase> pregnantRecordDatabases = PregnantRecordDatabase.findUnuploadRecord();

            // Only the first pending row is sent per pass, so rows go up one per permit.
            if (pregnantRecordDatabases != null && !pregnantRecordDatabases.isEmpty()) {

                PregnantRecordDatabase pregnantRecordDatabase = pregnantRecordDatabases.get(0);
                uploadPregnantRecord(pregnantRecordDatabase);
            }

            try {
                // Waits for exactly one permit per pass, from onUploadSuccess, onUploadFail or
                // uploadRelease.
                mUploadSemp.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only sets the flag; the loop sees it after its blocked acquire receives a permit.
     */
    public void exitUploadThread(){
        isCanceled = true;
    }

    /**
     * 上传一条孕妇记录
     */
    private void uploadPregnantRecord(PregnantRecordDatabase pregnantRecordDatabase){
        String token = "bearer " + SPUtils.getAccessToken(MyApplication.getInstance());

        FileOperation.getInstance().uploadPregnantRecord(token,pregnantRecordDatabase, this);
    }

    /**
     * Gives the loop one permit so it runs another pass, which is how a thread waiting with
     * nothing pending picks up newly saved rows.
     */
    public void uploadRelease(){
        lock.lock();
        if (mUploadSemp != null)
            mUploadSemp .release();
        lock.unlock();
    }

    @Override
    public void onUploadSuccess(final PregnantRecordBean bean, final PregnantRecordDatabase localBean) {
        lock.lock();
        // The row is saved as uploaded before the permit is released, so the next
        // findUnuploadRecord call runs after the save.
        localBean.setUploadState(1);
        localBean.save();

        mUploadSemp.release();
        lock.unlock();
    }

    @Override
    public void onUploadFail(final PregnantRecordDatabase localBean) {
        lock.lock();
        localBean.setUploadState(1);//失败直接上传成功
        localBean.save();
        mUploadSemp.release();
        lock.unlock();

    }

}
