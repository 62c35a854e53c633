/*
 * Drives the ovulation algorithm for several users keyed by string id: initOvulationAlg stores a
 * user's settings, gives the string an int id for the native library, and initializes the
 * algorithm only when the pregnant flag is set. Every other call runs the algorithm synchronously
 * on the caller's thread and then posts a Runnable to the worker Handler, which hands the result
 * to the callback held by OvSdkManager. Calls for users not registered or not flagged return
 * without any callback, except the range query, which still reports blank days. The last range
 * query's start and length are remembered so a model update from night temperature analysis can
 * re-run it.
 */
package com.melnovio.ovulationsdk.ovulation.processor;

import android.os.Handler;

import com.melnovio.ovulationsdk.ChTimeUtils;
import com.melnovio.ovulationsdk.OvSdkManager;
import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.melnovio.ovulationsdk.ovulation.model.OvulationModel;
import com.example.libbbtalg.libOvulationDefine;
import com.example.libbbtalg.libOvulationPredictWrapper;

import java.util.HashMap;
import java.util.Map;

public class ChOvulationProcessor {
    private ChOvulationAlgProcessor mAlgProcessor;
    private Handler mWorkerHandler;
    /**
     * Latest settings per string id; replaced on each initOvulationAlg call.
     */
    private Map<String, OvulationModel> mModelMap = new HashMap<>();
    /**
     * Native id per string id, given once and kept across re-initialization: registering "a", "b",
     * then "a" again yields 0, 1, 0.
     */
    private Map<String, Integer> mIdMap = new HashMap<>();
    /**
     * Start of the last range query by any user; 0 means none yet, which makes analysisNightTemp
     * skip its refresh.
     */
    private long mDayTime = 0;
    private int mLength = 0;
    /**
     * One day in seconds (86,400), added to the wake-up time.
     */
    private static final long mOneDayTime = 24 * 60 * 60L;
    private int mIdCounter = 0;

    public ChOvulationProcessor(Handler workerHandler) {
        mWorkerHandler=workerHandler;
        mAlgProcessor = new ChOvulationAlgProcessor();
    }

    /**
     * 初始化算法模块
     *
     * @param ovulationModel
     */
    public void initOvulationAlg(OvulationModel ovulationModel) {
        if (mAlgProcessor == null) {
            return;
        }
        // Stored even when the user is not flagged, so re-registering with the flag off turns
        // later calls into no-ops.
        mModelMap.put(ovulationModel.getUserInfoId(), ovulationModel);

        // Both maps are filled here together, so any user found in mModelMap also has an id for
        // the unboxed lookups in the other methods.
        if (mIdMap.get(ovulationModel.getUserInfoId()) == null) {
            mIdMap.put(ovulationModel.getUserInfoId(), mIdCounter++);
        }
        if (ovulationModel.isPregnant()) {
            libOvulationDefine.INIT_INFO init_info = libOvulationPredictWrapper.glibOvulationDefine.new INIT_INFO();
            init_info.lastMensesDay = ChTimeUtils.getDayStartTime(ovulationModel.getPeriodLastCome()) / 1000;
            init_info.mensesLen = ovulationModel.getPeriodTotalTime();
            init_info.cycleLen = ovulationModel.getPeriodLength();
            // Bed time is joined to the last period date with seconds appended, e.g. a bed time of
            // 22:30 becomes that date at 22:30:00.
            init_info.sleepTime = ChTimeUtils.dateToStampLong(ovulationModel.getPeriodLastCome() + " " + ovulationModel.getPeriodBedTime() + ":00") / 1000;
            // Get-up time uses the same date plus one day, placing waking on the next morning:
            // 07:00 becomes the following day at 07:00.
            init_info.wakeupTime = ChTimeUtils.dateToStampLong(ovulationModel.getPeriodLastCome() + " " + ovulationModel.getPeriodGetUpTime() + ":00") / 1000 + mOneDayTime;
            int result = mAlgProcessor.initOvulationAlg(mIdMap.get(ovulationModel.getUserInfoId()), init_info);
            //数据错误处理
            if (result != 0) {
                switch (result) {
                    case -12:
                        init_info.cycleLen = 22;
                        break;
                    case -13:
                        init_info.mensesLen = 5;
                        break;
                }
                mAlgProcessor.initOvulationAlg(mIdMap.get(ovulationModel.getUserInfoId()), init_info);
            }
        }

    }

