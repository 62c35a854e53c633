/*
 * Feeds a stream of ECG samples into a row of ChDynamicRawView strips at a steady frame rate.
 * addSmoothedData appends samples to mDataQueue. Once start has run, refresh repeats on the main
 * looper every REFRESH_TIME ms and takes a number of samples that adapts to the backlog. draw then
 * hands those samples to the strip at curPos, spilling the excess into the next strip and wrapping
 * round. One of the init methods must run first to build the strips and container, and stop halts
 * the loop.
 */
package com.melnovio.cherohealth.consumer.charts.dynamic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.processor.ChQueue;

import java.util.ArrayList;
import java.util.List;

public class ChDynamicRawViewWrapper {

    //data buffer queue
    private ChQueue<Integer> mDataQueue;

    //view
    public int SIZE = 2;//default 2
    /**
     * Samples per second; the constructor's speed argument replaces this value, and initSpeed
     * turns it into samples per frame.
     */
    private int mRate = 250;//Sampling rate
    /**
     * Samples taken per frame right now; refresh nudges it around mStandardDrawSpeed according to
     * the queue backlog.
     */
    private int mCurrentDrawSpeed = 0;
    private int mStandardDrawSpeed = 0;

    //data
    private List<ChDynamicRawView> mViewList = new ArrayList<ChDynamicRawView>();
    /**
     * Strips that received data in the current frame, collected so that each gets a single
     * refreshData call even when draw writes to two strips.
     */
    private List<ChDynamicRawView> needRefreshView = new ArrayList<ChDynamicRawView>();
    //current draw
    private int curPos = 0;
    /**
     * 40 ms between frames, i.e. 25 frames per second.
     */
    public final static int REFRESH_TIME = 1000 / 25;

