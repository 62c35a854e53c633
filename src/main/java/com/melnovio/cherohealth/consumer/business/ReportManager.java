/*
 * Turns recorded measurement files, kept as ProtoFile rows, into finished ECG and sleep reports
 * that are stored for upload. examineReport(type) reads the pending ReportParam rows (upload state
 * 2) and posts them to one background handler thread. On that thread, parseReport rebuilds each
 * ECG report from its smoothed, detect and heart-rate files, and parseSleepReport builds the
 * matching sleep report from sleep-state, respiration, movement-intensity and heart-rate files
 * through LibECG. Consumed files get reportFlag 1, source rows are deleted, and the results are
 * saved with upload state 0 before a RefreshRecordEvent is posted. Upload threads start lazily,
 * their callbacks are relayed to registered listeners, and mergeReport folds a ReportParam into a
 * string-based ReportDetailBean.
 */
package com.melnovio.cherohealth.consumer.business;

import android.os.Handler;
import android.os.HandlerThread;

import com.activeandroid.ActiveAndroid;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.DiseaseTimeVo;
import com.melnovio.cherohealth.consumer.bean.EcgReportDatabase;
import com.melnovio.cherohealth.consumer.bean.HrvParam;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.consumer.sharedprefer.SchemesListUtil;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.EcgAccIntensityDataProto;
import com.melnovio.cherohealth.proto.EcgRespDataProto;
import com.melnovio.cherohealth.proto.EcgSleepStateProto;
import com.melnovio.cherohealth.proto.HeartDataProto;
import com.melnovio.libecg.LibECG;
import com.melnovio.libecg.SleepInfo;
import com.melnovio.libecg.SleepReport;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.CrTime;
import com.valrovio.commonlib.utils.FileUtils;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * getInstance creates the cached instance together with the shared examine thread and its handler.
 * The private examineReport posts through the static handler, so getInstance must have run once
 * before any report work is queued. The class registers itself on the ECG upload thread so that
 * thread's callbacks reach uploadCallback.
 */
public class ReportManager implements ReportUploadThread.OnReportUploadListener {
    /**
     * Created and started at most once, by the first examineReport call that passes the role
     * check. It stays non-null afterwards, so later calls reuse the same thread.
     */
    ReportUploadThread uploadThread = null;
    /**
     * Started lazily alongside the ECG upload thread, under the same lock. Unlike that thread, no
     * listener is attached to it here.
     */
    HrvUploadThread hrvUploadThread = null;
    private static ReportManager instance;

    /**
     * Keys of the per-group maps built by groupSleepFile and read back in parseSleepReport. The
     * writer and the reader must use the same constants, or a lookup returns null and the group is
     * treated as having no files of that kind.
     */
    private static final String GROUP_SLEEP_STATE_FILE_KEY = "SleepStateFile";
    private static final String GROUP_RESP_FILE_KEY = "RespirationFile";
    private static final String GROUP_ACC_FILE_KEY = "AccIntensityFile";
    private static final String GROUP_HEART_RATE_FILE_KEY = "HeartRateFile";

    /**
     * The single worker thread. Its Looper runs posted Runnables one at a time, in the order they
     * were posted, so report batches from repeated examineReport calls never run at the same time
     * as each other.
     */
    private static HandlerThread examineThread;
    /**
     * Handler bound to the examine thread's looper. It is null until getInstance has run for the
     * first time.
     */
    private static Handler examineHandle;

    /**
     * Receivers of upload callbacks. addOnReportUploadListener checks contains first, so the same
     * listener is stored only once.
     */
    private List<OnReportUploadListener> listeners = new ArrayList<>();

    /**
     * The class lock makes creation happen once. Only that first call starts the examine thread
     * and builds its handler; later calls return the cached instance and leave the thread alone.
     */
    public static synchronized ReportManager getInstance(){
        if (instance == null){
            instance = new ReportManager();
            examineThread = new HandlerThread("com.altelio.examinethread");
            examineThread.start();
            examineHandle = new Handler(examineThread.getLooper());
        }
        return instance;
    }

    /**
     * 检测有没有未生成的离线数据，有则生成报告
     * 注意：本方法是同步的，调用时要做好多次调用的处理
     */
    public void examineReport(int type) {
        // Locking on the instance lets one caller at a time do the role check, the pending-row
        // query and the lazy thread start. The report building itself runs later on the examine
        // thread, outside this lock.
        synchronized (this) {
            CrLog.e("==============> examineReport " + CrTime.getTimeH_M_SForSave(System.currentTimeMillis()) + "  " + System.currentTimeMillis());

            // With no selected role, nothing is queried and neither upload thread is started.
            if (MyApplication.getInstance().getSelectRole() == null) {
                return;
            }
            // startReport writes upload state 2, and this query asks for that state, so it picks
            // up records that were started but not yet turned into reports. The type argument is
            // passed through to the query as a filter.
            List<ReportParam> reportParams = ReportParam.findReportByUserInfoIdAndUploadState(2, type);

            // This call only posts work and returns at once. Reports do not exist yet when
            // examineReport returns, and two quick calls can queue the same rows twice. In that
            // case the later batch's parseReport re-queries the database and gets null once the
            // rows are gone.
            examineReport(reportParams);

            // The listener is attached right after start, so this manager's uploadCallback
            // forwards the thread's notices to every listener in the list.
            if (uploadThread == null) {
                uploadThread = new ReportUploadThread();
                uploadThread.start();
                uploadThread.setOnReportUpLoadListener(this);
            }

            if (hrvUploadThread == null){
                hrvUploadThread = new HrvUploadThread();
                hrvUploadThread.start();
            }
        }
    }

    /**
     * Runs on the examine thread. Each pending record gets its own ActiveAndroid transaction. An
     * exception inside the try ends that record's transaction without marking it successful and
     * stops the loop, so the remaining records in the list are not processed in this batch.
     */
    private void examineReport(final List<ReportParam> reports) {

        examineHandle.post(new Runnable() {
            @Override
            public void run() {
                // Minimum length, in seconds, for a short (type 0) ECG record when no sleep report
                // goes with it. insertRecordData multiplies it by 1000 before comparing it with
                // endTime minus startTime.
                final int MIN_REPORT_LEN_SECONDS = 60;
                // Used instead when a sleep report exists, so a short record that comes with sleep
                // data must be longer. For example, a 300-second record passes the 60-second limit
                // but is dropped under the 600-second limit.
                final int MIN_SLEEP_REPORT_LEN_SECONDS = 600;


                for (ReportParam param : reports) {
                    ActiveAndroid.beginTransaction();
                    try {

                        // parseReport reads the files, flags them, deletes the source rows and
                        // returns a new record. When it returns null, continue still passes
                        // through finally, so the transaction ends without being marked successful
                        // and no refresh event is posted for that record.
                        ReportParam newParam = parseReport(param);
                        if (newParam == null) {
                            continue;
                        }
                        // Only long records (type 1) get an HRV row.
                        if (newParam.getReportType() == 1){
                            insertHrvData(newParam);
                        }
                        // This must come after parseReport, because parseSleepReport copies the
                        // heart-rate low, high, average and beat count from newParam. It returns
                        // null when no pending sleep report matches this user and report code.
                        SleepReportParam sleepReportParam = examineSleepReport(newParam);
                        if (sleepReportParam != null) {
                            // When a sleep report exists, the ECG record is held to the 600-second
                            // minimum. The sleep record is then judged separately by its own
                            // 10-minute rule.
                            insertRecordData(newParam, MIN_SLEEP_REPORT_LEN_SECONDS);
                            insertRecordData(sleepReportParam);
                        }else{
                            insertRecordData(newParam, MIN_REPORT_LEN_SECONDS);
                        }

                        // Marked successful only after every insert above returned. Without this
                        // call, endTransaction would not commit the record's writes.
                        ActiveAndroid.setTransactionSuccessful();
                    }finally {
                        ActiveAndroid.endTransaction();
                    }

                    // Posted after the transaction has closed, once for each record that
                    // parseReport produced, so subscribers that reload from the database see that
                    // record's rows.
                    EventBus.getDefault().post(new RefreshRecordEvent());
                }
            }
        });
    }

    /**
     * Keeps at most one HRV row per report and user. Any row under the key
     * "hrv_<reportCode>_<userInfoId>" is deleted first; for report code R1 and user 7 the key is
     * "hrv_R1_7". Start and end are stored as strings, and the row gets upload state 2, the same
     * value startReport gives records that are not yet processed.
     */
    private void insertHrvData(ReportParam param){
        if (HrvParam.isExist("hrv_" + param.getReportCode() +"_"+param.getUserInfoId())){
            HrvParam.deleteData("hrv_" + param.getReportCode() +"_"+param.getUserInfoId());
        }
        HrvParam hrvParam = new HrvParam();
        hrvParam.setHrvCode("hrv_" + param.getReportCode()+"_"+param.getUserInfoId());
        hrvParam.setUploadState(2);
        hrvParam.setReportCode(param.getReportCode());
        hrvParam.setUserInfoId(param.getUserInfoId());
        hrvParam.setStartTime(param.getStartTime()+"");
        hrvParam.setEndTime(param.getEndTime()+"");
        hrvParam.save();
    }

    /**
     * Looks up sleep reports with upload state 2 for this user and ECG report code. Only the first
     * match is built; null means there is no input or no match.
     */
    private SleepReportParam examineSleepReport(ReportParam param) {
        if (param == null) return null;

        CrLog.i("==============> examineSleepReport:" + param.getReportCode());

        List<SleepReportParam> sleepReportList = SleepReportParam.findSleepReport(param.getUserInfoId(), 2, param.getReportCode());
        if (sleepReportList == null || sleepReportList.isEmpty()) {
            CrLog.i("can not find match sleep report, reportCode:" + param.getReportCode());
            return null;
        }


        return parseSleepReport(param, sleepReportList.get(0));
    }

    /**
     * Creates the pending record for the selected role. It sets type 1 for long and 0 otherwise, a
     * code from ReportController based on the current time, start time now and upload state 2, so
     * a later examineReport query finds it. End time is left unset, because parseReport later
     * derives start and end from the files. With no selected role, the first line throws
     * NullPointerException.
     */
    public ReportParam startReport(boolean isLong) {

        String userInfoId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String reportCode = ReportController.getReportCode(isLong, System.currentTimeMillis());


        ReportParam reportParam = new ReportParam();


        if (isLong) {
            reportParam.setReportType(1);
        } else {
            reportParam.setReportType(0);
        }
        setUserInfo(reportParam);
        reportParam.setUserInfoId(userInfoId);
        reportParam.setReportCode(reportCode);
        reportParam.setStartTime(System.currentTimeMillis());
        reportParam.setUploadState(2);
        reportParam.save();

        return reportParam;
    }

    /**
     * Same as the other overload, except that the caller supplies the report code instead of
     * having it generated from the current time.
     */
    public ReportParam startReport(boolean isLong,String reportCode) {

        String userInfoId = MyApplication.getInstance().getSelectRole().getUserInfoId();

        ReportParam reportParam = new ReportParam();


        if (isLong) {
            reportParam.setReportType(1);
        } else {
            reportParam.setReportType(0);
        }
        setUserInfo(reportParam);
        reportParam.setUserInfoId(userInfoId);
        reportParam.setReportCode(reportCode);
        reportParam.setStartTime(System.currentTimeMillis());
        reportParam.setUploadState(2);
        reportParam.save();

        return reportParam;
    }

    public SleepReportParam startSleepReport(String reportCode) {
        MyApplication.getInstance().getSelectRole().getUserInfoId();
        // The sleep code is "SS" followed by the report code from its third character on; for
        // example, "AB1234" becomes "SS1234". A report code shorter than two characters makes
        // substring throw.
        String sleepReportCode = "SS" + reportCode.substring(2, reportCode.length());
        // Stored on the application object as well as on the saved row, which carries the ECG
        // report code. That lets examineSleepReport find this sleep report from the ECG record
        // through SleepReportParam.findSleepReport.
        MyApplication.getInstance().setSleepReportCode(sleepReportCode);

        SleepReportParam sleepReportParam = new SleepReportParam();

        setSleepUserInfo(sleepReportParam);
        sleepReportParam.setReportCode(reportCode);
        sleepReportParam.setSleepReportCode(sleepReportCode);


        // Building a Date from a millisecond value and calling getTime returns the same value, so
        // this is simply the current clock. Upload state 2 matches the value examineSleepReport
        // queries for.
        sleepReportParam.setStartTime(new Date(System.currentTimeMillis()).getTime());
        sleepReportParam.setUploadState(2);


        sleepReportParam.save();

        return sleepReportParam;
    }