    /**
     * 算法恢复历史数据
     *
     * @param userInfoId
     * @param relatedInfo
     */
    public void recoveryHistoryData(String userInfoId, libOvulationDefine.RELATED_INFO[] relatedInfo) {
        // Same guards as the other calls: nothing happens unless the user was registered with the
        // pregnant flag set.
        if (mAlgProcessor == null) {
            return;
        }
        if (mModelMap.size() <= 0) {
            return;
        }
        if (mModelMap.get(userInfoId) == null) {
            return;
        }
        if (!mModelMap.get(userInfoId).isPregnant()) {
            return;
        }
        mAlgProcessor.recoveryHistoryData(mIdMap.get(userInfoId), relatedInfo);
    }

    /**
     * 恢复当天温度信息
     *
     * @param userInfoId
     * @param bodyTemps
     */
    public void recoverTodayTempData(String userInfoId, libOvulationDefine.BODY_TEMP[] bodyTemps) {
        if (mAlgProcessor == null) {
            return;
        }
        if (mModelMap.size() <= 0) {
            return;
        }
        if (mModelMap.get(userInfoId) == null) {
            return;
        }
        if (!mModelMap.get(userInfoId).isPregnant()) {
            return;
        }
        // The count is taken from the array itself; a null array throws NullPointerException.
        int length = bodyTemps.length;
        mAlgProcessor.recoverTodayTempData(mIdMap.get(userInfoId), bodyTemps,length);
    }

