/*
 * Drives the ovulation SDK for one user. It passes the user's cycle profile to the SDK, fetches
 * the last 60 days of daily records from the server and stores them locally, then turns each
 * stored day into the library's RELATED_INFO form and hands the array to the SDK as history.
 * startTime and endTime are set by initOvulationAlg and read later by the asynchronous callbacks,
 * so they must be set before the request starts. Network success and failure both lead into
 * recoverAlg. recoverAlg posts a RefreshRecordEvent and, when today has no stored temperature,
 * rebuilds it from today's temperature files.
 */
package com.melnovio.cherohealth.consumer.fragment;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.TempData;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.consumer.business.PregnantRecordManager;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.protobuf.TempHistoryData;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.ovulationsdk.OvSdkManager;
import com.melnovio.ovulationsdk.ovulation.model.OvulationModel;
import com.example.libbbtalg.libOvulationDefine;
import com.example.libbbtalg.libOvulationPredictWrapper;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 排卵监测
 */
public class ChOvulationController {
    /**
     * Single shared instance, volatile so that a thread that skips the lock in getInstance sees a
     * fully built object.
     */
    private static volatile ChOvulationController sInstance;
    /**
     * The product becomes long only at the last step: 60*24*60*60 = 5,184,000 fits an int, and
     * 5,184,000 * 1000L = 5,184,000,000 ms, which would not fit an int.
     */
    private final static long mMoreDayTime = 60 * 24 * 60 * 60 * 1000L;//60天
    /**
     * 86,400,000 ms, used to step back from today's 09:00:00 to the previous day's 09:00:00.
     */
    private final static long mOneDayTime = 24 * 60 * 60 * 1000L; //一天的时间

    /**
     * Start of the query window in milliseconds: the start of the day 60 days before today. It is
     * shared by the server request and by recoverAlg.
     */
    private long startTime;
    /**
     * End of today in milliseconds. Only the server request uses it; the local query in recoverAlg
     * uses today's date string instead.
     */
    private long endTime;

    /**
     * Double-checked locking. The first null test avoids taking the lock once the instance exists,
     * and the second stops two threads that both saw null from each creating an instance.
     */
    public static ChOvulationController getInstance() {
        if (sInstance == null) {
            synchronized (ChMeasureController.class) {
                if (sInstance == null) {
                    sInstance = new ChOvulationController();
                }
            }
        }
        return sInstance;
    }


    /**
     * Entry point. It copies the role's cycle settings into a new model, initialises the SDK with
     * it, fixes the 60-day window, then starts the asynchronous sync. The method returns before
     * any data has been recovered.
     */
    public void initOvulationAlg(MainRoleBean mMainRoleBean) {
        OvulationModel mOvulationModel = new OvulationModel();
        mOvulationModel.setUserInfoId(mMainRoleBean.getUserInfoId());
        mOvulationModel.setPregnant(mMainRoleBean.isPregnant());
        mOvulationModel.setPeriodLastCome(mMainRoleBean.getPeriodLastCome());//最近一次月经来潮的日期
        mOvulationModel.setPeriodLength(mMainRoleBean.getPeriodLength());// 行经周期
        mOvulationModel.setPeriodTotalTime(mMainRoleBean.getPeriodTotalTime());// 月经周期的总时间
        mOvulationModel.setPeriodBedTime(mMainRoleBean.getPeriodBedTime()); // 月经时上床时间
        mOvulationModel.setPeriodGetUpTime(mMainRoleBean.getPeriodGetUpTime()); // 月经时起床时间

        OvSdkManager.getInstance().initOvulationAlg(mOvulationModel);

        // Example: if today starts at T ms, startTime = T - 5,184,000,000, which is the start of
        // the day 60 days earlier.
        startTime = TimeUtil.getDayStartTime(TimeUtil.getCurrentDate()) - mMoreDayTime;//60天前的开始时间
        endTime = TimeUtil.getDayEndTime(TimeUtil.getCurrentDate());//获取今天结束时间

        // Must come after the window assignments above, because the request and its callbacks read
        // startTime and endTime.
        synchronizationData(mOvulationModel);
    }