    public final static int MSG_REFRESH = 1;
    //main
    private Handler mMainHandler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so refresh and draw both run on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH:
                    refresh();
                    break;
            }
        }
    };

    //container
    private ChDynamicRawCombinationView container;

    /**
     * Checked at the top of refresh, so a message delivered after stop draws nothing and does not
     * reschedule.
     */
    private boolean isWork;

    /**
     * use
     *
     * @param tag   tag
     * @param speed sampling rate
     */
    public ChDynamicRawViewWrapper(String tag, int speed) {
        this.mRate = speed;
        mDataQueue = new ChQueue<>(800, tag);
    }

    /**
     * Resets the position and draw speed and clears the strips before the first refresh, which
     * draws one frame at once and schedules the next.
     */
    public void start() {
        isWork = true;
        curPos = 0;
        initSpeed();
        clear();
        refresh();
    }

    private void initSpeed() {
        // Example: 250 Hz gives round(10) + 1 = 11 samples per 40 ms frame, i.e. 275 per second, a
        // little faster than the input so a backlog drains.
        mStandardDrawSpeed = Math.round(((float) mRate) / 25) + 1;
        mCurrentDrawSpeed = mStandardDrawSpeed;
    }

    public void stop() {
        isWork = false;
        mMainHandler.removeMessages(MSG_REFRESH);
    }

    /**
     * Every call replaces the container and the strip list, so getContainer must be read again
     * afterwards.
     */
    public void init(Context context) {
        mViewList.clear();
        SIZE = 2;
        container = new ChDynamicRawCombinationView(context);
        for (int i = 0; i < SIZE; i++) {
            ChDynamicRawView view = new ChDynamicRawView(context);
            view.getBgRenderer().COLOR_BG_LINE_THIN = 0x40ff0000;
            view.getBgRenderer().COLOR_BG_LINE_THICK = 0xa0ff0000;
            view.getEcgRawRenderer().COLOR_LINE = 0xff000000;
            view.initEcgRawRenderer(i == 0 ? 20 : 30);
            view.setTag(i + "");
            mViewList.add(view);
            container.addView(view);
        }
    }

    /**
     * Like init(Context), but builds size strips with grid colors of 0 (fully transparent in ARGB)
     * and a white trace; size is also the modulus draw uses to wrap curPos.
     */
    public void init(Context context, int size) {
        SIZE = size;
        mViewList.clear();
        container = new ChDynamicRawCombinationView(context);
        for (int i = 0; i < SIZE; i++) {
            ChDynamicRawView view = new ChDynamicRawView(context);
            view.getBgRenderer().COLOR_BG_LINE_THIN = 0;
            view.getBgRenderer().COLOR_BG_LINE_THICK = 0;
            view.getEcgRawRenderer().COLOR_LINE = 0xffffffff;
            view.initEcgRawRenderer(i == 0 ? 20 : 30);
            view.setTag(i + "");
            mViewList.add(view);
            container.addView(view);
        }
    }

    /**
     * The container and its child views are left as they are; only the wrapper's list is emptied,
     * so draw finds no strip until init runs again.
     */
    public void release() {
        stop();
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        if (mViewList != null) {
            mViewList.clear();
        }
    }

    public ChDynamicRawCombinationView getContainer() {
        return container;
    }

    public void addSmoothedData(ChEcgSmoothedData data) {
        // Null data or a null values array is ignored; otherwise every value is queued in order.
        if (data == null || data.values == null) return;
        int len = data.values.length;
        for (int i = 0; i < len; i++) {
            mDataQueue.offer(data.values[i]);
        }
    }

    private void refresh() {
        if (isWork) {
            int qSize = mDataQueue.getSize();
            // A backlog above 100 raises the speed one step per frame up to standard + 4. At or
            // below 100 it falls until it is under standard - 1, settling at standard - 2. Above
            // 200 it keeps rising past the + 4 cap. Example with standard 11: a steady backlog of
            // 150 climbs 11, 12 … 15 over four frames and stays there.
            if (qSize > 100 && mCurrentDrawSpeed < mStandardDrawSpeed + 4) {
                mCurrentDrawSpeed += 1;
            } else if (qSize <= 100 && mCurrentDrawSpeed >= mStandardDrawSpeed - 1) {
                mCurrentDrawSpeed -= 1;
            } else if (qSize > 200) {
                mCurrentDrawSpeed += 1;
            }
            // The decrement can reach zero when the standard speed is 1 or 2; in that case the
            // speed goes back to the standard.
            if (mCurrentDrawSpeed == 0) {
                mCurrentDrawSpeed = mStandardDrawSpeed;
            }
            int[] dataList ;
            // Takes at most the queue size, so an empty queue yields an empty array and the frame
            // adds nothing.
            if(qSize > mCurrentDrawSpeed){
                dataList = new int[mCurrentDrawSpeed];
            }else{
                dataList = new int[qSize];
            }
            for (int i = 0; i < dataList.length; i++) {
                dataList[i] = mDataQueue.poll();
            }
            draw(dataList);
            // Removing first keeps at most one refresh pending, even when start is called while
            // the loop is already running.
            mMainHandler.removeMessages(MSG_REFRESH);
            mMainHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_TIME);
        }
    }

    public void clear() {
        for (int i = 0; i < mViewList.size(); i++) {
            mViewList.get(i).clear();
        }
        if (mDataQueue != null) {
            mDataQueue.release();
        }
    }
    public void refreshGain() {
        if (mViewList != null) {
            for (ChDynamicRawView view : mViewList) {
                if(view != null){
                    view.refreshGain();
                }
            }
        }
    }

    private void draw(int[] dataList) {
        if (dataList == null) {
            CrLog.e("dataList: 0");
            return;
        }
        // Skips the frame when the strip list is empty, as before init or after release.
        if (curPos < mViewList.size()) {
            ChDynamicRawView view = mViewList.get(curPos);
            if (dataList != null) {
                int freePos = view.getFreePos();
                // Only one spill is made: the first freePos samples fill the current strip and all
                // the rest go to the next one. Example: freePos 4 and 11 samples put 4 in strip 0
                // and 7 in strip 1, and curPos becomes 1; with two strips, strip 1 later spills
                // back into strip 0.
                if (dataList.length > freePos) {
                    int[] towData = new int[freePos];
                    System.arraycopy(dataList, 0, towData, 0, towData.length);
                    view.addData(towData);
                    if (!needRefreshView.contains(view)) {
                        needRefreshView.add(view);
                    }
                    int[] nextData = new int[dataList.length - freePos];
                    System.arraycopy(dataList, freePos, nextData, 0, nextData.length);
                    curPos = (curPos + 1) % this.SIZE;
                    ChDynamicRawView nextView = mViewList.get(curPos);
                    nextView.addData(nextData);
                    if (!needRefreshView.contains(nextView)) {
                        needRefreshView.add(nextView);
                    }
                } else {
                    view.addData(dataList);
                    if (!needRefreshView.contains(view)) {
                        needRefreshView.add(view);
                    }
                }
            }
            // Each touched strip redraws once after all its data is added, and the set is emptied
            // for the next frame.
            for (ChDynamicRawView obj : needRefreshView) {
                obj.refreshData();
            }
            needRefreshView.clear();
        }
    }

    private void draw(ChEcgSmoothedData[] dataList) {
        if (dataList == null) {
            CrLog.e("dataList: 0");
            return;
        }
        CrLog.e("dataList: " + dataList.length);
        if (curPos < mViewList.size()) {
            ChDynamicRawView view = mViewList.get(curPos);
            for (int i = 0; i < dataList.length; i++) {
                if (dataList[i] != null) {
                    int freePos = view.getFreePos();
                    if (dataList[i].values.length > freePos) {
                        int[] towData = new int[freePos];
                        System.arraycopy(dataList[i].values, 0, towData, 0, towData.length);
                        view.addData(towData);
                        view.refreshData();

                        int[] nextData = new int[dataList[i].values.length - freePos];
                        System.arraycopy(dataList[i].values, freePos, nextData, 0, nextData.length);
                        curPos = (curPos + 1) % this.SIZE;
                        view = mViewList.get(curPos);
                        view.addData(nextData);
                    } else {
                        view.addData(dataList[i].values);
                    }
                }
            }
            view.refreshData();
        }
    }
}