    /**
     * 查询某天排卵情况
     *
     * @param timesMillis
     */
    public void inquiryOvulationDayStatus(String userInfoId, long timesMillis) {
        if (mAlgProcessor == null) {
            return;
        }
        if (mModelMap.size() <= 0) {
            return;
        }
        if (mModelMap.get(userInfoId) == null) {
            return;
        }
        if (!mModelMap.get(userInfoId).isPregnant()) {
            return;
        }
        // Filled synchronously by the library on this thread; only the delivery moves to the
        // handler's thread.
        libOvulationDefine.OVULATION_DAY_INFO day_info = libOvulationPredictWrapper.glibOvulationDefine.new OVULATION_DAY_INFO();
        mAlgProcessor.inquiryOvulationDayStatus(mIdMap.get(userInfoId), day_info, timesMillis);
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is looked up when the Runnable runs, not when it is posted.
                OvSdkManager.getInstance().getCallback().onOvulationDayStatus(day_info);
            }
        });
    }

    /**
     * 查询某时间段内排卵情况
     *
     * @param userInfoId
     * @param startTime
     * @param len
     */
    public void inquiryOvulationTimesStatus(String userInfoId, long startTime, int len) {

        if (mAlgProcessor == null) {
            return;
        }
        // Remembered even for unregistered users and shared across users, so a later model update
        // re-runs the most recent query whoever made it.
        mDayTime = startTime;
        mLength = len;
        // A negative len throws NegativeArraySizeException before anything is posted.
        libOvulationDefine.OVULATION_DAY_INFO[] day_infos = new libOvulationDefine.OVULATION_DAY_INFO[len];
        for (int i = 0; i < len; i++) {
            libOvulationDefine.OVULATION_DAY_INFO day_info = libOvulationPredictWrapper.glibOvulationDefine.new OVULATION_DAY_INFO();
            day_infos[i] = day_info;
        }
        // 未初始化的用户也会回调空的天数据
        if (mModelMap.size() > 0 && mModelMap.get(userInfoId) != null && mModelMap.get(userInfoId).isPregnant()) {
            // startTime goes through unchanged to the library.
            mAlgProcessor.inquiryOvulationPeroidStatus(mIdMap.get(userInfoId), startTime, len, day_infos);
        }
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                OvSdkManager.getInstance().getCallback().onOvulationStatus(day_infos);
            }
        });
    }

    /**
     * 查询周期内排卵时段
     *
     * @param userInfoId
     * @param startTime
     * @param len
     */
    public void inquiryOvulationPeroidStatus(String userInfoId, long startTime, int len) {
        // Unlike inquiryOvulationTimesStatus, an unregistered or unflagged user gets no callback
        // at all.
        if (mAlgProcessor == null) {
            return;
        }
        if (mModelMap.size() <= 0) {
            return;
        }
        if (mModelMap.get(userInfoId) == null) {
            return;
        }
        if (!mModelMap.get(userInfoId).isPregnant()) {
            return;
        }

        libOvulationDefine.OVULATION_DAY_INFO[] dayInfos = new libOvulationDefine.OVULATION_DAY_INFO[len];
        for (int i = 0; i < len; i++) {
            libOvulationDefine.OVULATION_DAY_INFO day_info = libOvulationPredictWrapper.glibOvulationDefine.new OVULATION_DAY_INFO();
            dayInfos[i] = day_info;
        }
        // The returned array is dayInfos itself, now filled.
        final libOvulationDefine.OVULATION_DAY_INFO[] finalDay_infos = mAlgProcessor.inquiryOvulationPeroidStatus(mIdMap.get(userInfoId), startTime, len, dayInfos);
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                OvSdkManager.getInstance().getCallback().onOvulationPeroidStatus(finalDay_infos);
            }
        });
    }

    /**
     * 夜晚温度解析
     *
     * @param userInfoId
     * @param body_temp
     * 算法返回 1夜晚温度解析成功，2模型更新成功
     */
    public void analysisNightTemp(String userInfoId, libOvulationDefine.BODY_TEMP body_temp) {
        if (mAlgProcessor == null) {
            return;
        }
        if (mModelMap.size() <= 0) {
            return;
        }
        if (mModelMap.get(userInfoId) == null) {
            return;
        }
        if (!mModelMap.get(userInfoId).isPregnant()) {
            return;
        }
        // Receives the temperature the library computes.
        libOvulationDefine.BODY_TEMP bbt = libOvulationPredictWrapper.glibOvulationDefine.new BODY_TEMP();
        int result = mAlgProcessor.analysisNightTemp(mIdMap.get(userInfoId), body_temp, bbt);
        // Result 1 only reports the computed temperature; result 2 also means the model changed,
        // so the last range query is repeated to push fresh day data; any other result gives no
        // callback.
        if (result == 1) {
            mWorkerHandler.post(new Runnable() {
                @Override
                public void run() {
                    OvSdkManager.getInstance().getCallback().onAnalysisNightTemp(bbt);
                }
            });

        } else if (result == 2) {
            mWorkerHandler.post(new Runnable() {
                @Override
                public void run() {
                    OvSdkManager.getInstance().getCallback().onAnalysisNightTemp(bbt);
                }
            });
            if (mDayTime == 0) {
                return;
            }
            // Runs with this user's id but the start and length of the last query by any user.
            inquiryOvulationTimesStatus(userInfoId, mDayTime, mLength);
        }
    }

    /**
     * 算法记录事件数据
     *
     * @param userInfoId
     * @param related_info
     */
    public void recordRelatedInfo(String userInfoId, libOvulationDefine.RELATED_INFO related_info) {
        if (mAlgProcessor == null) {
            return;
        }
        if (mModelMap.size() <= 0) {
            return;
        }
        if (mModelMap.get(userInfoId) == null) {
            return;
        }
        if (!mModelMap.get(userInfoId).isPregnant()) {
            return;
        }
        // Null when the library reports failure, in which case no callback is posted.
        MenstruationTabModel model = mAlgProcessor.recordRelatedInfo(mIdMap.get(userInfoId), related_info);
        if (model != null) {
            mWorkerHandler.post(new Runnable() {
                @Override
                public void run() {
                    OvSdkManager.getInstance().getCallback().onMenstruationTab(model);
                }
            });
        }
    }

    /**
     * 查询经期显示状态
     *
     * @param userInfoId
     * @param length
     */
    public void inquiryMensesSwitch(String userInfoId, long length) {
        if (mAlgProcessor == null) {
            return;
        }
        if (mModelMap.size() <= 0) {
            return;
        }
        if (mModelMap.get(userInfoId) == null) {
            return;
        }
        if (!mModelMap.get(userInfoId).isPregnant()) {
            return;
        }

        // Today is sent in seconds, while length stays in milliseconds here and is divided by 1000
        // inside the adapter.
        long today = System.currentTimeMillis() / 1000;
        final libOvulationDefine.MENSES_SHOW_SWITCH menses_show_switch = mAlgProcessor.inquiryMensesSwitch(mIdMap.get(userInfoId), today, length);
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                OvSdkManager.getInstance().getCallback().oninquiryMensesSwitch(menses_show_switch);
            }
        });
    }
}
