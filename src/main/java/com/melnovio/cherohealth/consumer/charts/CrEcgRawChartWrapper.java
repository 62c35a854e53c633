/*
 * Paces ECG samples onto a CrEcgChartView. Callers push samples through setData into a bounded
 * ZybQueue, and a HandlerThread runs refresh every 25 ms. Each refresh pass takes a small batch,
 * posts it to the main thread for CrEcgRawRenderer.addData and invalidates the trace layer. start
 * must be called before samples are accepted, and the drawing handler is only created by the first
 * accepted sample. release stops the loop, quits the thread and drops the queue and the view.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.melnovio.cherohealth.consumer.cheroutils.ZybQueue;

public class CrEcgRawChartWrapper {

    public static final float DEFAULT_MAX_VALUE = 10.0f;
    public static final int DEFAULT_PADDING = 0;
    public static final int DEFAULT_TIME = 3;
    public static final int DEFAULT_RATE = 250;

    private static final int MSG_REFRESH = 0x1;

    HandlerThread mDrawThread;
    Handler mHandler;
    Handler mMainHandler;
    private long mRefreshTime = 25;
    private ZybQueue<Float> mQueue;
    /**
     * Passes per second, used to turn the sample rate into samples per pass: 250 / 40 = 6.25,
     * rounded to 6.
     */
    private float mRefreshRate = 40;
    private int mStandardDrawSpeed;
    private int mCurrentDrawSpeed;
    private String mGainText;

    private CrEcgBgRenderer mBgRenderer;
    private CrEcgRawRenderer mRawRenderer;
    private boolean mIsRunning;
    private Context mContext;
    private CrEcgChartView mView;
    private int mRate = DEFAULT_RATE;
    private int mWidth;
    private int mHeight;

    public CrEcgRawChartWrapper(Context context) {
        mMainHandler = new Handler(Looper.getMainLooper());
        mContext = context;
        mBgRenderer = new CrEcgBgRenderer();
        mRawRenderer = new CrEcgRawRenderer(mContext);
        // Buffers five seconds at the default rate, 1250 values.
        mQueue = new ZybQueue<>(DEFAULT_RATE * 5,"ecg render");

        mDrawThread = new HandlerThread("ecg thread");
        mDrawThread.start();
        initView();
    }

    public void start() {
        mIsRunning = true;
        mStandardDrawSpeed = Math.round(mRate / mRefreshRate);
        // At 250 Hz the standard batch is 6 and the first batches take 3, so the trace starts
        // slowly.
        mCurrentDrawSpeed = mStandardDrawSpeed / 2;
        mQueue.release();
        mRawRenderer.clear();
        if (mView != null) {
            mView.refreshData();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REFRESH);
            // mHandler only exists after an earlier setData; on the first start the loop is begun
            // by the first sample instead.
            mHandler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    public void reStart() {
        mQueue.release();
        mRawRenderer.clear();
        if (mView != null) {
            mView.refreshData();
        }
    }

    public void stop() {
        mIsRunning = false;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REFRESH);
        }
    }

    public void release() {
        mView = null;
        mIsRunning = false;
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REFRESH);
        }

        if (mDrawThread != null && mDrawThread.isAlive()) {
            mDrawThread.quit();
            mDrawThread = null;
        }

        if (mQueue != null) {
            mQueue.release();
            mQueue = null;
        }
    }


    public void setGainText(String gainText) {
        mGainText = gainText;
        if (mView != null) {
            mView.setGainText(mGainText);
        }
    }

    private void initView() {
        mView = new CrEcgChartView(mContext);
        mView.setBgRenderer(mBgRenderer);
        mView.setEcgRawRenderer(mRawRenderer);
        initRendererParams();
    }

    public View getView() {
        return mView;
    }


    public void setRate(int rate) {
        if (mRate != rate) {
            mRate = rate;
            mStandardDrawSpeed = Math.round(rate / mRefreshRate);

            ZybQueue<Float> queue = mQueue;
            // Replacing the queue drops samples buffered at the old rate and sizes the new buffer
            // to five seconds at the new rate.
            mQueue = new ZybQueue<>(mRate * 5, "ecgRender");
            initRendererParams();
            // The old queue gets one last value, so a refresh pass still reading from it has
            // something to take.
            queue.offer(0f);

        }
    }

    private void initRendererParams() {
        // Three seconds of samples span the width: 3 × 250 = 750 points at the default rate.
        mView.initSize(mRate, DEFAULT_TIME, 200, DEFAULT_PADDING, DEFAULT_TIME * mRate,mGainText);
        mView.refreshRenderer();
    }

    public void setData(float data) {
        // Samples that arrive while stopped are dropped.
        if (!mIsRunning) {
            return;
        }
        if (mQueue != null) {
            mQueue.offer(data);
            if (mHandler == null) {
                initHandler();
                mHandler.sendEmptyMessage(MSG_REFRESH);
            }
        }
    }

    private void initHandler() {
        if (mDrawThread.isAlive()) {
            mHandler = new Handler(mDrawThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == MSG_REFRESH) {
                        refresh();
                    }
                }
            };
        }
    }

    private void refresh() {
        if (!mIsRunning) {
            return;
        }
        ZybQueue<Float> queue = mQueue;
        if (queue == null) {
            return;
        }
        int size = queue.getSize();

        // Adjust the draw speed to the amount of buffered data
        if (size > mRate / 2) {
            // Above half a second of backlog the batch grows by one, up to standard + 1; otherwise
            // it shrinks by one, down to standard − 2. With a standard of 6 it settles between 4
            // and 7, but starting from 3 it stays at 3 until the backlog exceeds half a second.
            if (mCurrentDrawSpeed < mStandardDrawSpeed + 1) {
                mCurrentDrawSpeed += 1;
            }
        } else if (size <= mRate / 2) {
            if (mCurrentDrawSpeed >= mStandardDrawSpeed - 1) {
                mCurrentDrawSpeed -= 1;
            }
        }
        // addData ignores an empty batch, so a batch of zero falls back to the standard size.
        if (mCurrentDrawSpeed == 0) {
            mCurrentDrawSpeed = mStandardDrawSpeed;
        }
        final float[] data = new float[mCurrentDrawSpeed];
        for (int i = 0; i < mCurrentDrawSpeed; i++) {
            try {
                // mQueue is read again for every sample because release can set it to null and
                // setRate can replace it while this loop runs.
                ZybQueue<Float> current = mQueue;
                if (current == null) {
                    return;
                }
                data[i] = current.take();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The batch is handed to the renderer on the main thread, where the views draw it.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRawRenderer != null) {
                    mRawRenderer.addData(data);
                }
            }
        });
        if (mView != null && mIsRunning) {
            mView.refreshData();
        }
        // The pass reschedules itself; the loop ends when stop or release removes the pending
        // message or refresh sees mIsRunning false.
        mHandler.sendEmptyMessageDelayed(MSG_REFRESH, mRefreshTime);
    }

    private void log(String s) {
    }

}