    /**
     * 计算恢复历史当日温度数据
     */
    private void recoverTodayTempData(OvulationModel mOvulationModel) {
        //查询今天的体温文件
        List<ProtoFile> file = ProtoFile.selectFileToday(TimeUtil.dateToStampLong(TimeUtil.getCurrentDate() + " 09:00:00") - mOneDayTime, TimeUtil.dateToStampLong(TimeUtil.getCurrentDate() + " 08:59:59"), mOvulationModel.getUserInfoId(), ProtoFile.TYPE_TEMP);
        // The file query just above covers today 09:00:00 minus one day up to today 08:59:59. A
        // reading taken at 02:00 today falls inside this window, while one taken at 10:00 today
        // does not.
        TempHistoryBean historyBean = TempHistoryData.getHistoryBean(file, 38.0f + 0.5f);
        // A null bean or a null entry list sends nothing to the SDK, while an empty list still
        // sends a zero-length array.
        if (historyBean != null && historyBean.getEntryList() != null) {
            libOvulationDefine.BODY_TEMP[] dstBodyTempArr = new libOvulationDefine.BODY_TEMP[historyBean.getEntryList().size()];
            for (int i = 0; i < historyBean.getEntryList().size(); i++) {
                // BODY_TEMP is an inner class, so each instance is created through the shared
                // glibOvulationDefine outer object.
                dstBodyTempArr[i] = libOvulationPredictWrapper.glibOvulationDefine.new BODY_TEMP();
                // tempTime is in milliseconds and becomes whole seconds by integer division, e.g.
                // 5,000,999 → 5,000.
                dstBodyTempArr[i].setVaule(historyBean.getEntryList().get(i).tempTime / 1000L,
                        historyBean.getEntryList().get(i).tempValue1,
                        historyBean.getEntryList().get(i).tempValue2,
                        historyBean.getEntryList().get(i).tempValue3,
                        historyBean.getEntryList().get(i).tempValue);
            }
            // Passes all entries for this user in one call, in list order.
            OvSdkManager.getInstance().recoverTodayTempData(mOvulationModel.getUserInfoId(),dstBodyTempArr);
        }

    }


