/*
 * Records one sleep session's device data into three lazily created controllers: sleep state,
 * respiration and accelerometer intensity. It writes their data to files tied to one sleep report
 * code. startWriteSleepData enables writing and fetches the report code. Each write method then
 * creates its controller on first use, with a start time shared through mStartTime. writeAccReport
 * triggers a periodic save every five minutes of data time. saveDataToFile does the final save,
 * queues an upload and clears the session, while stopWriteSleepData only disables writing and
 * discards the controllers.
 */
package com.melnovio.cherohealth.consumer.business;

import android.content.Context;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.protobuf.ECGRespDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGSleepStateController;
import com.melnovio.cherohealth.consumer.protobuf.SleepAccIntensityDataController;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.valrovio.commonlib.utils.SPUtils;

/**
 * 管理协议存储
 */
public class SleepFileManager {

    /**
     * Passed to each controller when it is built, so set it before the first write; later changes
     * do not reach controllers that already exist.
     */
    private String idKey;
    /**
     * Read from the measure controller once, when this object is built.
     */
    private int productID = ChMeasureController.getInstance().getProductId();

    private ECGSleepStateController sleepStateController;
    private ECGRespDataController respDataController;
    private SleepAccIntensityDataController accIntensityDataController;
    /**
     * Every save passes this code, so all three files belong to the report started in
     * startWriteSleepData.
     */
    private String sleepReportCode;

    /**
     * The first write after a reset sets this to the current time, and every controller created
     * later in the session reuses it, so their file names share one timestamp. Zero means not yet
     * started.
     */
    private long mStartTime = 0;
    /**
     * Data time of the last periodic save, compared with incoming accelerometer result times.
     */
    long sleepTime;
    boolean isWriteSleepData;

    String header;

    public SleepFileManager(Context context) {
        // Built from the access token stored at construction time; a later token change does not
        // update it.
        header = "bearer " + SPUtils.getAccessToken(context);
    }

    public void setDeviceId(String id) {
        this.idKey = id;
    }