    /**
     * Fills sleepReport in place and returns it. It copies heart-rate figures and times from the
     * ECG record, totals respiration events, builds the arrhythmia summary, then runs LibECG once
     * per movement-file group. Each run adds corrected sleep states and deep, light and sober
     * counts. Efficiency, score, sleep time and AHI are derived from those counts, and finally the
     * consumed files are flagged.
     */
    private SleepReportParam parseSleepReport(ReportParam param, SleepReportParam sleepReport) {
        CrLog.i("parseSleepReport sleepReportCode:" + sleepReport.getSleepReportCode());
        List<ProtoFile> origSleepStateList = new ArrayList<>();
        List<ProtoFile> origRespList = new ArrayList<>();
        List<ProtoFile> origAccIntensityList = new ArrayList<>();
        ArrayList<ProtoFile> origHeartRateSet = new ArrayList<>();

        // Sleep-state, respiration and movement files are found by the sleep report code.
        // Heart-rate files are found by the ECG report code stored on the sleep report, through a
        // different query.
        findFileBySleepReportInfo(sleepReport, origSleepStateList, origRespList, origAccIntensityList, origHeartRateSet);

        for (ProtoFile file : origSleepStateList) {
            CrLog.i("parseSleepReport sleep state file:" + file);
        }

        for (ProtoFile file : origRespList) {
            CrLog.i("parseSleepReport resp file:" + file);
        }

        for (ProtoFile file : origAccIntensityList) {
            CrLog.i("parseSleepReport acc file:" + file);
        }

        sleepReport.setMinRate(param.getHeartRateLow());
        sleepReport.setMaxRate(param.getHeartRateHigh());
        sleepReport.setAvgRate(param.getHeartRateAverage());
        sleepReport.setTotalHeartBeat(param.getHeartBeatCount());

        // Both the report start and the sleep start take the ECG start time. The date string comes
        // from the ECG end time, as yyyy-MM-dd.
        sleepReport.setStartTime(param.getStartTime());
        sleepReport.setSleepStartTime(param.getStartTime());
        sleepReport.setEndTime(param.getEndTime());
        sleepReport.setDate(TimeUtil.dateToString(new Date(param.getEndTime()), "yyyy-MM-dd"));

        // Apnea, hypopnea and average breathing rate here cover all respiration files. The
        // per-group loop below sums apnea again, but only for the files in each group, as LibECG
        // input.
        parseRespData(sleepReport, origRespList);

        summarySleepReport(sleepReport, param);


        // totalLen counts movement samples across all groups. totalScore is the sum of each
        // group's score times its sample count, which later gives a length-weighted average.
        int totalLen = 0;
        int totalScore = 0;
        // With no movement files, LibECG is never called. Deep, light and sober times keep their
        // stored values, and score and sleep time come out 0.
        if (origAccIntensityList.size() > 0) {
            List<Map<String, List>> sleepReportGroup = groupSleepFile(origSleepStateList, origRespList, origAccIntensityList, origHeartRateSet);


            for (int index = 0; index < sleepReportGroup.size(); index++){
                Map<String,List> sleepStateMap = sleepReportGroup.get(index);
                List<ProtoFile> origSleepStateFileList = sleepStateMap.get(GROUP_SLEEP_STATE_FILE_KEY);
                List<ProtoFile> origAccIntensityFileList = sleepStateMap.get(GROUP_ACC_FILE_KEY);
                List<ProtoFile> origRespFileist = sleepStateMap.get(GROUP_RESP_FILE_KEY);
                List<ProtoFile> origHeartRateFileList = sleepStateMap.get(GROUP_HEART_RATE_FILE_KEY);

                short[] sleepStates = null;
                short[] heartRates = null;
                short[] accVals = null;
                int cpcApnea = 0;
                int cpcHypopnea = 0;
                // Null when no respiration file shares this group's start time. The counts then
                // stay 0.
                if (origRespFileist != null){
                    for (ProtoFile file : origRespFileist) {
                        EcgRespDataProto.EcgRespData respData = ProtoBufUtil.revertRespProto(file.getFilePath());
                        if (respData == null) continue;
                        cpcApnea += respData.getApneaTimes();
                        cpcHypopnea += respData.getHypopneaTimes();
                    }
                }

                // cpcShort and heartRateShort return an empty array for a missing (null) list, so
                // groups without state or heart-rate files still reach LibECG.
                sleepStates = cpcShort(origSleepStateFileList);

                // A new builder for each group is needed, because parseAccIntensityData appends to
                // it. Reusing one would join the digits of two counts; for example, 3 and 5 would
                // become "35".
                StringBuilder totalTnt = new StringBuilder();
                // Besides returning the samples, this call adds the group's turn count to the
                // report's turnOverTime and writes that count into totalTnt for parseInt below.
                accVals = parseAccIntensityData(sleepReport, origAccIntensityFileList, totalTnt);
                heartRates = heartRateShort(origHeartRateFileList);


                totalLen += accVals.length;
                SleepReport report = null;

                report = getDataFromLib(accVals, heartRates, sleepStates, cpcHypopnea, cpcApnea, Integer.parseInt(totalTnt.toString()));

                if (report != null) {

                    // In-sleep time is taken only from the first group's result.
                    if (index == 0){
                        sleepReport.setInSleepTime(report.inSleepLen);
                    }

                    totalScore += accVals.length * report.score;

                    // isFirst is true only for the first group. For that group, a state of -1 from
                    // LibECG is stored as 0.
                    praseAndSaveCorrectSleepState(sleepReport, report, origSleepStateFileList,index == 0);
                }

            }
        }

        // Efficiency is deep plus light as a share of all three counts, times 100, truncated. Deep
        // 100, light 100 and sober 200 give 0.25 + 0.25, which is 50. When all three are 0, the
        // double division gives NaN, and the int cast turns that into 0.
        long timeSum = sleepReport.getDeepSleepTime() + sleepReport.getLightSleepTime() + sleepReport.getSoberTime();

        sleepReport.setSleepEfficiency((int) ((sleepReport.getDeepSleepTime() * 1.0 / timeSum + sleepReport.getLightSleepTime() * 1.0 / timeSum) * 100));

        sleepReport.setSleepScore(totalLen > 0 ? totalScore / totalLen : 0);
        // Sleep time is half the movement sample count, so 1200 samples give 600.
        sleepReport.setSleepTime(totalLen / 2);

        // miniTime is sleep time divided by 60, rounded half up, and at least 1 when sleep time is
        // positive. 7290 gives 121 remainder 30, so 122; 20 gives 0, raised to 1; 0 stays 0.
        long miniTime = sleepReport.getSleepTime() / 60;
        if (miniTime == 0 && sleepReport.getSleepTime() > 0){
            miniTime++;
        }else if (sleepReport.getSleepTime() % 60 >= 30) {
            miniTime++;
        }

        // With miniTime 0, AHI is the raw event count. Otherwise it is the event count divided by
        // miniTime, truncated; for example, 244 events over 122 gives 2.
        if (miniTime == 0){
            sleepReport.setAhi(sleepReport.getHypopneaTime() + sleepReport.getApneaTime());
        }else{
            sleepReport.setAhi((int) ((sleepReport.getHypopneaTime() + sleepReport.getApneaTime()) / miniTime));
        }

        CrLog.i("create sleep report success. reportCode:" + sleepReport.getSleepReportCode() + " startTime:" + sleepReport.getStartTime() + " endTime:" + sleepReport.getEndTime());


        // Flags only the sleep-state, respiration and movement files. Heart-rate files are left as
        // they are.
        updateSleepReport(origSleepStateList, origRespList, origAccIntensityList);
        return sleepReport;
    }

    /**
     * Each movement file starts its own group. A sleep-state or respiration file joins the group
     * whose movement file has exactly the same start time. Files that match no group are left out
     * of every group.
     */
    private List<Map<String,List>> groupSleepFile(List<ProtoFile> origSleepStateList,
                                       List<ProtoFile> origRespList,
                                       List<ProtoFile> origAccIntensityList,
                                       List<ProtoFile> origHeartRateSet){
        List<Map<String,List>> anchorDataList = new ArrayList<>();
        for (ProtoFile accFile : origAccIntensityList){
            Map<String,List> groupData = new HashMap<>();
            anchorDataList.add(groupData);

            List<ProtoFile> accFileList = new ArrayList<>();
            groupData.put(GROUP_ACC_FILE_KEY,accFileList);
            accFileList.add(accFile);
        }

        for (ProtoFile stateFile:origSleepStateList){

            for (Map<String,List> group:anchorDataList){
                ProtoFile accFile = (ProtoFile) group.get(GROUP_ACC_FILE_KEY).get(0);
                // On an exact start match, a fresh one-element list is stored. A second matching
                // file for the same group therefore replaces the first, so each group keeps at
                // most one state file and one respiration file.
                if (stateFile.getStartTime() == accFile.getStartTime()){

                    List<ProtoFile> stateFileList = new ArrayList<>();
                    group.put(GROUP_SLEEP_STATE_FILE_KEY,stateFileList);
                    stateFileList.add(stateFile);

                    break;
                }
            }

        }

        for (ProtoFile respFile:origRespList){

            for (Map<String,List> group:anchorDataList){
                ProtoFile accFile = (ProtoFile) group.get(GROUP_ACC_FILE_KEY).get(0);
                if (respFile.getStartTime() == accFile.getStartTime()){

                    List<ProtoFile> respFileList = new ArrayList<>();
                    group.put(GROUP_RESP_FILE_KEY,respFileList);
                    respFileList.add(respFile);

                    break;
                }
            }

        }

        for (ProtoFile hrFile:origHeartRateSet){
            for (Map<String,List> group:anchorDataList){
                ProtoFile accFile = (ProtoFile) group.get(GROUP_ACC_FILE_KEY).get(0);
                // A heart-rate file joins the first group, in movement-list order, whose movement
                // file ends at or after the heart-rate start. With groups ending at 100 and 200, a
                // file starting at 150 goes to the second group and one starting at 50 to the
                // first. Files starting after every end are dropped. One group can collect several
                // heart-rate files.
                if (hrFile.getStartTime() <= accFile.getEndTime()){

                    List<ProtoFile> hrFileList = null;
                    if (group.containsKey(GROUP_HEART_RATE_FILE_KEY)){
                        hrFileList = (List<ProtoFile>) group.get(GROUP_HEART_RATE_FILE_KEY);
                    }else{
                        hrFileList = new ArrayList<>();
                        group.put(GROUP_HEART_RATE_FILE_KEY,hrFileList);
                    }

                    hrFileList.add(hrFile);

                    break;
                }
            }
        }

        return anchorDataList;
    }

    /**
     * Concatenates the states of all files, in list order, into one short array. The first pass
     * sizes the array and the second fills it, so each file is decoded twice. Files that fail to
     * decode are skipped in both passes. A null or empty list gives an empty array.
     */
    private short[] cpcShort(List<ProtoFile> origSleepStateList) {
        short[] cpcData = null;
        if (origSleepStateList != null && !origSleepStateList.isEmpty()) {
            int totalCount = 0;
            for (ProtoFile file : origSleepStateList) {
                EcgSleepStateProto.SleepStateData stateData = ProtoBufUtil.revertSleepStateProto(file.getFilePath());

                if (stateData == null) continue;

                totalCount += stateData.getStateSetCount();
            }

            cpcData = new short[totalCount];
            int index = 0;
            for (ProtoFile file : origSleepStateList) {
                EcgSleepStateProto.SleepStateData stateData = ProtoBufUtil.revertSleepStateProto(file.getFilePath());

                if (stateData == null) continue;

                for (EcgSleepStateProto.SleepState state : stateData.getStateSetList()) {
                    cpcData[index] = (short) state.getState();
                    index++;
                }
            }
            return cpcData;
        } else {
            return new short[0];
        }
    }

    /**
     * Works like cpcShort, but on heart-rate entries. Every entry is taken here, with none of the
     * qrsIndex or negative-rate filtering that parseHeartRate applies.
     */
    private short[] heartRateShort(List<ProtoFile> origHeartRateList) {
        short[] heartRate = null;
        if (origHeartRateList != null && !origHeartRateList.isEmpty()) {
            int totalCount = 0;
            for (ProtoFile file : origHeartRateList) {
                HeartDataProto.EcgHeartRateData orginalRate = ProtoBufUtil.revertReportHeartRateProto(file.getFilePath());

                if (orginalRate == null) continue;

                totalCount += orginalRate.getHeartRateSetCount();
            }

            heartRate = new short[totalCount];
            int index = 0;
            for (ProtoFile file : origHeartRateList) {
                HeartDataProto.EcgHeartRateData orginalRate = ProtoBufUtil.revertReportHeartRateProto(file.getFilePath());

                if (orginalRate == null) continue;

                for (HeartDataProto.HeartRate rate : orginalRate.getHeartRateSetList()) {
                    heartRate[index] = (short) rate.getRate();
                    index++;
                }
            }
            return heartRate;
        } else {
            return new short[0];
        }
    }

    /**
     * Packs the event counts into SleepInfo as shorts. Java narrowing wraps values above 32767.
     * The three arrays and the leading 0 are passed to LibECG as they are. The caller checks the
     * result for null.
     */
    private SleepReport getDataFromLib(short[] accVals,
                                       short[] heartRates,
                                       short[] sleepStates,
                                       int cpcHypopnea,
                                       int cpcApnea,
                                       int bodyTntCount
    ) {

        SleepInfo info = new SleepInfo();
        info.bodyTntCount = (short) bodyTntCount;
        info.cpcHypopnea = (short) cpcHypopnea;
        info.cpcApnea = (short) cpcApnea;

        return LibECG.getSleepReport(0, accVals, heartRates, sleepStates, info);
    }

    /**
     * Rewrites the group's first sleep-state file with LibECG's corrected states, and counts deep
     * (2), light (1) and sober (0) entries into sleepParam. The counts add to whatever the report
     * already holds, so they accumulate across groups. Other state values are written to the file
     * but not counted. A missing or undecodable file leaves everything unchanged.
     */
    private void praseAndSaveCorrectSleepState(SleepReportParam sleepParam, SleepReport report, List<ProtoFile> orignalStateFileList,boolean isFirst) {
        if (orignalStateFileList == null || orignalStateFileList.isEmpty()) {
            CrLog.e("orignalStateFileList is empty");
            return;
        }

        EcgSleepStateProto.SleepStateData sleepStateData = ProtoBufUtil.revertSleepStateProto(orignalStateFileList.get(0).getFilePath());
        if (sleepStateData == null) {
            CrLog.e("orignalStateFileList convert data failed");
            return;
        }

        CrLog.i("ori sleep state data:" + sleepStateData);

        CrLog.i("correct state report len:" + report.sleepStatesDataLen);

        // Copying the header makes the corrected file keep the original start, end and identity
        // fields. Only the state list differs.
        EcgSleepStateProto.SleepStateData.Builder builder = EcgSleepStateProto.SleepStateData.newBuilder();
        builder.setStartTime(sleepStateData.getStartTime());
        builder.setChecksum(sleepStateData.getChecksum());
        builder.setVendor(sleepStateData.getVendor());
        builder.setProduct(sleepStateData.getProduct());
        builder.setFid(sleepStateData.getFid());
        builder.setEncrypt(sleepStateData.getEncrypt());
        builder.setEndTime(sleepStateData.getEndTime());

        boolean hasSoberFlag = false;
        short beforeState = -1;
        long beforeTime = 0;

        // Walks only as far as the shorter of LibECG's result length and the original entry count.
        // This keeps each corrected state paired with an existing original timestamp.
        for (int index = 0; index < report.sleepStatesDataLen && sleepStateData.getStateSetCount() > index; index++) {
            EcgSleepStateProto.SleepState orignalState = sleepStateData.getStateSet(index);

            short correctState = report.sleepStatesResult[index];
            // The absolute time (file start plus entry offset) is used only for the gap test
            // below. The stored entry keeps its original offset.
            long currentTime = orignalState.getTime() + sleepStateData.getStartTime();

            if (isFirst && correctState == -1){//第一个睡眠状态文件，需要对其进行清醒的补充
                correctState = 0;
            }

            EcgSleepStateProto.SleepState.Builder stateBuilder = EcgSleepStateProto.SleepState.newBuilder();
            stateBuilder.setState(correctState);
            stateBuilder.setTime(orignalState.getTime());
            builder.addStateSet(stateBuilder.build());

            // Counts one awakening when a run of state 0 that began more than 3 * 1000 after...
            // Example: states 1 at 0, 0 at 10000, 0 at 20000, 2 at 25000. The run of 0 started at
            // 10000, and 25000 - 10000 > 3000, so soberNumber goes up by one. Without an earlier
            // sleep entry, nothing is counted.
            if (hasSoberFlag && beforeState == 0 && (correctState == 2 || correctState == 1) && (currentTime - beforeTime) > 3 * 1000) {
                sleepParam.setSoberNumber(sleepParam.getSoberNumber() + 1);
            }
            // beforeTime records when the current run of identical states began, not the time of
            // the previous entry.
            if (correctState != beforeState) {

                beforeState = correctState;
                beforeTime = currentTime;
            }

            // the flag is only raised once a sleep state (deep or light) has been seen
            if (correctState == 2){
                sleepParam.setDeepSleepTime(sleepParam.getDeepSleepTime() + 1);
                hasSoberFlag = true;
            }else if (correctState == 1){
                sleepParam.setLightSleepTime(sleepParam.getLightSleepTime() + 1);
                hasSoberFlag = true;
            }else if (correctState == 0){
                sleepParam.setSoberTime(sleepParam.getSoberTime() + 1);
            }
        }

        EcgSleepStateProto.SleepStateData correctSleepData = builder.build();

        // For user 7, the name is "sleep_7_sleep_" plus the file start formatted as
        // yyyy-MM-dd_HH:mm:ss, then "SleepState.data". Two groups with the same start map to the
        // same file name.
        String filename = "sleep" + "_" + sleepParam.getUserInfoId() + "_"
                + "sleep" + "_" + TimeUtil.getTime(builder.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "SleepState.data";

        saveSleepDataToFile(correctSleepData.toByteArray(), filename, Settings.DATA_FILE_PATH);

        saveSleepFileToDb(sleepParam, correctSleepData, filename);
    }

    /**
     * A missing file is created first. Errors from creating or writing it in that branch are
     * printed and swallowed. An existing file is passed straight to saveBytesToFile.
     */
    public void saveSleepDataToFile(byte[] bytes, String filename, String path) {
        File file = new File(path + "/" + filename);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileUtils.saveBytesToFile(bytes, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FileUtils.saveBytesToFile(bytes, file);
        }
    }

    /**
     * Registers the corrected file under the sleep report code, with reportFlag 0, upload state 0,
     * the sleep-state type and data1 set to 3. The path is rebuilt from Settings.DATA_FILE_PATH,
     * so it matches the file only when saveSleepDataToFile was given that same directory. Size is
     * recorded only if the file exists.
     */
    public void saveSleepFileToDb(SleepReportParam sleepParam, EcgSleepStateProto.SleepStateData sleepData, String filename) {
        ProtoFile protoFile = new ProtoFile();
        protoFile.setReportCode(sleepParam.getSleepReportCode());
        protoFile.setRoleId(sleepParam.getUserInfoId());
        protoFile.setStartTime(sleepData.getStartTime());
        protoFile.setEndTime(sleepData.getEndTime());
        protoFile.setReportFlag(0);
        File file = new File(Settings.DATA_FILE_PATH + "/" + filename);
        if (file.exists()) {
            protoFile.setSize(file.length());
        }
        protoFile.setFileName(filename);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + filename);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_SLEEP_STATE);
        protoFile.setData1(3);