    //1.同步服务器的数据到本地数据库
    private void synchronizationData(OvulationModel mOvulationModel) {
        // Builds the authorised request for the user's records between startTime and endTime. The
        // token is read when this runs and is prefixed with "bearer ".
        Observable observable = ApiRetrofitClient.builderRetrofit().create(ApiService.class).findAllByDateBetweenAndUserInfoId("bearer " + SPUtils.getAccessToken(MyApplication.getInstance()),
                mOvulationModel.getUserInfoId(), startTime, endTime);
        // Through addIOSubscription the request runs on the io scheduler, and these callbacks run
        // on the Android main thread.
        addIOSubscription(observable, new ApiSubscriber<>(new ApiCallBack<List<PregnantRecordBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<PregnantRecordBean> result) {
                // Saves the server records for the range from startTime up to the current moment
                // before recoverAlg reads the database, so recovery sees the fresh data.
                PregnantRecordManager.getInstance().saveRecordToDb(result, mOvulationModel.getUserInfoId(), startTime, System.currentTimeMillis());
                recoverAlg(mOvulationModel);
            }


            @Override
            public void onFailure(int errorCode, String msg) {
                // On any failure the algorithm is still recovered from whatever the local database
                // already holds.
                recoverAlg(mOvulationModel);
            }


            @Override
            public void onCompleted() {
            }
        }));
    }


    /**
     * 2.计算历史数据 {@link libOvulationDefine.RELATED_INFO}
     */
    private void recoverAlg(OvulationModel mOvulationModel) {

        // Reads stored days from the date of startTime, formatted yyyy-MM-dd, through today's
        // date. The array below gets one entry per returned record, in the order returned.
        List<PregnantRecordDatabase> mPregnantRecordDatabaseList = PregnantRecordDatabase.findAllByDateBetweenAndUserInfoId(mOvulationModel.getUserInfoId(), TimeUtil.stampToDate(startTime, "yyyy-MM-dd"), TimeUtil.getCurrentDate());
        // With no stored days the SDK gets no history, but the refresh event and today's
        // temperature check below still run.
        if (mPregnantRecordDatabaseList != null && mPregnantRecordDatabaseList.size() > 0) {
            libOvulationDefine.ONE_CYCLE_DATA[] dstCycleArr = new libOvulationDefine.ONE_CYCLE_DATA[]{libOvulationPredictWrapper.glibOvulationDefine.new ONE_CYCLE_DATA()};
            dstCycleArr[0].cycleLen = mOvulationModel.getPeriodLength();
            dstCycleArr[0].mensesLen = mOvulationModel.getPeriodTotalTime();
            dstCycleArr[0].ovulationDayNum = 0;
            dstCycleArr[0].totalDay = mPregnantRecordDatabaseList.size();

            libOvulationDefine.RELATED_INFO[] dstDataInfo = new libOvulationDefine.RELATED_INFO[mPregnantRecordDatabaseList.size()];

            for (int i = 0; i < mPregnantRecordDatabaseList.size(); i++) {
                dstDataInfo[i] = libOvulationPredictWrapper.glibOvulationDefine.new RELATED_INFO();
                // Takes the start of the record's day and converts it from milliseconds to
                // seconds.
                dstDataInfo[i].tempTimeStamp = TimeUtil.getDayStartTime(mPregnantRecordDatabaseList.get(i).getDate()) / 1000;

                // Stored temperature is in hundredths of a degree. For example, 3652 → 36.52f →
                // Math.round(3652.0f) = 3652 → 36.52, and the rounding drops float error left by
                // the first division.
                float bodyTemp = mPregnantRecordDatabaseList.get(i).getBodyTemp() / 100.0f;
                bodyTemp = Math.round(bodyTemp * 100);
                dstDataInfo[i].bbtSetVal = bodyTemp / 100;
                // Zero means no reading, so the flag is false and bbtSetVal stays 0.
                if (mPregnantRecordDatabaseList.get(i).getBodyTemp() != 0) {
                    dstDataInfo[i].bbtSetFlag = true;
                }else {
                    dstDataInfo[i].bbtSetFlag = false;
                }
                // Codes 2 and 6 both map to HARD_PERIOD, and codes 3 and 7 both map to
                // OVULATION_DAY. Any other code leaves status unassigned here.
                switch (mPregnantRecordDatabaseList.get(i).getCurrentPeriod()) {
                    case 0:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.MENSES_PERIOD;
                        break;

                    case 1:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.EASY_PERIOD;
                        break;

                    case 2:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.HARD_PERIOD;
                        break;

                    case 3:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.OVULATION_DAY;
                        break;
                    case 4:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.EASY_BEGIN;
                        break;

                    case 5:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.EASY_END;
                        break;

                    case 6:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.HARD_PERIOD;
                        break;

                    case 7:
                        dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.OVULATION_DAY;
                        break;
                }

                //月经期 标记
                if (mPregnantRecordDatabaseList.get(i).getPeriodMark() == 1) {
                    // A period mark overrides the status chosen above: mark 1 forces MENSES_BEGIN
                    // and mark 2 forces MENSES_END. Any other mark keeps the currentPeriod status
                    // and sets both flags false.
                    dstDataInfo[i].mensesBeginFlag = true;
                    dstDataInfo[i].mensesEndFlag = false;
                    dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.MENSES_BEGIN;
                } else if (mPregnantRecordDatabaseList.get(i).getPeriodMark() == 2) {
                    dstDataInfo[i].mensesBeginFlag = false;
                    dstDataInfo[i].mensesEndFlag = true;
                    dstDataInfo[i].status = libOvulationDefine.OVULATION_STATUS.MENSES_END;
                } else {
                    dstDataInfo[i].mensesBeginFlag = false;
                    dstDataInfo[i].mensesEndFlag = false;
                }

                //排卵日标志
                if (mPregnantRecordDatabaseList.get(i).getCurrentPeriod() == 3) {
                    // Only code 3 sets ovulatedFlag; code 7 gives OVULATION_DAY status but leaves
                    // the flag false.
                    dstDataInfo[i].ovulatedFlag = true;
                } else {
                    dstDataInfo[i].ovulatedFlag = false;
                }

                //药物
                int drugTemp = 0;
                // Each digit 1 to 6 found in the medicine string adds the bit 1 << (digit - 1), so
                // "1,3" gives 1 + 4 = 5. contains tests substrings, so a digit sets its bit once
                // however often it occurs.
                if (mPregnantRecordDatabaseList.get(i).getDailyMedicine() != null) {
                    if (mPregnantRecordDatabaseList.get(i).getDailyMedicine().contains("1")) {
                        drugTemp += 1;
                    }
                    if (mPregnantRecordDatabaseList.get(i).getDailyMedicine().contains("2")) {
                        drugTemp += 2;
                    }
                    if (mPregnantRecordDatabaseList.get(i).getDailyMedicine().contains("3")) {
                        drugTemp += 4;
                    }
                    if (mPregnantRecordDatabaseList.get(i).getDailyMedicine().contains("4")) {
                        drugTemp += 8;
                    }
                    if (mPregnantRecordDatabaseList.get(i).getDailyMedicine().contains("5")) {
                        drugTemp += 16;
                    }
                    if (mPregnantRecordDatabaseList.get(i).getDailyMedicine().contains("6")) {
                        drugTemp += 32;
                    }
                }
                // A null medicine string yields a drug value of 0.
                dstDataInfo[i].drug = drugTemp;


                //饮酒 0未饮酒，1少量，2中量-酩酊大醉，3严重-意识模糊
                int wine = mPregnantRecordDatabaseList.get(i).getDailyWine();
                // Values outside 0 to 3 leave drink unassigned here.
                switch (wine) {
                    case 0:
                        dstDataInfo[i].drink = libOvulationDefine.DRINK_LEVEL.DRINK_NONE;
                        break;
                    case 1:
                        dstDataInfo[i].drink = libOvulationDefine.DRINK_LEVEL.DRINK_LITTLE;
                        break;
                    case 2:
                        dstDataInfo[i].drink = libOvulationDefine.DRINK_LEVEL.DRINK_TIPSY;
                        break;
                    case 3:
                        dstDataInfo[i].drink = libOvulationDefine.DRINK_LEVEL.DRINK_DRUNK;
                        break;
                }

                //运动 1未运动，2少量运动，3大量运动
                int sport = mPregnantRecordDatabaseList.get(i).getDailySports();
                // 0 and any unlisted value fall through to EXERCISE_NONE, the same result as code
                // 1.
                switch (sport) {
                    case 1:
                        dstDataInfo[i].exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_NONE;// 未活动
                        break;
                    case 2:
                        dstDataInfo[i].exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_LITTLE;// 少量活动
                        break;
                    case 3:
                        dstDataInfo[i].exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_LARGE;// 大量活动
                        break;
                    case 0:
                    default:
                        dstDataInfo[i].exercise = libOvulationDefine.EXERCISE_LEVEL.EXERCISE_NONE;// 默认是未活动
                        break;
                }
                //情绪
                int emotion = mPregnantRecordDatabaseList.get(i).getDailyEmotion();
                // 0 and 1 both give MOOD_CALM, and values outside 0 to 8 leave mood unassigned
                // here.
                switch (emotion) {
                    case 0:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_CALM;//平静
                        break;
                    case 1:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_CALM;// 默认为平静
                        break;
                    case 2:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_HAPPY;// 开心
                        break;
                    case 3:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_ANXIOUS;// 焦虑
                        break;
                    case 4:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_SAD; // 伤心
                        break;
                    case 5:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_DEPRESSED;// 郁闷
                        break;
                    case 6:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_FRET;// 烦躁
                        break;
                    case 7:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_ANGER;// 生气
                        break;
                    case 8:
                        dstDataInfo[i].mood = libOvulationDefine.MOOD_STATUS.MOOD_OTHER;// 其他
                        break;
                }

                //睡眠
                int sleep = mPregnantRecordDatabaseList.get(i).getDailySleep();
                // 0 and 2 both give SLEEP_GENERAL, and other values leave sleep unassigned here.
                switch (sleep) {
                    case 0:
                        dstDataInfo[i].sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GENERAL;//一般
                        break;
                    case 1:
                        dstDataInfo[i].sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_BAD;//不好
                        break;
                    case 2:
                        dstDataInfo[i].sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GENERAL;//一般
                        break;
                    case 3:
                        dstDataInfo[i].sleep = libOvulationDefine.SLEEP_STATUS.SLEEP_GOOD;//很好
                        break;
                }

                //房事
                int roomStatus = mPregnantRecordDatabaseList.get(i).getPregnantBed();
                // 0 and 1 both give ROOM_NONE, while 2 and 3 record the kind of protection used.
                switch (roomStatus) {
                    case 0:
                        dstDataInfo[i].room = libOvulationDefine.ROOM_RECORD.ROOM_NONE;// 未房事
                        break;
                    case 1:
                        dstDataInfo[i].room = libOvulationDefine.ROOM_RECORD.ROOM_NONE;// 默认为未房事
                        break;
                    case 2:
                        dstDataInfo[i].room = libOvulationDefine.ROOM_RECORD.ROOM_DRUG;// 安全药物
                        break;
                    case 3:
                        dstDataInfo[i].room = libOvulationDefine.ROOM_RECORD.ROOM_RUBBER;// 安全措施
                        break;
                }

                // 排卵试纸
                int paperStatus = mPregnantRecordDatabaseList.get(i).getPregnantPaper();
                // 0 and 1 both give OVULATION_INVALID; 2 is positive and 3 is negative.
                switch (paperStatus) {
                    case 0:
                        dstDataInfo[i].paper = libOvulationDefine.OVULATION_PAPER.OVULATION_INVALID;
                        break;
                    case 1:
                        dstDataInfo[i].paper = libOvulationDefine.OVULATION_PAPER.OVULATION_INVALID;
                        break;
                    case 2:
                        dstDataInfo[i].paper = libOvulationDefine.OVULATION_PAPER.OVULATION_POSITIVE;
                        break;
                    case 3:
                        dstDataInfo[i].paper = libOvulationDefine.OVULATION_PAPER.OVULATION_NEGATIVE;
                        break;
                }

                // 宫颈粘液
                int mucusStatus = mPregnantRecordDatabaseList.get(i).getPregnantFluidType();
                // Writes into the record's nested mucus object, not a top-level field. Unlisted
                // values leave mucus_status unassigned here.
                switch (mucusStatus) {
                    case 0:
                        dstDataInfo[i].mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_INVALID;
                        break;
                    case 1:
                        dstDataInfo[i].mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_DRY;
                        break;
                    case 2:
                        dstDataInfo[i].mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_THICH;
                        break;
                    case 3:
                        dstDataInfo[i].mucus.mucus_status = libOvulationDefine.MUCUS_STATUS.MUCUS_WIRE;
                        break;
                }

                // 粘液量
                int amountStatus = mPregnantRecordDatabaseList.get(i).getPregnantFluidAmount();
                // Amount codes 0 to 3 rise from none to much, and other values leave mucus_amount
                // unassigned here.
                switch (amountStatus) {
                    case 0:
                        dstDataInfo[i].mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_NONE;
                        break;
                    case 1:
                        dstDataInfo[i].mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_LESS;
                        break;
                    case 2:
                        dstDataInfo[i].mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_NORMAL;
                        break;
                    case 3:
                        dstDataInfo[i].mucus.mucus_amount = libOvulationDefine.MUCUS_AMOUNT.MUCUS_MUCH;
                        break;
                }

                //周期状态 cycleStatus
                switch (mPregnantRecordDatabaseList.get(i).getCycleStatus()) {
                    // Code 0 and any unlisted value default to CYCLE_LOW, the same result as code
                    // 2.
                    case 1:
                        dstDataInfo[i].cycleStatus = libOvulationDefine.CYCLE_STATUS.CYCLE_BEGIN;
                        break;
                    case 2:
                        dstDataInfo[i].cycleStatus = libOvulationDefine.CYCLE_STATUS.CYCLE_LOW;
                        break;
                    case 3:
                        dstDataInfo[i].cycleStatus = libOvulationDefine.CYCLE_STATUS.CYCLE_HIGH;
                        break;
                    case 4:
                        dstDataInfo[i].cycleStatus = libOvulationDefine.CYCLE_STATUS.CYCLE_END;
                        break;
                    case 0:
                    default:
                        dstDataInfo[i].cycleStatus = libOvulationDefine.CYCLE_STATUS.CYCLE_LOW;
                        break;
                }

                dstDataInfo[i].setBytesFlag = 0;

                // dayNum is copied unchanged from the stored record.
                dstDataInfo[i].dayNum = mPregnantRecordDatabaseList.get(i).getDayNum();
            }
            // Sent only when at least one stored day exists.
            OvSdkManager.getInstance().recoveryHistoryData(mOvulationModel.getUserInfoId(), dstDataInfo);//恢复历史数据
        }

        // Posted on every run, after the history call when there was one. Because the callbacks
        // observe on the main thread, it is posted from there.
        EventBus.getDefault().post(new RefreshRecordEvent());

        //查询当天数据，没有记录或没有体温时重新计算当日体温
        List<PregnantRecordDatabase> mPregnantRecordDatabases = PregnantRecordDatabase.selectByUserInfoIdAndDate(mOvulationModel.getUserInfoId(), TimeUtil.getCurrentDate());
        // Today's temperature is rebuilt when there is no record for today or the first record's
        // bodyTemp is 0. Only the first record is checked.
        if (mPregnantRecordDatabases == null || mPregnantRecordDatabases.size() <= 0) {
            recoverTodayTempData(mOvulationModel);
        } else {
            if (mPregnantRecordDatabases.get(0).getBodyTemp() == 0) {
                recoverTodayTempData(mOvulationModel);
            }
        }
    }


    /**
     * Creates the composite lazily on first use, then adds the subscription so all requests
     * started here are held together.
     */
    protected void addIOSubscription(Observable observable, Subscriber subscriber) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }

        // subscribeOn(io) moves the request off the caller's thread, and observeOn(mainThread)
        // delivers results on the Android main thread.
        mCompositeSubscription.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    //订阅管理
    CompositeSubscription mCompositeSubscription;
}