    /**
     * Saves each controller whose start time is set, queues an upload, then clears the controllers
     * and mStartTime. When no controller exists it returns before the upload and the reset.
     */
    public void saveDataToFile() {

        if (sleepStateController == null && accIntensityDataController == null && respDataController == null) {
            return;
        }
        if (sleepStateController != null && sleepStateController.getStartTime() != 0) {
            // The name joins the selected user id, the controller start time to the second and a
            // per-kind suffix. saveDataToFileCycle builds identical names, so periodic and final
            // saves target the same files.
            String filePath = "sleep" + "_" + MyApplication.getInstance().getSelectRole().getUserInfoId() +
                    "_" + "sleep" + "_" + TimeUtil.getTime(sleepStateController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "OriSleepState.data";

            sleepStateController.saveData(filePath,sleepReportCode);
            CrLog.i("save short file: " + filePath);
        }

        if (accIntensityDataController != null && accIntensityDataController.getStartTime() != 0) {
            String filePath = "sleep" + "_" + MyApplication.getInstance().getSelectRole().getUserInfoId() +
                    "_" + "sleep" + "_" + TimeUtil.getTime(accIntensityDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "AccIntensityData.data";

            accIntensityDataController.saveData(filePath,sleepReportCode);
            CrLog.i("save short file: " + filePath);
        }

        if (respDataController != null && respDataController.getStartTime() != 0) {
            String filePath = "sleep" + "_" + MyApplication.getInstance().getSelectRole().getUserInfoId() +
                    "_" + "sleep" + "_" + TimeUtil.getTime(respDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "RespData.data";

            respDataController.saveData(filePath,sleepReportCode);
            CrLog.i("save short file: " + filePath);
        }

        uploadSleepFile();
        sleepStateController = null;
        respDataController = null;
        accIntensityDataController = null;
        mStartTime = 0;

    }

    /**
     * Same checks and paths as saveDataToFile, but it uses saveDataCycle and neither uploads nor
     * resets, so recording continues into the same controllers.
     */
    private void saveDataToFileCycle() {

        if (sleepStateController == null && accIntensityDataController == null && respDataController == null) {
            return;
        }
        if (sleepStateController != null && sleepStateController.getStartTime() != 0) {
            String filePath = "sleep" + "_" + MyApplication.getInstance().getSelectRole().getUserInfoId() +
                    "_" + "sleep" + "_" + TimeUtil.getTime(sleepStateController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "OriSleepState.data";

            sleepStateController.saveDataCycle(filePath,sleepReportCode);
            CrLog.i("save sleep file: " + filePath);
        }

        if (accIntensityDataController != null && accIntensityDataController.getStartTime() != 0) {
            String filePath = "sleep" + "_" + MyApplication.getInstance().getSelectRole().getUserInfoId() +
                    "_" + "sleep" + "_" + TimeUtil.getTime(accIntensityDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "AccIntensityData.data";

            accIntensityDataController.saveDataCycle(filePath,sleepReportCode);
            CrLog.i("save sleep file: " + filePath);
        }

        if (respDataController != null && respDataController.getStartTime() != 0) {
            String filePath = "sleep" + "_" + MyApplication.getInstance().getSelectRole().getUserInfoId() +
                    "_" + "sleep" + "_" + TimeUtil.getTime(respDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "RespData.data";

            respDataController.saveDataCycle(filePath,sleepReportCode);
           CrLog.i("save sleep file: " + filePath);
        }
    }

    /**
     * 添加上传文件任务
     */
    public void uploadSleepFile() {
        DataManager.getInstance().uploadFile();
    }



    public void writeSleep(ChEcgSleepState stage) {
        if (!isWriteSleepData) {
            return;
        }
        // Lazy creation takes mStartTime if another controller already set it, otherwise the
        // current time; the other write methods follow the same pattern.
        if (sleepStateController == null) {
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }
            sleepStateController = new ECGSleepStateController(idKey, productID, mStartTime,
                    MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        sleepStateController.setSleepStateData(stage);
    }

    public void writeResp(ChEcgRespData ecgData) {
        if (!isWriteSleepData) {
            return;
        }
        if (respDataController == null) {
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }
            respDataController = new ECGRespDataController(idKey, productID, mStartTime,
                    MyApplication.getInstance().getSelectRole().getUserInfoId());

        }
        respDataController.setEcgRespData(ecgData);

    }

    public void writeAccintesity(ChEcgAccIntensityData data) {

        if (!isWriteSleepData) {
            return;
        }
        if (accIntensityDataController == null) {
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }
            accIntensityDataController = new SleepAccIntensityDataController(idKey, productID, mStartTime,
                    MyApplication.getInstance().getSelectRole().getUserInfoId());

        }
        accIntensityDataController.setEcgAccIntensityData(data);
    }

    /**
     * Shares the controller used by writeAccintesity and drives the periodic save.
     */
    public void writeAccReport(ChEcgAccResultData data) {
        if (!isWriteSleepData) {
            return;
        }
        if (accIntensityDataController == null) {
            if (mStartTime == 0) {
                mStartTime = System.currentTimeMillis();
            }
            accIntensityDataController = new SleepAccIntensityDataController(idKey, productID, mStartTime,
                    MyApplication.getInstance().getSelectRole().getUserInfoId());
            // A newly created controller restarts the save timer, which is then taken from its
            // start time below.
            sleepTime = 0;
        }

        accIntensityDataController.setEcgAccReportData(data);

        if (sleepTime == 0) {
            sleepTime = accIntensityDataController.getStartTime();
        }

        // 每隔5分钟阶段性保存一次
        if ((data.time - sleepTime) > (5 * 60 * 1000)) {
            saveDataToFileCycle();
            sleepTime = data.time;
        }
    }


    /**
     * 写睡眠开始信息
     *
     */
    public void startWriteSleepData(String sleepPersonId) {
        isWriteSleepData = true;
        //生成报告
        sleepReportCode = ReportManager.getInstance().startSleepReport(sleepPersonId).getSleepReportCode();
        // Controllers left from an earlier session are dropped unsaved unless saveDataToFile ran
        // first.
        mStartTime = 0;
        sleepStateController = null;
        respDataController = null;
        accIntensityDataController = null;
    }

    /**
     * 写睡眠结束信息
     */
    public void stopWriteSleepData() {
        // Discards the controllers without saving, so call saveDataToFile first to keep the
        // recorded data.
        isWriteSleepData = false;
        mStartTime = 0;
        sleepStateController = null;
        respDataController = null;
        accIntensityDataController = null;
    }
}