        protoFile.save();
    }

    /**
     * Sums apnea and hypopnea over all readable files. The average breathing rate is the total of
     * normalTimes over all records, with integer division: 14, 15 and 17 give 46 / 3 = 15. With no
     * records it stays 0.
     */
    private void parseRespData(SleepReportParam sleepParam, List<ProtoFile> origRespList) {
        int totalHypopnea = 0;
        int totalApnea = 0;
        int avgRespiratoryRate = 0;
        int totalCount = 0;
        int totalRespiratoryData = 0;
        for (ProtoFile file : origRespList) {
            EcgRespDataProto.EcgRespData respData = ProtoBufUtil.revertRespProto(file.getFilePath());
            if (respData == null) continue;

            totalApnea += respData.getApneaTimes();
            totalHypopnea += respData.getHypopneaTimes();

            List<EcgRespDataProto.RespData> respSetList = respData.getRespSetList();
            for (int i = 0; i < respSetList.size(); i++) {
                totalRespiratoryData += respSetList.get(i).getNormalTimes();
            }
            totalCount += respData.getRespSetCount();
        }
        if (totalCount != 0) {
            avgRespiratoryRate = totalRespiratoryData / totalCount;
        }

        sleepParam.setApneaTime(totalApnea);
        sleepParam.setHypopneaTime(totalHypopnea);
        sleepParam.setAvgRespiratoryRate(avgRespiratoryRate);
    }

    /**
     * Returns all intensity values from the files, in list order, as shorts. The total turn count
     * is handed back through totalTnt, and turnOverTime is increased by it. A null or empty list
     * appends "0" and returns an empty array, so the caller's parseInt always has a number to
     * read.
     */
    private short[] parseAccIntensityData(SleepReportParam sleepParam,
                                          List<ProtoFile> origAccIntensityList, StringBuilder totalTnt) {
        if (origAccIntensityList != null && !origAccIntensityList.isEmpty()) {
            int totalCount = 0;
            int tntCount = 0;
            for (ProtoFile file : origAccIntensityList) {
                EcgAccIntensityDataProto.EcgAccIntensityData accData = ProtoBufUtil.revertAccIntensityProto(file.getFilePath());
                if (accData == null) continue;

                tntCount += accData.getTntCount();
                totalCount += accData.getIntensitySetList().size();
            }
            totalTnt.append("" + tntCount);

            sleepParam.setTurnOverTime(sleepParam.getTurnOverTime() + tntCount);

            short[] result = new short[totalCount];
            int index = 0;
            for (ProtoFile file : origAccIntensityList) {
                EcgAccIntensityDataProto.EcgAccIntensityData accData = ProtoBufUtil.revertAccIntensityProto(file.getFilePath());
                if (accData == null) continue;

                for (EcgAccIntensityDataProto.AccIntensity accIntensity : accData.getIntensitySetList()) {
                    result[index] = (short) accIntensity.getValue();
                    index++;
                }
            }

            return result;
        } else {
            totalTnt.append("" + 0);

            return new short[0];
        }
    }


    /**
     * Lists, in a fixed order, the event codes whose counts on the ECG record are above 0. These
     * are the same codes that analysisAbnormal counts. Single SVES plus AFib gives "9,57".
     */
    private void summarySleepReport(SleepReportParam sleepParam, ReportParam param) {
        StringBuilder summary = new StringBuilder();
        if (param.getSvesSingleCount() > 0) {
            summary.append("9,");
        }

        if (param.getSvesPairedCount() > 0) {
            summary.append("67,");
        }

        if (param.getSvesBigeminyCount() > 0) {
            summary.append("66,");
        }

        if (param.getSvesTrigeminyCount() > 0) {
            summary.append("65,");
        }

        if (param.getVpbSingleCount() > 0) {
            summary.append("5,");
        }

        if (param.getVpbPairedCount() > 0) {
            summary.append("56,");
        }

        if (param.getVpbBigeminyCount() > 0) {
            summary.append("55,");
        }

        if (param.getVpbTrigeminyCount() > 0) {
            summary.append("54,");
        }

        if (param.getStCount() > 0) {
            summary.append("69,");
        }

        if (param.getVtCount() > 0) {
            summary.append("72,");
        }

        if (param.getAfibCount() > 0) {
            summary.append("57,");
        }

        if (param.getRapidCount() > 0) {
            summary.append("50,");
        }

        if (param.getBradycardiaCount() > 0) {
            summary.append("51,");
        }

        if (param.getArrhythmiaCount() > 0) {
            summary.append("53,");
        }

        if (param.getArrestCount() > 0) {
            summary.append("52,");
        }

        if (param.getEscapeBeatCount() > 0) {
            summary.append("70,");
        }

        if (param.getAfCount() > 0) {
            summary.append("58,");
        }

        // Removes the trailing comma. With no events, the summary is an empty string.
        if (summary.length() > 0) {
            summary.deleteCharAt(summary.length() - 1);
        }
        sleepParam.setSummary(summary.toString());
    }

    /**
     * Builds a new record that copies the identity fields of param, then derives times, heart-rate
     * extremes, beat statistics, event counts and hourly buckets from the files. The source rows
     * are deleted and the files flagged before returning. The new record is not saved here;
     * insertRecordData does that.
     */
    private ReportParam parseReport(ReportParam param) {
        ReportParam reportParam = new ReportParam();
        reportParam.setUserInfoId(param.getUserInfoId());
        reportParam.setReportCode(param.getReportCode());
        reportParam.setPatchId(param.getPatchId());
        reportParam.setUserName(param.getUserName());
        reportParam.setUserAge(param.getUserAge());
        reportParam.setUserGender(param.getUserGender());
        reportParam.setUserPhone(param.getUserPhone());

        List<ProtoFile> smoothedFileList = new ArrayList<>();
        ArrayList<ProtoFile> detectFileList = new ArrayList<>();
        List<ProtoFile> heartRateList = new ArrayList<>();
        List<ReportParam> reportParamList = new ArrayList<>();

        findFileByReportInfo(reportParam, smoothedFileList, detectFileList, heartRateList, reportParamList);

        // Null means either no pending row matched the user and code, or no smoothed file was
        // found. The caller then skips the record.
        if (reportParamList.size() == 0 || smoothedFileList.size() == 0) {
            CrLog.i("reportCode:" + reportParam.getReportCode() + " all file has used.");
            return null;
        }

        for (int i = 0; i < smoothedFileList.size(); i++) {
            CrLog.i("smoothedFileName: " + smoothedFileList.get(i).getFileName());
        }

        CrLog.i("smoothedFile: " + smoothedFileList.size() + "detectFile: " + detectFileList + "heartRateList: " + heartRateList.size());

        // The order matters. parseHeartRate uses the end time set here as its fallback.
        // parseDetect fills the beat count and event counts that statisticsCount divides.
        // vo.calculate needs the valid time set here.
        setReportStartAndEnd(reportParam, smoothedFileList);
        List<DiseaseTimeVo> diseaseTimeVoList = new ArrayList<>();
        parseHeartRate(reportParam, heartRateList, diseaseTimeVoList);
        parseDetect(reportParam, detectFileList, diseaseTimeVoList);

        //进行各种比率值的计算
        statisticsCount(reportParam);
        for (DiseaseTimeVo vo : diseaseTimeVoList) {
            // validTime is stored as a string, so it is parsed back to a long for every bucket.
            vo.calculate(Long.parseLong(reportParam.getValidTime()));
        }
        statisticsDiseaseTime(reportParam, diseaseTimeVoList);



        CrLog.i("create ecg report success. reportCode:" + reportParam.getReportCode() + " startTime:" + reportParam.getStartTime() + " endTime:" + reportParam.getEndTime());

        // Passes null as the extra report list, so only the matched pending rows are deleted.
        updateReport(reportParamList, null, smoothedFileList, heartRateList, detectFileList);

        return reportParam;
    }

    /**
     * 设置用户信息
     *
     * @param param
     */
    private void setUserInfo(ReportParam param) {
        MainRoleBean roleInfo = MyApplication.getInstance().getSelectRole();
        param.setUserName(roleInfo.getNickname());
        param.setUserAge(TimeUtil.getAge(roleInfo.getBirth()));
        param.setUserGender(roleInfo.getGender());
        param.setUserPhone(roleInfo.getMobile());
        // Without a connected device, the patch ID is stored as "1".
        if (ChMeasureController.getInstance().getCurrentDevice() != null) {
            param.setPatchId(ChMeasureController.getInstance().getCurrentDevice().pid);
        } else {
            param.setPatchId("1");
        }
    }

    /**
     * Unlike setUserInfo, this also sets userInfoId, because startSleepReport sets it nowhere
     * else. No patch ID is stored.
     */
    private void setSleepUserInfo(SleepReportParam param) {
        MainRoleBean roleInfo = MyApplication.getInstance().getSelectRole();
        param.setUserName(roleInfo.getNickname());
        param.setUserAge(TimeUtil.getAge(roleInfo.getBirth()));
        param.setUserGender(roleInfo.getGender());
        param.setUserPhone(roleInfo.getMobile());
        param.setUserInfoId(roleInfo.getUserInfoId());
    }

    /**
     * Appends into the caller's lists instead of returning them. The three sleep kinds use
     * findBySleepReportFlag with the sleep report code. Heart rate uses selectFileByFileType with
     * the ECG report code.
     */
    private void findFileBySleepReportInfo(SleepReportParam sleepParam, List<ProtoFile> origSleepStateList, List<ProtoFile> origRespList, List<ProtoFile> origAccIntensityList, List<ProtoFile> origHeartRateList) {
        origSleepStateList.addAll(
                ProtoFile.findBySleepReportFlag(sleepParam.getSleepReportCode(), ProtoFile.TYPE_SLEEP_STATE, sleepParam.getUserInfoId()));

        origRespList.addAll(ProtoFile.findBySleepReportFlag(sleepParam.getSleepReportCode(), ProtoFile.TYPE_RESP, sleepParam.getUserInfoId()));


        origAccIntensityList.addAll(ProtoFile.findBySleepReportFlag(sleepParam.getSleepReportCode(), ProtoFile.TYPE_SLEEP_ACCLNTENSITY, sleepParam.getUserInfoId()));


        origHeartRateList.addAll(ProtoFile.selectFileByFileType(sleepParam.getReportCode(), ProtoFile.TYPE_HEART_RATE, sleepParam.getUserInfoId()));
    }

    /**
     * Every matching pending row is returned, so updateReport deletes them all. However, the
     * report type and all file queries come from the first row only.
     */
    private void findFileByReportInfo(ReportParam reportParam, List<ProtoFile> smoothedFileList, List<ProtoFile> detectFileList, List<ProtoFile> heartRateList, List<ReportParam> reportParamList) {
        /*
        * 找到数据库位置
        * */
        reportParamList.addAll(ReportParam.selectLongReportToUserInfoIdAndReportCode(reportParam.getUserInfoId(), reportParam.getReportCode()));
        if (reportParamList.size() > 0) {
            ReportParam tempParam = reportParamList.get(0);
            reportParam.setReportType(tempParam.getReportType());

            String id = "" + tempParam.getId();
            smoothedFileList.addAll(ProtoFile.findByReportFlag(tempParam.getReportCode(), ProtoFile.TYPE_SMOOTH, tempParam.getUserInfoId()));


            detectFileList.addAll(ProtoFile.findByReportFlag(tempParam.getReportCode(), ProtoFile.TYPE_DETECT, tempParam.getUserInfoId()));

            heartRateList.addAll(ProtoFile.findByReportFlag(tempParam.getReportCode(), ProtoFile.TYPE_HEART_RATE, tempParam.getUserInfoId()));
        }
        CrLog.i("reportCode:" + reportParam.getUserInfoId() + ",有" + reportParamList.size() + "次记录未生成报告");
    }

    /**
     * Start is the earliest file start, end is the latest file end, and valid time is the sum of
     * the file durations. Files at [1000, 5000] and [6000, 9000] give start 1000, end 9000 and
     * valid time 7000. An empty list leaves start and end unchanged and sets valid time to "0".
     */
    private void setReportStartAndEnd(ReportParam reportParam, List<ProtoFile> smoothedFileList) {
        CrLog.i("ReportCode:" + reportParam.getReportCode() + "，smoothedFile：" + smoothedFileList.size() + "个");
        long validTime = 0;
        for (int i = 0; i < smoothedFileList.size(); i++) {
            ProtoFile file = smoothedFileList.get(i);
            validTime += (file.getEndTime() - file.getStartTime());
            if (i == 0) {
                reportParam.setStartTime(file.getStartTime());
                reportParam.setEndTime(file.getEndTime());
            } else {
                if (reportParam.getStartTime() > file.getStartTime()) {
                    reportParam.setStartTime(file.getStartTime());
                }

                if (reportParam.getEndTime() < file.getEndTime()) {
                    reportParam.setEndTime(file.getEndTime());
                }
            }
        }
        reportParam.setValidTime(validTime + "");
    }

    /**
     * Only entries with qrsIndex above 12 and a non-negative rate count. Each counted entry
     * updates the overall high and low with their absolute times, and the high and low of its
     * hourly bucket.
     */
    private void parseHeartRate(ReportParam reportParam, List<ProtoFile> heartRateList, List<DiseaseTimeVo> diseaseTimeVoList) {
        CrLog.i("ReportCode:" + reportParam.getReportCode() + "，heartRateList：" + heartRateList.size() + "个");
        //计算最高最低心率
        int highestHeartRate = Integer.MIN_VALUE;
        long highestHeartRateTime = 0;
        int lowestHeartRate = Integer.MAX_VALUE;
        long lowestHeartRateTime = 0;
        //计算最高最低心率时间
        for (ProtoFile heart : heartRateList) {
            HeartDataProto.EcgHeartRateData data = ProtoBufUtil.revertReportHeartRateProto(heart.getFilePath());
            if (data == null) continue;
            for (HeartDataProto.HeartRate rate : data.getHeartRateSetList()) {
                if (rate.getQrsIndex() > 12) {

                    if (rate.getRate() < 0) {
                        continue;
                    }

                    // Entry times are offsets from the file start, so adding them gives the
                    // absolute time that decides the hourly bucket.
                    long rateTime = data.getStartTime() + rate.getTime();
                    if (highestHeartRate < rate.getRate()) {
                        highestHeartRate = rate.getRate();
                        highestHeartRateTime = rateTime;
                    }
                    if (lowestHeartRate > rate.getRate()) {
                        lowestHeartRate = rate.getRate();
                        lowestHeartRateTime = rateTime;
                    }
                    DiseaseTimeVo diseaseTimeVo = getDiseaseTimeVo(diseaseTimeVoList, rateTime);
                    if (diseaseTimeVo.getDiseaseHeartRateHigh() < rate.getRate()) {
                        diseaseTimeVo.setDiseaseHeartRateHigh(rate.getRate());
                    }
                    if (diseaseTimeVo.getDiseaseHeartRateLow() > rate.getRate()) {
                        diseaseTimeVo.setDiseaseHeartRateLow(rate.getRate());
                    }
                }
            }
        }

        // When no entry qualified, the MIN_VALUE and MAX_VALUE starting values are replaced by -1.
        // The time is set to the report end, which setReportStartAndEnd must already have set.
        if (highestHeartRate == Integer.MIN_VALUE) {
            highestHeartRate = -1;
            highestHeartRateTime = reportParam.getEndTime();
        }

        if (lowestHeartRate == Integer.MAX_VALUE) {
            lowestHeartRate = -1;
            lowestHeartRateTime = reportParam.getEndTime();
        }

        reportParam.setHeartRateHigh(highestHeartRate);
        reportParam.setHeartRateHighTime(highestHeartRateTime);
        reportParam.setHeartRateLow(lowestHeartRate);
        reportParam.setHeartRateLowTime(lowestHeartRateTime);
    }

    /**
     * Walks every beat of every readable detect file. It counts beats, sums heart rates, tracks
     * the longest RR value and its time, counts long RR values, updates hourly buckets, and hands
     * each beat to analysisAbnormal. A beat is also skipped when its qrsIndex is 1.
     */
    private void parseDetect(ReportParam reportParam, List<ProtoFile> detectFileList, List<DiseaseTimeVo> diseaseTimeVoList) {

        CrLog.i("ReportCode:" + reportParam.getReportCode() + "，detectFileList：" + detectFileList.size() + "个");

        long rrTime = 0;
        long sum = 0;
        float rrMax = 0;
        int heartBeatCount = 0;
        int rrCount = 0;

        boolean noStart = false;
        for (ProtoFile file : detectFileList) {
            DetectDataProto.DetectData data = ProtoBufUtil.revertDetectProto(file.getFilePath());

            if (data == null) continue;

            List<DetectDataProto.BeatData> detectSetList = data.getDetectSetList();

            for (int i = 0; i < detectSetList.size(); i++) {
                DetectDataProto.BeatData beat = detectSetList.get(i);

                // A beat type of 196 or above, or a heart rate of -1, marks the beat invalid.
                boolean invalidBeat = beat.getBeatType() >= 196 || beat.getHeartRate() == -1;
                if (invalidBeat) {
                    noStart = true;
                }

                // a beat is skipped when it or the beat before it is invalid
                if (beat.getQrsIndex() != 1 && !noStart) {
                    long currentTime = data.getStartTime() + beat.getTime();

                    DiseaseTimeVo diseaseTimeVo = getDiseaseTimeVo(diseaseTimeVoList, currentTime);

                    // The RR interval divided by 250 is compared with 2.0. For example, 600 gives
                    // 2.4, which counts as long and is added to both rrCount and the bucket's long
                    // count.
                    float currentRr = beat.getRrInterval() / 250.0F;
                    if (currentRr > rrMax) {
                        rrMax = currentRr;
                        rrTime = currentTime;
                    }
                    if (currentRr > 2.0F) {
                        diseaseTimeVo.setDiseaseLong(diseaseTimeVo.getDiseaseLong() + 1);
                        rrCount++;
                    }

                    heartBeatCount++;
                    sum += beat.getHeartRate();

                    diseaseTimeVo.setDiseaseHeartBeat(diseaseTimeVo.getDiseaseHeartBeat() + 1);
                    diseaseTimeVo.setHeartCount(diseaseTimeVo.getHeartCount() + beat.getHeartRate());
                    long validTime = 0;
                    // Adds time to the bucket only from the third beat of a file on, as that
                    // beat's offset minus the previous beat's offset. The first two beats of each
                    // file add 0.
                    if (i > 1) {
                        DetectDataProto.BeatData prevDetect = detectSetList.get(i - 1);
                        validTime = beat.getTime() - prevDetect.getTime();
                    }
                    diseaseTimeVo.setDiseaseTimeValid(diseaseTimeVo.getDiseaseTimeValid() + validTime);

                    analysisAbnormal(reportParam, diseaseTimeVo, beat);
                }

                noStart = invalidBeat;
            }
        }
        // The average is the integer heart-rate sum divided by the beat count: 7230 over 100 beats
        // gives 72.
        if (heartBeatCount > 0) {
            reportParam.setHeartBeatCount(heartBeatCount);
            reportParam.setRrCount(rrCount);
            reportParam.setRrLong(rrMax);
            reportParam.setRrTime(rrTime);
            reportParam.setHeartRateAverage((int) (sum / heartBeatCount));
        } else {
            // With no beats, only the count is written. RR fields and the average keep whatever
            // values they had.
            reportParam.setHeartBeatCount(0);
        }
    }

    /**
     * Sets reportFlag to 1 on every file passed in and saves each one. Heart-rate files are not in
     * this call.
     */
    private void updateSleepReport(List<ProtoFile> origSleepStateList,
                                   List<ProtoFile> origRespList,
                                   List<ProtoFile> origAccIntensityList) {

        for (ProtoFile file : origSleepStateList) {
            file.setReportFlag(1);
            file.save();
        }

        for (ProtoFile file : origRespList) {
            file.setReportFlag(1);
            file.save();
        }

        for (ProtoFile file : origAccIntensityList) {
            file.setReportFlag(1);
            file.save();
        }
    }

    /**
     * Flags every consumed file with reportFlag 1 and saves it, then deletes the pending rows. The
     * second list is deleted too when it is not null.
     */
    private void updateReport(List<ReportParam> params, List<ReportParam> autoReportList, List<ProtoFile> smoothedFileList, List<ProtoFile> heartRateList, List<ProtoFile> detectFileList) {

        for (ProtoFile file : smoothedFileList) {
            file.setReportFlag(1);
            file.save();
        }

        for (ProtoFile file : heartRateList) {
            file.setReportFlag(1);
            file.save();
        }

        for (ProtoFile file : detectFileList) {
            file.setReportFlag(1);
            file.save();
        }
        for (ReportParam param : params) {
            param.delete();
        }

        if (autoReportList != null) {
            for (ReportParam param : autoReportList) {
                param.delete();
            }
        }
    }

    /**
     * A sleep report spanning 10 * 60 * 1000 or less is deleted. A longer one is saved with upload
     * state 0, which marks it finished.
     */
    private void insertRecordData(SleepReportParam sleepParam) {
        /*
        * 确定睡眠报告的时间是否小于10分钟
        * */
        if ((sleepParam.getEndTime() - sleepParam.getStartTime()) <= 10 * 60 * 1000) {
            CrLog.i("sleep report vaild time less than 10 minutes. reportCode:" + sleepParam.getSleepReportCode());

            sleepParam.delete();

            return;
        } else {
            sleepParam.setUploadState(0);
            sleepParam.save();
        }
    }

    /**
     * Short records (type 0) at or below the minimum return without saving. Their source rows were
     * already deleted by parseReport, so they are dropped. Long records are always saved, whatever
     * their length.
     */
    public void insertRecordData(ReportParam param, int miniReportTime) {

        if (param.getReportType() == 0) {
            if ((param.getEndTime() - param.getStartTime()) <= miniReportTime * 1000) {
                return;
            }
        }


        /*==========================================
         *
         * 数据生成完成
         * */

        param.setUploadState(0);
        param.save();
        // For long records, the start day is added to the calendar marks kept by SchemesListUtil.
        // This is skipped when EcgReportDatabase already holds the report, or when
        // ReportParam.isExist reports it.
        if (param.getReportType() == 1) {
            if (SchemesListUtil.getInstance() != null) {
                if (EcgReportDatabase.isExist(1, param.getUserInfoId(), param.getReportCode())) {
                    return;
                }
                if (!ReportParam.isExist(1, param.getUserInfoId(), param.getReportCode())){

                    int[] yearMonthDay = TimeUtil.getYearMonthDay(TimeUtil.getTimeFormat(param.getStartTime()));

                    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                    calendar.setYear(yearMonthDay[0]);
                    calendar.setMonth(yearMonthDay[1]);
                    calendar.setDay(yearMonthDay[2]);



                    // The marks are stored per user and month under
                    // "schemes_<userInfoId>_<year>_<month>", using the values from
                    // getYearMonthDay.
                    List<com.haibin.calendarview.Calendar> list = SchemesListUtil.getInstance().getDataList("schemes_" + param.getUserInfoId() + "_" + yearMonthDay[0] + "_" + yearMonthDay[1], calendar);
                    boolean isexist = false;
                    // The day is added and the list written back only when no entry has the same
                    // year, month and day, so repeated reports on one day leave a single mark.
                    for (com.haibin.calendarview.Calendar day : list){
                        if (day.getDay() == calendar.getDay() &&
                                day.getMonth() == calendar.getMonth() &&
                                day.getYear() == calendar.getYear()){
                            isexist = true;
                        }
                    }
                    if (!isexist){
                        list.add(calendar);
                        SchemesListUtil.getInstance().setDataList("schemes_" + param.getUserInfoId() + "_" + yearMonthDay[0] + "_" + yearMonthDay[1],list);
                    }
                }
            }
        }
    }




    /**
     * Sorts the buckets by hour, then writes each field as a JSON array in that same order. Index
     * i of every array therefore describes the same hour. Apart from the target type, this
     * overload and the ReportParam one below do the same thing.
     */
    private void statisticsDiseaseTime(final ReportDetailBean bean, List<DiseaseTimeVo> list) {
        Collections.sort(list, new Comparator<DiseaseTimeVo>() {
            @Override
            public int compare(DiseaseTimeVo o1, DiseaseTimeVo o2) {
                // Compares the number before the colon, so "9:00" sorts before "21:00", unlike a
                // plain string order.
                int result = Integer.valueOf(o1.getDiseaseTime().split(":")[0]) - Integer.valueOf(o2.getDiseaseTime().split(":")[0]);
                return result;
            }
        });
        List<String> diseaseTimeList = new ArrayList<>();
        List<Long> diseaseTimeValidList = new ArrayList<>();
        List<Integer> diseaseHeartBeatList = new ArrayList<>();
        List<Integer> diseaseHeartRateAverageList = new ArrayList<>();
        List<Integer> diseaseHeartRateHighList = new ArrayList<>();
        List<Integer> diseaseHeartRateLowList = new ArrayList<>();
        List<Integer> diseaseRapidList = new ArrayList<>();
        List<Integer> diseaseBradycardiaList = new ArrayList<>();
        List<Integer> diseaseArrhythmiaList = new ArrayList<>();
        List<Integer> diseaseLongList = new ArrayList<>();
        List<Integer> diseaseEscapeBeatList = new ArrayList<>();
        List<Integer> diseaseArrestList = new ArrayList<>();
        List<Integer> diseaseAfibList = new ArrayList<>();
        List<Integer> diseaseAfList = new ArrayList<>();
        List<Integer> diseaseSvesList = new ArrayList<>();
        List<Integer> diseaseSvesSingleList = new ArrayList<>();
        List<Integer> diseaseSvesPairedList = new ArrayList<>();
        List<Integer> diseaseSvesBigeminyList = new ArrayList<>();
        List<Integer> diseaseSvesTrigeminyList = new ArrayList<>();
        List<Integer> diseaseStList = new ArrayList<>();
        List<Integer> diseaseVpbList = new ArrayList<>();
        List<Integer> diseaseVpbSingleList = new ArrayList<>();
        List<Integer> diseaseVpbPairedList = new ArrayList<>();
        List<Integer> diseaseVpbBigeminyList = new ArrayList<>();
        List<Integer> diseaseVpbTrigeminyList = new ArrayList<>();
        List<Integer> diseaseVtList = new ArrayList<>();
        DiseaseTimeVo lastVo = null;
        Iterator<DiseaseTimeVo> iterator = list.iterator();
        // Removal goes through the iterator, so the list can be changed while it is being walked.
        while (iterator.hasNext()) {
            DiseaseTimeVo vo = iterator.next();
            if (lastVo != null) {
                if (lastVo.getDiseaseTime().equals(vo.getDiseaseTime())) {
                    mergeDiseaseTimeVO(lastVo, vo);
                    iterator.remove();
                }
            } else {
                lastVo = vo;
            }

        }
        for (DiseaseTimeVo vo : list) {
            diseaseTimeList.add(vo.getDiseaseTime());
            diseaseTimeValidList.add(vo.getDiseaseTimeValid());
            diseaseHeartBeatList.add(vo.getDiseaseHeartBeat());
            diseaseHeartRateAverageList.add(vo.getDiseaseHeartRateAverage());
            diseaseHeartRateHighList.add(vo.getDiseaseHeartRateHigh());
            diseaseHeartRateLowList.add(vo.getDiseaseHeartRateLow());
            diseaseRapidList.add(vo.getHeartbeatfast());
            diseaseBradycardiaList.add(vo.getHeartbeatslow());
            diseaseArrhythmiaList.add(vo.getArrhythmia());
            diseaseLongList.add(vo.getDiseaseLong());
            diseaseEscapeBeatList.add(vo.getEscapebeat());
            diseaseArrestList.add(vo.getAsystole());
            diseaseAfibList.add(vo.getDiseaseAfib());
            diseaseAfList.add(vo.getDiseaseAF());
            diseaseSvesList.add(vo.getDiseaseSves());
            diseaseSvesSingleList.add(vo.getDiseaseSvesSingle());
            diseaseSvesPairedList.add(vo.getDiseaseSvesPaired());
            diseaseSvesBigeminyList.add(vo.getDiseaseSvesBigeminy());
            diseaseSvesTrigeminyList.add(vo.getDiseaseSvesTrigeminy());
            diseaseStList.add(vo.getDiseaseSt());
            diseaseVpbList.add(vo.getDiseaseVpb());
            diseaseVpbSingleList.add(vo.getDiseaseVpbSingle());
            diseaseVpbPairedList.add(vo.getDiseaseVpbPaired());
            diseaseVpbBigeminyList.add(vo.getDiseaseVpbBigeminy());
            diseaseVpbTrigeminyList.add(vo.getDiseaseVpbTrigeminy());
            diseaseVtList.add(vo.getDiseaseVt());
        }

        // Each list is turned into a JSON array string, because the report stores the hourly data
        // as text fields.
        String diseaseTimeStr = GsonTools.createGsonString(diseaseTimeList);
        String diseaseTimeValidStr = GsonTools.createGsonString(diseaseTimeValidList);
        String diseaseHeartBeatStr = GsonTools.createGsonString(diseaseHeartBeatList);
        String diseaseHeartRateAverageStr = GsonTools.createGsonString(diseaseHeartRateAverageList);
        String diseaseHeartRateHighStr = GsonTools.createGsonString(diseaseHeartRateHighList);
        String diseaseHeartRateLowStr = GsonTools.createGsonString(diseaseHeartRateLowList);
        String diseaseRapidStr = GsonTools.createGsonString(diseaseRapidList);
        String diseaseBradycardiaStr = GsonTools.createGsonString(diseaseBradycardiaList);
        String diseaseArrhythmiaStr = GsonTools.createGsonString(diseaseArrhythmiaList);
        String diseaseLongStr = GsonTools.createGsonString(diseaseLongList);
        String diseaseEscapeBeatStr = GsonTools.createGsonString(diseaseEscapeBeatList);
        String diseaseArrestStr = GsonTools.createGsonString(diseaseArrestList);
        String diseaseAfibStr = GsonTools.createGsonString(diseaseAfibList);
        String diseaseAfStr = GsonTools.createGsonString(diseaseAfList);
        String diseaseSvesStr = GsonTools.createGsonString(diseaseSvesList);
        String diseaseSvesSingleStr = GsonTools.createGsonString(diseaseSvesSingleList);
        String diseaseSvesPairedStr = GsonTools.createGsonString(diseaseSvesPairedList);
        String diseaseSvesBigeminyStr = GsonTools.createGsonString(diseaseSvesBigeminyList);
        String diseaseSvesTrigeminyStr = GsonTools.createGsonString(diseaseSvesTrigeminyList);
        String diseaseStStr = GsonTools.createGsonString(diseaseStList);
        String diseaseVpbStr = GsonTools.createGsonString(diseaseVpbList);
        String diseaseVpbSingleStr = GsonTools.createGsonString(diseaseVpbSingleList);
        String diseaseVpbPairedStr = GsonTools.createGsonString(diseaseVpbPairedList);
        String diseaseVpbBigeminyStr = GsonTools.createGsonString(diseaseVpbBigeminyList);
        String diseaseVpbTrigeminyStr = GsonTools.createGsonString(diseaseVpbTrigeminyList);
        String diseaseVtStr = GsonTools.createGsonString(diseaseVtList);
        bean.setDiseaseTime(diseaseTimeStr);
        bean.setDiseaseTimeValid(diseaseTimeValidStr);
        bean.setDiseaseHeartBeat(diseaseHeartBeatStr);
        bean.setDiseaseHeartRateAverage(diseaseHeartRateAverageStr);
        bean.setDiseaseHeartRateHigh(diseaseHeartRateHighStr);
        bean.setDiseaseHeartRateLow(diseaseHeartRateLowStr);
        bean.setDiseaseRapid(diseaseRapidStr);
        bean.setDiseaseBradycardia(diseaseBradycardiaStr);
        bean.setDiseaseArrhythmia(diseaseArrhythmiaStr);
        bean.setDiseaseLong(diseaseLongStr);
        bean.setDiseaseEscapeBeat(diseaseEscapeBeatStr);
        bean.setDiseaseArrest(diseaseArrestStr);
        bean.setDiseaseAfib(diseaseAfibStr);
        bean.setDiseaseAf(diseaseAfStr);
        bean.setDiseaseSves(diseaseSvesStr);
        bean.setDiseaseSvesSingle(diseaseSvesSingleStr);
        bean.setDiseaseSvesPaired(diseaseSvesPairedStr);
        bean.setDiseaseSvesBigeminy(diseaseSvesBigeminyStr);
        bean.setDiseaseSvesTrigeminy(diseaseSvesTrigeminyStr);
        bean.setDiseaseSt(diseaseStStr);
        bean.setDiseaseVpb(diseaseVpbStr);
        bean.setDiseaseVpbSingle(diseaseVpbSingleStr);
        bean.setDiseaseVpbPaired(diseaseVpbPairedStr);
        bean.setDiseaseVpbBigeminy(diseaseVpbBigeminyStr);
        bean.setDiseaseVpbTrigeminy(diseaseVpbTrigeminyStr);
        bean.setDiseaseVt(diseaseVtStr);
    }

    /**
     * Used by parseReport on the freshly built record, and by mergeReport's callers through the
     * bean overload. This one writes to a ReportParam.
     */
    private void statisticsDiseaseTime(final ReportParam bean, List<DiseaseTimeVo> list) {
        Collections.sort(list, new Comparator<DiseaseTimeVo>() {
            @Override
            public int compare(DiseaseTimeVo o1, DiseaseTimeVo o2) {
                int result = Integer.valueOf(o1.getDiseaseTime().split(":")[0]) - Integer.valueOf(o2.getDiseaseTime().split(":")[0]);
                return result;
            }
        });
        List<String> diseaseTimeList = new ArrayList<>();
        List<Long> diseaseTimeValidList = new ArrayList<>();
        List<Integer> diseaseHeartBeatList = new ArrayList<>();
        List<Integer> diseaseHeartRateAverageList = new ArrayList<>();
        List<Integer> diseaseHeartRateHighList = new ArrayList<>();
        List<Integer> diseaseHeartRateLowList = new ArrayList<>();
        List<Integer> diseaseRapidList = new ArrayList<>();
        List<Integer> diseaseBradycardiaList = new ArrayList<>();
        List<Integer> diseaseArrhythmiaList = new ArrayList<>();
        List<Integer> diseaseLongList = new ArrayList<>();
        List<Integer> diseaseEscapeBeatList = new ArrayList<>();
        List<Integer> diseaseArrestList = new ArrayList<>();
        List<Integer> diseaseAfibList = new ArrayList<>();
        List<Integer> diseaseAfList = new ArrayList<>();
        List<Integer> diseaseSvesList = new ArrayList<>();
        List<Integer> diseaseSvesSingleList = new ArrayList<>();
        List<Integer> diseaseSvesPairedList = new ArrayList<>();
        List<Integer> diseaseSvesBigeminyList = new ArrayList<>();
        List<Integer> diseaseSvesTrigeminyList = new ArrayList<>();
        List<Integer> diseaseStList = new ArrayList<>();
        List<Integer> diseaseVpbList = new ArrayList<>();
        List<Integer> diseaseVpbSingleList = new ArrayList<>();
        List<Integer> diseaseVpbPairedList = new ArrayList<>();
        List<Integer> diseaseVpbBigeminyList = new ArrayList<>();
        List<Integer> diseaseVpbTrigeminyList = new ArrayList<>();
        List<Integer> diseaseVtList = new ArrayList<>();
        DiseaseTimeVo lastVo = null;
        Iterator<DiseaseTimeVo> iterator = list.iterator();
        while (iterator.hasNext()) {
            DiseaseTimeVo vo = iterator.next();
            if (lastVo != null) {
                if (lastVo.getDiseaseTime().equals(vo.getDiseaseTime())) {
                    mergeDiseaseTimeVO(lastVo, vo);
                    iterator.remove();
                }
            } else {
                lastVo = vo;
            }

        }
        for (DiseaseTimeVo vo : list) {
            diseaseTimeList.add(vo.getDiseaseTime());
            diseaseTimeValidList.add(vo.getDiseaseTimeValid());
            diseaseHeartBeatList.add(vo.getDiseaseHeartBeat());
            diseaseHeartRateAverageList.add(vo.getDiseaseHeartRateAverage());
            diseaseHeartRateHighList.add(vo.getDiseaseHeartRateHigh());
            diseaseHeartRateLowList.add(vo.getDiseaseHeartRateLow());
            diseaseRapidList.add(vo.getHeartbeatfast());
            diseaseBradycardiaList.add(vo.getHeartbeatslow());
            diseaseArrhythmiaList.add(vo.getArrhythmia());
            diseaseLongList.add(vo.getDiseaseLong());
            diseaseEscapeBeatList.add(vo.getEscapebeat());
            diseaseArrestList.add(vo.getAsystole());
            diseaseAfibList.add(vo.getDiseaseAfib());
            diseaseAfList.add(vo.getDiseaseAF());
            diseaseSvesList.add(vo.getDiseaseSves());
            diseaseSvesSingleList.add(vo.getDiseaseSvesSingle());
            diseaseSvesPairedList.add(vo.getDiseaseSvesPaired());
            diseaseSvesBigeminyList.add(vo.getDiseaseSvesBigeminy());
            diseaseSvesTrigeminyList.add(vo.getDiseaseSvesTrigeminy());
            diseaseStList.add(vo.getDiseaseSt());
            diseaseVpbList.add(vo.getDiseaseVpb());
            diseaseVpbSingleList.add(vo.getDiseaseVpbSingle());
            diseaseVpbPairedList.add(vo.getDiseaseVpbPaired());
            diseaseVpbBigeminyList.add(vo.getDiseaseVpbBigeminy());
            diseaseVpbTrigeminyList.add(vo.getDiseaseVpbTrigeminy());
            diseaseVtList.add(vo.getDiseaseVt());
        }

        String diseaseTimeStr = GsonTools.createGsonString(diseaseTimeList);
        String diseaseTimeValidStr = GsonTools.createGsonString(diseaseTimeValidList);
        String diseaseHeartBeatStr = GsonTools.createGsonString(diseaseHeartBeatList);
        String diseaseHeartRateAverageStr = GsonTools.createGsonString(diseaseHeartRateAverageList);
        String diseaseHeartRateHighStr = GsonTools.createGsonString(diseaseHeartRateHighList);
        String diseaseHeartRateLowStr = GsonTools.createGsonString(diseaseHeartRateLowList);
        String diseaseRapidStr = GsonTools.createGsonString(diseaseRapidList);
        String diseaseBradycardiaStr = GsonTools.createGsonString(diseaseBradycardiaList);
        String diseaseArrhythmiaStr = GsonTools.createGsonString(diseaseArrhythmiaList);
        String diseaseLongStr = GsonTools.createGsonString(diseaseLongList);
        String diseaseEscapeBeatStr = GsonTools.createGsonString(diseaseEscapeBeatList);
        String diseaseArrestStr = GsonTools.createGsonString(diseaseArrestList);
        String diseaseAfibStr = GsonTools.createGsonString(diseaseAfibList);
        String diseaseAfStr = GsonTools.createGsonString(diseaseAfList);
        String diseaseSvesStr = GsonTools.createGsonString(diseaseSvesList);
        String diseaseSvesSingleStr = GsonTools.createGsonString(diseaseSvesSingleList);
        String diseaseSvesPairedStr = GsonTools.createGsonString(diseaseSvesPairedList);
        String diseaseSvesBigeminyStr = GsonTools.createGsonString(diseaseSvesBigeminyList);
        String diseaseSvesTrigeminyStr = GsonTools.createGsonString(diseaseSvesTrigeminyList);
        String diseaseStStr = GsonTools.createGsonString(diseaseStList);
        String diseaseVpbStr = GsonTools.createGsonString(diseaseVpbList);
        String diseaseVpbSingleStr = GsonTools.createGsonString(diseaseVpbSingleList);
        String diseaseVpbPairedStr = GsonTools.createGsonString(diseaseVpbPairedList);
        String diseaseVpbBigeminyStr = GsonTools.createGsonString(diseaseVpbBigeminyList);
        String diseaseVpbTrigeminyStr = GsonTools.createGsonString(diseaseVpbTrigeminyList);
        String diseaseVtStr = GsonTools.createGsonString(diseaseVtList);
        bean.setDiseaseTime(diseaseTimeStr);
        bean.setDiseaseTimeValid(diseaseTimeValidStr);
        bean.setDiseaseHeartBeat(diseaseHeartBeatStr);
        bean.setDiseaseHeartRateAverage(diseaseHeartRateAverageStr);
        bean.setDiseaseHeartRateHigh(diseaseHeartRateHighStr);
        bean.setDiseaseHeartRateLow(diseaseHeartRateLowStr);
        bean.setDiseaseRapid(diseaseRapidStr);
        bean.setDiseaseBradycardia(diseaseBradycardiaStr);
        bean.setDiseaseArrhythmia(diseaseArrhythmiaStr);
        bean.setDiseaseLong(diseaseLongStr);
        bean.setDiseaseEscapeBeat(diseaseEscapeBeatStr);
        bean.setDiseaseArrest(diseaseArrestStr);
        bean.setDiseaseAfib(diseaseAfibStr);
        bean.setDiseaseAf(diseaseAfStr);
        bean.setDiseaseSves(diseaseSvesStr);
        bean.setDiseaseSvesSingle(diseaseSvesSingleStr);
        bean.setDiseaseSvesPaired(diseaseSvesPairedStr);
        bean.setDiseaseSvesBigeminy(diseaseSvesBigeminyStr);
        bean.setDiseaseSvesTrigeminy(diseaseSvesTrigeminyStr);
        bean.setDiseaseSt(diseaseStStr);
        bean.setDiseaseVpb(diseaseVpbStr);
        bean.setDiseaseVpbSingle(diseaseVpbSingleStr);
        bean.setDiseaseVpbPaired(diseaseVpbPairedStr);
        bean.setDiseaseVpbBigeminy(diseaseVpbBigeminyStr);
        bean.setDiseaseVpbTrigeminy(diseaseVpbTrigeminyStr);
        bean.setDiseaseVt(diseaseVtStr);
    }

    /**
     * Folds sourceVo into targetVo: counts and valid time are summed, the high rate is a maximum
     * and the low rate a minimum. sourceVo is left unchanged.
     */
    private void mergeDiseaseTimeVO(DiseaseTimeVo targetVo, DiseaseTimeVo sourceVo) {
        targetVo.setDiseaseTimeValid(targetVo.getDiseaseTimeValid() + sourceVo.getDiseaseTimeValid());

        // Computed before the beat count is updated, because it needs the two separate counts.
        // Target 100 beats at 70 and source 50 beats at 82 give (7000 + 4100) / 150 = 74.
        int totalHeartBeatCount = sourceVo.getDiseaseHeartBeat() + targetVo.getDiseaseHeartBeat();
        if (totalHeartBeatCount > 0) {
            int rate = (sourceVo.getDiseaseHeartBeat() * sourceVo.getDiseaseHeartRateAverage() +
                    targetVo.getDiseaseHeartBeat() * targetVo.getDiseaseHeartRateAverage()) / totalHeartBeatCount;

            targetVo.setDiseaseHeartRateAverage(rate);
        } else {
            targetVo.setDiseaseHeartRateAverage(0);
        }

        targetVo.setDiseaseHeartBeat(targetVo.getDiseaseHeartBeat() + sourceVo.getDiseaseHeartBeat());

        if (targetVo.getDiseaseHeartRateHigh() < sourceVo.getDiseaseHeartRateHigh()) {
            targetVo.setDiseaseHeartRateHigh(sourceVo.getDiseaseHeartRateHigh());
        }

        // A negative low in targetVo is treated as unset and replaced, whatever the source holds.
        if (targetVo.getDiseaseHeartRateLow() > sourceVo.getDiseaseHeartRateLow() || targetVo.getDiseaseHeartRateLow() < 0) {
            targetVo.setDiseaseHeartRateLow(sourceVo.getDiseaseHeartRateLow());
        }

        targetVo.setHeartbeatfast(targetVo.getHeartbeatfast() + sourceVo.getHeartbeatfast());

        targetVo.setHeartbeatslow(targetVo.getHeartbeatslow() + sourceVo.getHeartbeatslow());

        targetVo.setArrhythmia(targetVo.getArrhythmia() + sourceVo.getArrhythmia());

        targetVo.setDiseaseLong(targetVo.getDiseaseLong() + sourceVo.getDiseaseLong());

        targetVo.setAsystole(targetVo.getAsystole() + sourceVo.getAsystole());

        targetVo.setEscapebeat(targetVo.getEscapebeat() + sourceVo.getEscapebeat());

        targetVo.setDiseaseAfib(targetVo.getDiseaseAfib() + sourceVo.getDiseaseAfib());

        targetVo.setDiseaseAF(targetVo.getDiseaseAF() + sourceVo.getDiseaseAF());

        targetVo.setDiseaseSves(targetVo.getDiseaseSves() + sourceVo.getDiseaseSves());

        targetVo.setDiseaseSvesSingle(targetVo.getDiseaseSvesSingle() + sourceVo.getDiseaseSvesSingle());

        targetVo.setDiseaseSvesPaired(targetVo.getDiseaseSvesPaired() + sourceVo.getDiseaseSvesPaired());

        targetVo.setDiseaseSvesBigeminy(targetVo.getDiseaseSvesBigeminy() + sourceVo.getDiseaseSvesBigeminy());

        targetVo.setDiseaseSvesTrigeminy(targetVo.getDiseaseSvesTrigeminy() + sourceVo.getDiseaseSvesTrigeminy());

        targetVo.setDiseaseSt(targetVo.getDiseaseSt() + sourceVo.getDiseaseSt());

        targetVo.setDiseaseVpb(targetVo.getDiseaseVpb() + sourceVo.getDiseaseVpb());

        targetVo.setDiseaseVpbSingle(targetVo.getDiseaseVpbSingle() + sourceVo.getDiseaseVpbSingle());

        targetVo.setDiseaseVpbPaired(targetVo.getDiseaseVpbPaired() + sourceVo.getDiseaseVpbPaired());

        targetVo.setDiseaseVpbBigeminy(targetVo.getDiseaseVpbBigeminy() + sourceVo.getDiseaseVpbBigeminy());

        targetVo.setDiseaseVpbTrigeminy(targetVo.getDiseaseVpbTrigeminy() + sourceVo.getDiseaseVpbTrigeminy());

        targetVo.setDiseaseVt(targetVo.getDiseaseVt() + sourceVo.getDiseaseVt());
    }

    /**
     * Nothing is written when there are no beats, so the ratios keep their previous values. SVES
     * count includes the ST count and VPB count includes the VT count. Every ratio is a count
     * divided by beats. For example, 5 single plus 1 paired plus 2 ST over 1000 beats gives an
     * SVES count of 8 and a ratio of 0.008.
     */
    private void statisticsCount(ReportParam reportParam) {
        DecimalFormat format = new DecimalFormat("##0.00");

        if (reportParam.getHeartBeatCount() == 0) {
            return;
        }
        reportParam.setSvesCount(reportParam.getSvesSingleCount() + reportParam.getSvesPairedCount() + reportParam.getSvesBigeminyCount() + reportParam.getSvesTrigeminyCount() + reportParam.getStCount());
        reportParam.setSvesRatio(reportParam.getSvesCount() / (float) (reportParam.getHeartBeatCount()));
        reportParam.setSvesSingleRatio(reportParam.getSvesSingleCount() / (float) (reportParam.getHeartBeatCount()));
        reportParam.setSvesPairedRatio(reportParam.getSvesPairedCount() / (float) (reportParam.getHeartBeatCount()));
        reportParam.setStRatio(reportParam.getStCount() / (float) (reportParam.getHeartBeatCount()));

        reportParam.setVpbCount(reportParam.getVpbSingleCount() + reportParam.getVpbPairedCount() + reportParam.getVpbBigeminyCount() + reportParam.getVpbTrigeminyCount() + reportParam.getVtCount());
        reportParam.setVpbRatio(reportParam.getVpbCount() / (float) (reportParam.getHeartBeatCount()));
        reportParam.setVpbSingleRatio(reportParam.getVpbSingleCount() / (float) (reportParam.getHeartBeatCount()));
        reportParam.setVpbPairedRatio(reportParam.getVpbPairedCount() / (float) (reportParam.getHeartBeatCount()));
        reportParam.setVtRatio(reportParam.getVtCount() / (float) (reportParam.getHeartBeatCount()));

        reportParam.setAfibRatio(reportParam.getAfibCount() / (float) (reportParam.getHeartBeatCount()));
        reportParam.setaFRatio(reportParam.getAfCount() / (float) (reportParam.getHeartBeatCount()));
    }

    /**
     * Works on the bean's string fields. Counts are summed as ints, and each ratio is written as
     * the text form of a float division. With a beat count of 0 or less, every ratio becomes "0".
     */
    private void statisticsCount(ReportDetailBean bean) {
        DecimalFormat format = new DecimalFormat("##0.00");
        Long heartBeatCount = CommonUtils.parseLong(bean.getHeartBeatCount());
        bean.setSvesCount((CommonUtils.parseInt(bean.getSvesSingleCount()) + CommonUtils.parseInt(bean.getSvesPairedCount()) + CommonUtils.parseInt(bean.getSvesBigeminyCount()) + CommonUtils.parseInt(bean.getSvesTrigeminyCount())
                + CommonUtils.parseInt(bean.getStCount())) + "");
        bean.setVpbCount((CommonUtils.parseInt(bean.getVpbSingleCount()) + CommonUtils.parseInt(bean.getVpbPairedCount()) + CommonUtils.parseInt(bean.getVpbBigeminyCount()) + CommonUtils.parseInt(bean.getVpbTrigeminyCount())
                + CommonUtils.parseInt(bean.getVtCount())) + "");
        if (heartBeatCount > 0) {
            bean.setSvesRatio(CommonUtils.parseFloat(bean.getSvesCount()) / heartBeatCount + "");
            bean.setSvesSingleRatio(CommonUtils.parseFloat(bean.getSvesSingleCount()) / heartBeatCount + "");
            bean.setSvesPairedRatio(CommonUtils.parseFloat(bean.getSvesPairedCount()) / heartBeatCount + "");
            bean.setStRatio(CommonUtils.parseFloat(bean.getStCount()) / heartBeatCount + "");
            bean.setVpbRatio((CommonUtils.parseFloat(bean.getVpbCount()) / CommonUtils.parseFloat(bean.getHeartBeatCount())) + "");
            bean.setVpbSingleRatio((CommonUtils.parseFloat(bean.getVpbSingleCount()) / CommonUtils.parseFloat(bean.getHeartBeatCount())) + "");
            bean.setVpbPairedRatio((CommonUtils.parseFloat(bean.getVpbPairedCount()) / CommonUtils.parseFloat(bean.getHeartBeatCount())) + "");
            bean.setVtRatio((CommonUtils.parseFloat(bean.getVtCount()) / CommonUtils.parseFloat(bean.getHeartBeatCount())) + "");
            bean.setAfibRatio((CommonUtils.parseFloat(bean.getAfibCount()) / CommonUtils.parseFloat(bean.getHeartBeatCount())) + "");
            bean.setAfRatio((CommonUtils.parseFloat(bean.getAfCount()) / CommonUtils.parseFloat(bean.getHeartBeatCount())) + "");
        } else {
            bean.setSvesRatio("0");
            bean.setSvesSingleRatio("0");
            bean.setSvesPairedRatio("0");
            bean.setStRatio("0");
            bean.setVpbRatio("0");
            bean.setVpbSingleRatio("0");
            bean.setVpbPairedRatio("0");
            bean.setVtRatio("0");
            bean.setAfibRatio("0");
            bean.setAfRatio("0");
        }
    }

    /**
     * Finds the bucket for the hour of currentTime, or creates it. Labels carry no leading zero:
     * 09 becomes "9:00". A label is compared as its digits without the colon, so "9:00" becomes
     * 900 and matches hour 9 times 100. If several match, the last one wins.
     */
    private DiseaseTimeVo getDiseaseTimeVo(List<DiseaseTimeVo> list, long currentTime) {
        String hour = TimeUtil.getTime(currentTime, "HH");
        DiseaseTimeVo result = null;
        for (DiseaseTimeVo vo : list) {
            int diseaseTime = Integer.valueOf(vo.getDiseaseTime().replace(":", ""));
            if (Integer.valueOf(hour) * 100 == diseaseTime) {
                result = vo;
            }
        }
        if (result == null) {
            result = new DiseaseTimeVo();
            result.setDiseaseTime(Integer.valueOf(hour) + ":00");
            result.setDiseaseTimeValid(0);
            // These starting values let the first real rate replace both the high and the low in
            // parseHeartRate.
            result.setDiseaseHeartRateHigh(Integer.MIN_VALUE);
            result.setDiseaseHeartRateLow(Integer.MAX_VALUE);
            list.add(result);
        }
        return result;
    }





    /**
     * 分析当前节拍的异常情况，并进行统计
     *
     * @param reportParam
     * @param diseaseTimeVo 当前节拍所在时段的统计
     * @param detectSet    当前节拍信息
     */
    private void analysisAbnormal(ReportParam reportParam, DiseaseTimeVo diseaseTimeVo, DetectDataProto.BeatData detectSet) {
        /*
         * 更具不同的情况来添加异常个数
         * */
        for (Integer event :
                detectSet.getAbnormalbeatList()
                ) {
            // Each code in the beat's abnormal list adds one to the record's total and one to its
            // hour bucket, so a beat with several codes counts once per code. Codes not listed
            // here are ignored.
            switch (event) {
                case 9: {
                    /*
                     * 一次单发室上性异常
                     * */
                    reportParam.setSvesSingleCount(reportParam.getSvesSingleCount() + 1);

                    diseaseTimeVo.setDiseaseSves(diseaseTimeVo.getDiseaseSves() + 1);
                    diseaseTimeVo.setDiseaseSvesSingle(diseaseTimeVo.getDiseaseSvesSingle() + 1);
                }
                break;
                case 67: {
                    /*
                     * 一次双发室上性异常
                     * */
                    reportParam.setSvesPairedCount(reportParam.getSvesPairedCount() + 1);

                    diseaseTimeVo.setDiseaseSves(diseaseTimeVo.getDiseaseSves() + 1);
                    diseaseTimeVo.setDiseaseSvesPaired(diseaseTimeVo.getDiseaseSvesPaired() + 1);
                }
                break;
                case 66: {
                    /*
                     * 一次室上性二联律
                     * */
                    reportParam.setSvesBigeminyCount(reportParam.getSvesBigeminyCount() + 1);

                    diseaseTimeVo.setDiseaseSves(diseaseTimeVo.getDiseaseSves() + 1);
                    diseaseTimeVo.setDiseaseSvesBigeminy(diseaseTimeVo.getDiseaseSvesBigeminy() + 1);
                }
                break;
                case 65: {
                    /*
                     * 一次室上性三联律
                     * */
                    reportParam.setSvesTrigeminyCount(reportParam.getSvesTrigeminyCount() + 1);

                    diseaseTimeVo.setDiseaseSves(diseaseTimeVo.getDiseaseSves() + 1);
                    diseaseTimeVo.setDiseaseSvesTrigeminy(diseaseTimeVo.getDiseaseSvesTrigeminy() + 1);
                }
                break;
                case 5: {
                    /*
                     * 一次单发室性异常
                     * */
                    reportParam.setVpbSingleCount(reportParam.getVpbSingleCount() + 1);

                    diseaseTimeVo.setDiseaseVpb(diseaseTimeVo.getDiseaseVpb() + 1);
                    diseaseTimeVo.setDiseaseVpbSingle(diseaseTimeVo.getDiseaseVpbSingle() + 1);
                }
                break;
                case 56: {
                    /*
                     * 一次双发室性异常
                     * */
                    reportParam.setVpbPairedCount(reportParam.getVpbPairedCount() + 1);

                    diseaseTimeVo.setDiseaseVpb(diseaseTimeVo.getDiseaseVpb() + 1);
                    diseaseTimeVo.setDiseaseVpbPaired(diseaseTimeVo.getDiseaseVpbPaired() + 1);
                }
                break;
                case 55: {
                    /*
                     * 一次室性二联律
                     * */
                    reportParam.setVpbBigeminyCount(reportParam.getVpbBigeminyCount() + 1);

                    diseaseTimeVo.setDiseaseVpb(diseaseTimeVo.getDiseaseVpb() + 1);
                    diseaseTimeVo.setDiseaseVpbBigeminy(diseaseTimeVo.getDiseaseVpbBigeminy() + 1);
                }
                break;
                case 54: {
                    /*
                     * 一次室性三联律
                     * */
                    reportParam.setVpbTrigeminyCount(reportParam.getVpbTrigeminyCount() + 1);

                    diseaseTimeVo.setDiseaseVpb(diseaseTimeVo.getDiseaseVpb() + 1);
                    diseaseTimeVo.setDiseaseVpbTrigeminy(diseaseTimeVo.getDiseaseVpbTrigeminy() + 1);
                }
                break;
                case 72: {
                    /*
                     * 一次阵发室性心动过速异常
                     * */
                    reportParam.setVtCount(reportParam.getVtCount() + 1);

                    // VT also adds to the bucket's VPB total, matching statisticsCount, which
                    // includes VT in the VPB count.
                    diseaseTimeVo.setDiseaseVpb(diseaseTimeVo.getDiseaseVpb() + 1);
                    diseaseTimeVo.setDiseaseVt(diseaseTimeVo.getDiseaseVt() + 1);
                }
                break;
                case 69: {
                    /*
                     * 一次窦性心动过速异常
                     * */
                    reportParam.setStCount(reportParam.getStCount() + 1);

                    // ST also adds to the bucket's SVES total, matching statisticsCount, which
                    // includes ST in the SVES count.
                    diseaseTimeVo.setDiseaseSves(diseaseTimeVo.getDiseaseSves() + 1);
                    diseaseTimeVo.setDiseaseSt(diseaseTimeVo.getDiseaseSt() + 1);
                }
                break;
                case 57: {
                    /*
                     * 一次心房纤颤异常
                     * */
                    reportParam.setAfibCount(reportParam.getAfibCount() + 1);

                    diseaseTimeVo.setDiseaseAfib(diseaseTimeVo.getDiseaseAfib() + 1);
                }
                break;
                case 50: {
                    /*
                     * 一次心率过快异常
                     * */
                    reportParam.setRapidCount(reportParam.getRapidCount() + 1);

                    diseaseTimeVo.setHeartbeatfast(diseaseTimeVo.getHeartbeatfast() + 1);
                }
                break;
                case 51: {
                    /*
                     * 一次心率过慢异常
                     * */
                    reportParam.setBradycardiaCount(reportParam.getBradycardiaCount() + 1);

                    diseaseTimeVo.setHeartbeatslow(diseaseTimeVo.getHeartbeatslow() + 1);
                }
                break;
                case 53: {
                    /*
                     * 一次节律不齐异常
                     * */
                    reportParam.setArrhythmiaCount(reportParam.getArrhythmiaCount() + 1);

                    diseaseTimeVo.setArrhythmia(diseaseTimeVo.getArrhythmia() + 1);
                }
                break;
                case 52: {
                    /*
                     * 一次心脏暂停异常
                     * */
                    reportParam.setArrestCount(reportParam.getArrestCount() + 1);

                    diseaseTimeVo.setAsystole(diseaseTimeVo.getAsystole() + 1);
                }
                break;
                case 70: {
                    /*
                     * 一次逸搏异常
                     * */
                    reportParam.setEscapeBeatCount(reportParam.getEscapeBeatCount() + 1);

                    diseaseTimeVo.setEscapebeat(diseaseTimeVo.getEscapebeat() + 1);
                }
                break;
                case 58: {
                    /*
                     * 一次心房颤动异常
                     * */
                    reportParam.setAfCount(reportParam.getAfCount() + 1);

                    diseaseTimeVo.setDiseaseAF(diseaseTimeVo.getDiseaseAF() + 1);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Merges reportParam into bean, which stores its fields as strings. Times widen to cover both.
     * Beat counts, event counts and positions are summed. Extremes keep the more extreme value.
     * Ratios and hourly data are then rebuilt. A null bean is left alone.
     */
    public void mergeReport(ReportDetailBean bean, ReportParam reportParam) {
        if (bean == null) {
            return;
        }

        bean.setUserName(reportParam.getUserName());
        bean.setUserAge(reportParam.getUserAge() + "");
        bean.setUserGender(reportParam.getUserGender() + "");
        bean.setPatchId(reportParam.getPatchId());
        bean.setUserInfoId(reportParam.getUserInfoId());
        bean.setReportCode(reportParam.getReportCode());

        // An empty or 0 start in bean is treated as unset and replaced by reportParam's start. Otherwise the
        // earlier start wins.
        if (bean.getStartTime() == null || bean.getStartTime().length() == 0 ||
                CommonUtils.parseLong(bean.getStartTime()) == 0 ||
                CommonUtils.parseLong(bean.getStartTime()) > reportParam.getStartTime()) {
            bean.setStartTime(reportParam.getStartTime() + "");
        }
        if (bean.getEndTime() == null || bean.getEndTime().length() == 0 ||
                CommonUtils.parseLong(bean.getEndTime()) == 0 ||
                reportParam.getEndTime() > CommonUtils.parseLong(bean.getEndTime())) {
            bean.setEndTime(reportParam.getEndTime() + "");
        }
        // Valid times add up: "3600" and "1800" give "5400".
        bean.setValidTime((CommonUtils.parseLong(reportParam.getValidTime()) + CommonUtils.parseLong(bean.getValidTime())) + "");

        // The average is weighted by beats. reportParam at 72 over 100 beats and bean at 60 over
        // 200 beats give (7200 + 12000) / 300 = 64.
        long allHeartRate = reportParam.getHeartRateAverage() * reportParam.getHeartBeatCount();
        long allHeartRateBean = CommonUtils.parseInt(bean.getHeartRateAverage()) * CommonUtils.parseInt(bean.getHeartBeatCount());
        int count = reportParam.getHeartBeatCount() + CommonUtils.parseInt(bean.getHeartBeatCount());
        if (count > 0) {
            bean.setHeartRateAverage(((allHeartRate + allHeartRateBean) / count) + "");
        } else {
            bean.setHeartRateAverage("0");
        }
        bean.setHeartBeatCount((reportParam.getHeartBeatCount() + CommonUtils.parseInt(bean.getHeartBeatCount())) + "");
        // An empty high in the bean takes reportParam's value. Otherwise, a strictly higher value
        // replaces it along with its time.
        if (bean.getHeartRateHigh() == null || bean.getHeartRateHigh().length() == 0 ||
                reportParam.getHeartRateHigh() > CommonUtils.parseInt(bean.getHeartRateHigh())) {
            bean.setHeartRateHigh(reportParam.getHeartRateHigh() + "");
            bean.setHeartRateHighTime(reportParam.getHeartRateHighTime() + "");
        }
        // A low of -1 in bean means no value yet. A negative low from reportParam is stored as "0" rather
        // than -1.
        if (bean.getHeartRateLow() == null || bean.getHeartRateLow().length() == 0 ||
                CommonUtils.parseInt(bean.getHeartRateLow()) == -1 ||
                reportParam.getHeartRateLow() < CommonUtils.parseInt(bean.getHeartRateLow())) {
            bean.setHeartRateLow((reportParam.getHeartRateLow() >= 0 ? (reportParam.getHeartRateLow() + "") : "0"));
            bean.setHeartRateLowTime(reportParam.getHeartRateLowTime() + "");
        }
        // The longest RR keeps the larger float, together with its time. RR counts add up.
        bean.setRrCount((reportParam.getRrCount() + CommonUtils.parseInt(bean.getRrCount())) + "");
        if (bean.getRrLong() == null || bean.getRrLong().length() == 0 ||
                reportParam.getRrLong() > CommonUtils.parseFloat(bean.getRrLong())) {
            bean.setRrLong(reportParam.getRrLong() + "");
            bean.setRrTime(reportParam.getRrTime() + "");
        }
        // These five counts are numeric on both sides and add up directly, while the counts below
        // are parsed from strings.
        bean.setRapidCount(reportParam.getRapidCount() + bean.getRapidCount());
        bean.setBradycardiaCount(reportParam.getBradycardiaCount() + bean.getBradycardiaCount());
        bean.setArrhythmiaCount(reportParam.getArrhythmiaCount() + bean.getArrhythmiaCount());
        bean.setEscapeBeatCount(reportParam.getEscapeBeatCount() + bean.getEscapeBeatCount());
        bean.setArrestCount(reportParam.getArrestCount() + bean.getArrestCount());
        bean.setSvesSingleCount((reportParam.getSvesSingleCount() + CommonUtils.parseInt(bean.getSvesSingleCount())) + "");
        bean.setSvesPairedCount((reportParam.getSvesPairedCount() + CommonUtils.parseInt(bean.getSvesPairedCount())) + "");
        bean.setSvesBigeminyCount((reportParam.getSvesBigeminyCount() + CommonUtils.parseInt(bean.getSvesBigeminyCount())) + "");
        bean.setSvesTrigeminyCount((reportParam.getSvesTrigeminyCount() + CommonUtils.parseInt(bean.getSvesTrigeminyCount())) + "");
        bean.setStCount((reportParam.getStCount() + CommonUtils.parseInt(bean.getStCount())) + "");
        bean.setVpbSingleCount((reportParam.getVpbSingleCount() + CommonUtils.parseInt(bean.getVpbSingleCount())) + "");
        bean.setVpbPairedCount((reportParam.getVpbPairedCount() + CommonUtils.parseInt(bean.getVpbPairedCount())) + "");
        bean.setVpbBigeminyCount((reportParam.getVpbBigeminyCount() + CommonUtils.parseInt(bean.getVpbBigeminyCount())) + "");
        bean.setVpbTrigeminyCount((reportParam.getVpbTrigeminyCount() + CommonUtils.parseInt(bean.getVpbTrigeminyCount())) + "");
        bean.setVtCount((reportParam.getVtCount() + CommonUtils.parseInt(bean.getVtCount())) + "");
        bean.setAfibCount((reportParam.getAfibCount() + CommonUtils.parseInt(bean.getAfibCount())) + "");
        bean.setAfCount((reportParam.getAfCount() + CommonUtils.parseInt(bean.getAfCount())) + "");

        // Position fields add up just like the counts.
        bean.setSvesBigeminyPosition((reportParam.getSvesBigeminyPosition() + CommonUtils.parseInt(bean.getSvesBigeminyPosition())) + "");
        bean.setSvesTrigeminyPosition((reportParam.getSvesTrigeminyPosition() + CommonUtils.parseInt(bean.getSvesTrigeminyPosition())) + "");
        bean.setVtPosition((reportParam.getVtPosition() + CommonUtils.parseInt(bean.getVtPosition())) + "");
        bean.setStPosition((reportParam.getStPosition() + CommonUtils.parseInt(bean.getStPosition())) + "");
        bean.setVpbBigeminyPosition((reportParam.getVpbBigeminyPosition() + CommonUtils.parseInt(bean.getVpbBigeminyPosition())) + "");
        bean.setVpbTrigeminyPosition((reportParam.getVpbTrigeminyPosition() + CommonUtils.parseInt(bean.getVpbTrigeminyPosition())) + "");
        bean.setAfibPosition((reportParam.getAfibPosition() + CommonUtils.parseInt(bean.getAfibPosition())) + "");
        bean.setAfPosition((reportParam.getaFPosition() + CommonUtils.parseInt(bean.getAfPosition())) + "");
        // For the shortest values, the smaller one wins. A bean value of 0 or empty counts as
        // unset and takes reportParam's value.
        if (bean.getSvesShort() == null || bean.getSvesShort().length() == 0 ||
                CommonUtils.parseInt(bean.getSvesShort()) == 0 ||
                CommonUtils.parseInt(bean.getSvesShort()) > reportParam.getSvesShort()) {
            bean.setSvesShort(reportParam.getSvesShort() + "");
            bean.setSvesShortTime(reportParam.getSvesShortTime() + "");
        }
        if (bean.getVpbShort() == null || bean.getVpbShort().length() == 0 ||
                CommonUtils.parseInt(bean.getVpbShort()) == 0 ||
                CommonUtils.parseInt(bean.getVpbShort()) > reportParam.getVpbShort()) {
            bean.setVpbShort(reportParam.getVpbShort() + "");
            bean.setVpbShortTime(reportParam.getVpbShortTime() + "");
        }
        // For the longest and fastest values the larger one wins. On a tie reportParam's value and time are
        // taken.
        if (bean.getStLong() == null || bean.getStLong().length() == 0 ||
                CommonUtils.parseInt(bean.getStLong()) <= reportParam.getStLong()) {
            bean.setStLong(reportParam.getStLong() + "");
            bean.setStLongTime(reportParam.getStLongTime() + "");
        }
        if (bean.getStFast() == null || bean.getStFast().length() == 0 ||
                CommonUtils.parseInt(bean.getStFast()) <= reportParam.getStFast()) {
            bean.setStFast(reportParam.getStFast() + "");
            bean.setStFastTime(reportParam.getStFastTime() + "");
        }
        if (bean.getVtLong() == null || bean.getVtLong().length() == 0 ||
                CommonUtils.parseInt(bean.getVtLong()) <= reportParam.getVtLong()) {
            bean.setVtLong(reportParam.getVtLong() + "");
            bean.setVtLongTime(reportParam.getVtLongTime() + "");
        }
        if (bean.getVtFast() == null || bean.getVtFast().length() == 0 ||
                CommonUtils.parseInt(bean.getVtFast()) <= reportParam.getVtFast()) {
            bean.setVtFast(reportParam.getVtFast() + "");
            bean.setVtFastTime(reportParam.getVtFastTime() + "");
        }
        if (bean.getAfibFast() == null || bean.getAfibFast().length() == 0 ||
                CommonUtils.parseInt(bean.getAfibFast()) <= reportParam.getAfibFast()) {
            bean.setAfibFast(reportParam.getAfibFast() + "");
            bean.setAfibFastTime(reportParam.getAfibFastTime() + "");
        }
        if (bean.getAfFast() == null || bean.getAfFast().length() == 0 ||
                CommonUtils.parseInt(bean.getAfFast()) <= reportParam.getaFFast()) {
            bean.setAfFast(reportParam.getaFFast() + "");
            bean.setAfFastTime(reportParam.getaFFastTime() + "");
        }

        // Runs after the counts are summed, so the ratios reflect the merged counts and beat
        // total.
        statisticsCount(bean);

        // Both sides are rebuilt into hourly buckets from their JSON arrays before they are
        // combined.
        List<DiseaseTimeVo> reportList = parseDisease(reportParam);
        List<DiseaseTimeVo> beanList = parseDisease(bean);
        //合并
        List<DiseaseTimeVo> newVOList = new ArrayList<>();
        // Hours present in both reports are combined into bean's bucket, and hours only in reportParam are
        // appended. statisticsDiseaseTime then sorts and writes the result back.
        for (int i = 0; i < reportList.size(); i++) {
            DiseaseTimeVo vo = reportList.get(i);
            boolean mergeFlag = false;
            for (int j = 0; j < beanList.size(); j++) {
                DiseaseTimeVo vo2 = beanList.get(j);
                if (vo.getDiseaseTime().equals(vo2.getDiseaseTime())) {
                    mergeDiseaseTimeVO(vo2, vo);
                    mergeFlag = true;
                    break;
                }
            }
            if (mergeFlag == false) {
                newVOList.add(vo);
            }
        }
        beanList.addAll(newVOList);
        statisticsDiseaseTime(bean, beanList);
    }

    /**
     * Pads the list in place with zeros until it has count entries. A list of 2 with count 5 gains
     * three zeros, and a list already that long is left as it is.
     */
    private void addData(List<Integer> list, int count) {
        if (list == null) {
            list = new ArrayList<>();
        }

        for (int i = list.size(); i < count; i++) {
            list.add(0);
        }
    }

    /**
     * Rebuilds hourly buckets from the JSON arrays stored on reportParam. The hour list sets the length, and
     * the other arrays are zero-padded to it. Repeated hours fold into one bucket with a
     * beat-weighted average. No hours gives an empty list.
     */
    private List<DiseaseTimeVo> parseDisease(ReportParam reportParam) {
        if (reportParam == null) {
            return new ArrayList<>();
        }

        List<String> times = new ArrayList<>();
        times.addAll(ReportController.getJsonStringList(reportParam.getDiseaseTime()));

        if (times.size() == 0) {
            return new ArrayList<>();
        }

        // A valid-time array whose length differs from the hour list is replaced by zeros, one per
        // hour.
        List<Long> validTime = ReportController.getJsonLongList(reportParam.getDiseaseTimeValid());
        if (validTime.size() != times.size()) {
            validTime = new ArrayList<>();
            for (int i = 0; i < times.size(); i++) {
                validTime.add(0L);
            }
        }

        List<Integer> beats = ReportController.getJsonIntegerList(reportParam.getDiseaseHeartBeat());
        addData(beats, times.size());

        List<Integer> averages = ReportController.getJsonIntegerList(reportParam.getDiseaseHeartRateAverage());
        addData(averages, times.size());

        List<Integer> heartRateHigh = ReportController.getJsonIntegerList(reportParam.getDiseaseHeartRateHigh());
        addData(heartRateHigh, times.size());

        List<Integer> heartRateLow = ReportController.getJsonIntegerList(reportParam.getDiseaseHeartRateLow());
        addData(heartRateLow, times.size());

        List<Integer> rapid = ReportController.getJsonIntegerList(reportParam.getDiseaseRapid());
        addData(rapid, times.size());

        List<Integer> bradycard = ReportController.getJsonIntegerList(reportParam.getDiseaseBradycardia());
        addData(bradycard, times.size());

        List<Integer> arrhythmia = ReportController.getJsonIntegerList(reportParam.getDiseaseArrhythmia());
        addData(arrhythmia, times.size());

        List<Integer> longs = ReportController.getJsonIntegerList(reportParam.getDiseaseLong());
        addData(longs, times.size());

        List<Integer> arrest = ReportController.getJsonIntegerList(reportParam.getDiseaseArrest());
        addData(arrest, times.size());

        List<Integer> escape = ReportController.getJsonIntegerList(reportParam.getDiseaseEscapeBeat());
        addData(escape, times.size());

        List<Integer> afib = ReportController.getJsonIntegerList(reportParam.getDiseaseAfib());
        addData(afib, times.size());

        List<Integer> af = ReportController.getJsonIntegerList(reportParam.getDiseaseAf());
        addData(af, times.size());

        List<Integer> sves = ReportController.getJsonIntegerList(reportParam.getDiseaseSves());
        addData(sves, times.size());

        List<Integer> svesSingle = ReportController.getJsonIntegerList(reportParam.getDiseaseSvesSingle());
        addData(svesSingle, times.size());

        List<Integer> svesPaired = ReportController.getJsonIntegerList(reportParam.getDiseaseSvesPaired());
        addData(svesPaired, times.size());

        List<Integer> svesBigeminy = ReportController.getJsonIntegerList(reportParam.getDiseaseSvesBigeminy());
        addData(svesBigeminy, times.size());

        List<Integer> svesTrigeminy = ReportController.getJsonIntegerList(reportParam.getDiseaseSvesTrigeminy());
        addData(svesTrigeminy, times.size());

        List<Integer> st = ReportController.getJsonIntegerList(reportParam.getDiseaseSt());
        addData(st, times.size());

        List<Integer> vpb = ReportController.getJsonIntegerList(reportParam.getDiseaseVpb());
        addData(vpb, times.size());

        List<Integer> vpbSingle = ReportController.getJsonIntegerList(reportParam.getDiseaseVpbSingle());
        addData(vpbSingle, times.size());

        List<Integer> vpbPaired = ReportController.getJsonIntegerList(reportParam.getDiseaseVpbPaired());
        addData(vpbPaired, times.size());

        List<Integer> vpbBigeminy = ReportController.getJsonIntegerList(reportParam.getDiseaseVpbBigeminy());
        addData(vpbBigeminy, times.size());

        List<Integer> vpbTrigeminy = ReportController.getJsonIntegerList(reportParam.getDiseaseVpbTrigeminy());
        addData(vpbTrigeminy, times.size());

        List<Integer> vt = ReportController.getJsonIntegerList(reportParam.getDiseaseVt());
        addData(vt, times.size());

        List<DiseaseTimeVo> result = new ArrayList<>();

        for (int i = 0; i < times.size(); i++) {
            DiseaseTimeVo vo = getDiseaseTimeVo(times.get(i), result);
            vo.setDiseaseTimeValid(vo.getDiseaseTimeValid() + validTime.get(i));

            // The old product is taken before the beat count is increased, so the average is
            // weighted by beats across repeated hours.
            int oldHeartRate = vo.getDiseaseHeartBeat() * vo.getDiseaseHeartRateAverage();
            int currentHeartRate = (beats.get(i) * averages.get(i));
            int totalHeartRate = vo.getDiseaseHeartBeat() + beats.get(i);
            if (totalHeartRate != 0) {
                vo.setDiseaseHeartRateAverage((oldHeartRate + currentHeartRate) / totalHeartRate);
            } else {
                vo.setDiseaseHeartRateAverage(0);
            }

            vo.setDiseaseHeartBeat(vo.getDiseaseHeartBeat() + beats.get(i));

            if (vo.getDiseaseHeartRateHigh() < heartRateHigh.get(i)) {
                vo.setDiseaseHeartRateHigh(heartRateHigh.get(i));
            }

            // A bucket low that is still MAX_VALUE, or negative, takes the incoming low.
            if (vo.getDiseaseHeartRateLow() > heartRateLow.get(i) || vo.getDiseaseHeartRateLow() < 0) {
                vo.setDiseaseHeartRateLow(heartRateLow.get(i));
            }

            vo.setHeartbeatfast(vo.getHeartbeatfast() + rapid.get(i));

            vo.setHeartbeatslow(vo.getHeartbeatslow() + bradycard.get(i));

            vo.setArrhythmia(vo.getArrhythmia() + arrhythmia.get(i));

            vo.setDiseaseLong(vo.getDiseaseLong() + longs.get(i));

            vo.setAsystole(vo.getAsystole() + arrest.get(i));

            vo.setEscapebeat(vo.getEscapebeat() + escape.get(i));

            vo.setDiseaseAfib(vo.getDiseaseAfib() + afib.get(i));

            vo.setDiseaseAF(vo.getDiseaseAF() + af.get(i));

            vo.setDiseaseSves(vo.getDiseaseSves() + sves.get(i));

            vo.setDiseaseSvesSingle(vo.getDiseaseSvesSingle() + svesSingle.get(i));

            vo.setDiseaseSvesPaired(vo.getDiseaseSvesPaired() + svesPaired.get(i));

            vo.setDiseaseSvesBigeminy(vo.getDiseaseSvesBigeminy() + svesBigeminy.get(i));

            vo.setDiseaseSvesTrigeminy(vo.getDiseaseSvesTrigeminy() + svesTrigeminy.get(i));

            vo.setDiseaseSt(vo.getDiseaseSt() + st.get(i));

            vo.setDiseaseVpb(vo.getDiseaseVpb() + vpb.get(i));

            vo.setDiseaseVpbSingle(vo.getDiseaseVpbSingle() + vpbSingle.get(i));

            vo.setDiseaseVpbPaired(vo.getDiseaseVpbPaired() + vpbPaired.get(i));

            vo.setDiseaseVpbBigeminy(vo.getDiseaseVpbBigeminy() + vpbBigeminy.get(i));

            vo.setDiseaseVpbTrigeminy(vo.getDiseaseVpbTrigeminy() + vpbTrigeminy.get(i));

            vo.setDiseaseVt(vo.getDiseaseVt() + vt.get(i));
        }

        return result;
    }

    /**
     * Same folding as the ReportParam overload. The difference is that a valid-time array whose
     * length does not match the hour list makes this version return an empty list instead of
     * filling in zeros.
     */
    private List<DiseaseTimeVo> parseDisease(ReportDetailBean bean) {
        List<String> times = ReportController.getJsonStringList(bean.getDiseaseTime());
        if (times == null || times.size() == 0) {
            return new ArrayList<>();
        }
        List<Long> validTime = ReportController.getJsonLongList(bean.getDiseaseTimeValid());
        if (validTime.size() != times.size()) {
            return new ArrayList<>();
        }
        int length = validTime.size();
        List<Integer> beats = ReportController.getJsonIntegerList(bean.getDiseaseHeartBeat());
        addData(beats, length);
        List<Integer> averages = ReportController.getJsonIntegerList(bean.getDiseaseHeartRateAverage());
        addData(averages, length);
        List<Integer> heartRateHigh = ReportController.getJsonIntegerList(bean.getDiseaseHeartRateHigh());
        addData(heartRateHigh, length);
        List<Integer> heartRateLow = ReportController.getJsonIntegerList(bean.getDiseaseHeartRateLow());
        addData(heartRateLow, length);
        List<Integer> rapid = ReportController.getJsonIntegerList(bean.getDiseaseRapid());
        addData(rapid, length);
        List<Integer> bradycard = ReportController.getJsonIntegerList(bean.getDiseaseBradycardia());
        addData(bradycard, length);
        List<Integer> arrhythmia = ReportController.getJsonIntegerList(bean.getDiseaseArrhythmia());
        addData(arrhythmia, length);
        List<Integer> longs = ReportController.getJsonIntegerList(bean.getDiseaseLong());
        addData(longs, length);
        List<Integer> arrest = ReportController.getJsonIntegerList(bean.getDiseaseArrest());
        addData(arrest, length);
        List<Integer> escape = ReportController.getJsonIntegerList(bean.getDiseaseEscapeBeat());
        addData(escape, length);
        List<Integer> afib = ReportController.getJsonIntegerList(bean.getDiseaseAfib());
        addData(afib, length);
        List<Integer> af = ReportController.getJsonIntegerList(bean.getDiseaseAf());
        addData(af, length);
        List<Integer> sves = ReportController.getJsonIntegerList(bean.getDiseaseSves());
        addData(sves, length);
        List<Integer> svesSingle = ReportController.getJsonIntegerList(bean.getDiseaseSvesSingle());
        addData(svesSingle, length);
        List<Integer> svesPaired = ReportController.getJsonIntegerList(bean.getDiseaseSvesPaired());
        addData(svesPaired, length);
        List<Integer> svesBigeminy = ReportController.getJsonIntegerList(bean.getDiseaseSvesBigeminy());
        addData(svesBigeminy, length);
        List<Integer> svesTrigeminy = ReportController.getJsonIntegerList(bean.getDiseaseSvesTrigeminy());
        addData(svesTrigeminy, length);
        List<Integer> st = ReportController.getJsonIntegerList(bean.getDiseaseSt());
        addData(st, length);
        List<Integer> vpb = ReportController.getJsonIntegerList(bean.getDiseaseVpb());
        addData(vpb, length);
        List<Integer> vpbSingle = ReportController.getJsonIntegerList(bean.getDiseaseVpbSingle());
        addData(vpbSingle, length);
        List<Integer> vpbPaired = ReportController.getJsonIntegerList(bean.getDiseaseVpbPaired());
        addData(vpbPaired, length);
        List<Integer> vpbBigeminy = ReportController.getJsonIntegerList(bean.getDiseaseVpbBigeminy());
        addData(vpbBigeminy, length);
        List<Integer> vpbTrigeminy = ReportController.getJsonIntegerList(bean.getDiseaseVpbTrigeminy());
        addData(vpbTrigeminy, length);
        List<Integer> vt = ReportController.getJsonIntegerList(bean.getDiseaseVt());
        addData(vt, length);

        List<DiseaseTimeVo> result = new ArrayList<>();

        for (int i = 0; i < times.size(); i++) {
            DiseaseTimeVo vo = getDiseaseTimeVo(times.get(i), result);
            vo.setDiseaseTimeValid(vo.getDiseaseTimeValid() + validTime.get(i));

            int oldHeartRate = vo.getDiseaseHeartBeat() * vo.getDiseaseHeartRateAverage();
            int currentHeartRate = (beats.get(i) * averages.get(i));
            int totalHeartRate = vo.getDiseaseHeartBeat() + beats.get(i);
            if (totalHeartRate != 0) {
                vo.setDiseaseHeartRateAverage((oldHeartRate + currentHeartRate) / totalHeartRate);
            } else {
                vo.setDiseaseHeartRateAverage(0);
            }

            vo.setDiseaseHeartBeat(vo.getDiseaseHeartBeat() + beats.get(i));

            if (vo.getDiseaseHeartRateHigh() < heartRateHigh.get(i)) {
                vo.setDiseaseHeartRateHigh(heartRateHigh.get(i));
            }

            if (vo.getDiseaseHeartRateLow() > heartRateLow.get(i) || vo.getDiseaseHeartRateLow() < 0) {
                vo.setDiseaseHeartRateLow(heartRateLow.get(i));
            }

            vo.setHeartbeatfast(vo.getHeartbeatfast() + rapid.get(i));

            vo.setHeartbeatslow(vo.getHeartbeatslow() + bradycard.get(i));

            vo.setArrhythmia(vo.getArrhythmia() + arrhythmia.get(i));

            vo.setDiseaseLong(vo.getDiseaseLong() + longs.get(i));

            vo.setAsystole(vo.getAsystole() + arrest.get(i));

            vo.setEscapebeat(vo.getEscapebeat() + escape.get(i));

            vo.setDiseaseAfib(vo.getDiseaseAfib() + afib.get(i));

            vo.setDiseaseAF(vo.getDiseaseAF() + af.get(i));

            vo.setDiseaseSves(vo.getDiseaseSves() + sves.get(i));

            vo.setDiseaseSvesSingle(vo.getDiseaseSvesSingle() + svesSingle.get(i));

            vo.setDiseaseSvesPaired(vo.getDiseaseSvesPaired() + svesPaired.get(i));

            vo.setDiseaseSvesBigeminy(vo.getDiseaseSvesBigeminy() + svesBigeminy.get(i));

            vo.setDiseaseSvesTrigeminy(vo.getDiseaseSvesTrigeminy() + svesTrigeminy.get(i));

            vo.setDiseaseSt(vo.getDiseaseSt() + st.get(i));

            vo.setDiseaseVpb(vo.getDiseaseVpb() + vpb.get(i));

            vo.setDiseaseVpbSingle(vo.getDiseaseVpbSingle() + vpbSingle.get(i));

            vo.setDiseaseVpbPaired(vo.getDiseaseVpbPaired() + vpbPaired.get(i));

            vo.setDiseaseVpbBigeminy(vo.getDiseaseVpbBigeminy() + vpbBigeminy.get(i));

            vo.setDiseaseVpbTrigeminy(vo.getDiseaseVpbTrigeminy() + vpbTrigeminy.get(i));

            vo.setDiseaseVt(vo.getDiseaseVt() + vt.get(i));
        }

        return result;
    }

    /**
     * Matches the label as an exact string, so "9:00" and "09:00" would be separate buckets. A new
     * bucket starts with MIN_VALUE as its high and MAX_VALUE as its low, so the first real values
     * replace both.
     */
    private DiseaseTimeVo getDiseaseTimeVo(String time, List<DiseaseTimeVo> list) {
        DiseaseTimeVo vo = null;
        if (list.size() == 0) {
            vo = new DiseaseTimeVo();
            vo.setDiseaseTime(time);
            vo.setDiseaseHeartRateHigh(Integer.MIN_VALUE);
            vo.setDiseaseHeartRateLow(Integer.MAX_VALUE);
            list.add(vo);
        } else {
            for (DiseaseTimeVo diseaseTimeVo : list) {
                if (time.equals(diseaseTimeVo.getDiseaseTime())) {
                    vo = diseaseTimeVo;
                    return vo;
                }
            }
        }

        if (vo == null) {
            vo = new DiseaseTimeVo();
            vo.setDiseaseTime(time);
            vo.setDiseaseHeartRateHigh(Integer.MIN_VALUE);
            vo.setDiseaseHeartRateLow(Integer.MAX_VALUE);
            list.add(vo);
        }
        return vo;
    }

    @Override
    public void uploadCallback(){
        if (listeners != null){
            for (OnReportUploadListener listener : listeners) {
                listener.uploadCallback();
            }
        }
    }


    /**
     * Duplicates are ignored, using the listener's equals.
     */
    public void addOnReportUploadListener(OnReportUploadListener listener){
        if (!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public void removeOnReportUploadListener(OnReportUploadListener listener){
        listeners.remove(listener);
    }

    /**
     * Implemented by callers that want to hear when the ECG upload thread reports back.
     */
    public interface OnReportUploadListener {
        void uploadCallback();
    }
}
