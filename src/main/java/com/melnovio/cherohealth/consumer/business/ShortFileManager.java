/*
 * Records the data streams of a short ECG measurement into protobuf data files and passes them to
 * DataManager for upload. startWriteShortData opens a report and clears every per-stream
 * controller. The write methods then create each controller on its first sample and feed it,
 * writing a stream out to a file once its samples run past five minutes from that controller's
 * start time. saveDataToFile flushes the remaining buffers and starts the upload, and
 * stopWriteShortData ends recording and drops the buffers. Writes are ignored while recording is
 * off.
 */
package com.melnovio.cherohealth.consumer.business;

import android.content.Context;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.protobuf.ECGACCReportDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGAccIntensityDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGDetectDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGHeartRateDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGOriginDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGRRIntervalDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGSmoothedDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGTemplatesDataSetController;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChDoubleClickData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChFatigueStateData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.orhanobut.logger.Logger;

import java.util.Date;

/**
 *  本类处理要存储到protobuf文件的短报告原始数据，并且在适当时刻开启存储和停止文件流
 */
public class ShortFileManager {
    /**
     * Device id passed to each new stream controller; setDeviceId must run before recording
     * starts, or controllers are built with a null id.
     */
    private String idKey;
    /**
     * Report code obtained from ReportManager when recording starts; each file saved by the save
     * methods is tagged with it.
     */
    private String reportCode;
    /**
     * Gate checked by every write method; it is true between a start and stopWriteShortData.
     */
    private boolean isWriteShortData;
    /**
     * Product id is read once, when this manager is constructed, and reused for every controller
     * it creates.
     */
    private int productID = ChMeasureController.getInstance().getProductId();
    private ECGACCReportDataController accreportDataController;

    private ECGOriginDataController originDataController;
    private ECGSmoothedDataController smoothedDataController;
    private ECGHeartRateDataController heartRateDataController;
    private ECGTemplatesDataSetController templatesDataSetController;
    private ECGDetectDataController detectDataController;

    private ECGRRIntervalDataController rrIntervalController;

    private ECGAccIntensityDataController accIntensityController;
    /**
     * Next rollover threshold for the acceleration intensity stream, measured from that
     * controller's fixed start time: 300000 ms, then 600000, 900000 and so on, as each cycle save
     * adds 300000.
     */
    private long accSaveTimestamp = 5 * 60 * 1000;
    /**
     * 5 * 60 * 1000 = 300000 ms, the buffer age at which a stream is written to a file and
     * restarted.
     */
    private static final long timeInterval = 5 * 60 * 1000;


    /**
     * The context argument is not used.
     */
    public ShortFileManager(Context context) {
    }


    public void setDeviceId(String deviceId){
        idKey = deviceId;
    }

    public void saveDataToFile() {
        Logger.d("saveDataToFile short detectDataController="+ detectDataController);
        // Flushing depends on the origin buffer: without it, no stream is saved and no upload
        // starts. Each save below clears its controller, so a second call writes nothing again.
        if(originDataController==null)
            return;
        saveOriginalFile();
        saveSmoothFile();
        saveHeartRateFile();
        saveDetectFile();
        saveAccReportFile();
        saveRRIntervalFile();
        saveAccIntensity();


        uploadShortFile();
    }

    private void saveOriginalFile() {
        // A start time of 0 is treated as an empty buffer, which is dropped without writing a
        // file.
        if(originDataController == null || originDataController.getStartTime() == 0){
            originDataController = null;
            return;
        }

        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(originDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
        // File name is "ecg_", the selected role's user id, "_short_", the buffer start as
        // yyyy-MM-dd_HH:mm:ss, the stream suffix and ".data"; the other streams follow the same
        // pattern.
        String fileName = "ecg_" + roleId + "_short_" + time + "OriginData" + ".data";
        originDataController.saveDataForShort(fileName, reportCode);
        // Clearing the controller makes the next origin sample start a new buffer, with its own
        // start time and file name.
        originDataController = null;
        CrLog.i("save short file: " + fileName);
    }

    private void saveSmoothFile() {
        if(smoothedDataController == null || smoothedDataController.getStartTime() == 0){
            smoothedDataController = null;
            return;
        }
        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(smoothedDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
        String fileName = "ecg_" + roleId + "_short_" + time + "SmoothedData" + ".data";
        smoothedDataController.saveDataForShort(fileName, reportCode);
        smoothedDataController = null;
        CrLog.i("save short file: " + fileName);
    }

    private void saveHeartRateFile() {
        if(heartRateDataController == null || heartRateDataController.getStartTime() == 0){
            heartRateDataController = null;
            return;
        }
        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(heartRateDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
        String fileName = "ecg_" + roleId + "_short_" + time + "HeartRateData" + ".data";
        heartRateDataController.saveDataForShort(fileName, reportCode);
        heartRateDataController = null;
        CrLog.i("save short file: " + fileName);
    }

    private void saveDetectFile() {
        if(detectDataController == null || detectDataController.getStartTime() == 0){
            detectDataController = null;
            return;
        }
        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(detectDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
        String fileName = "ecg_" + roleId + "_short_" + time + "DetectData" + ".data";
        detectDataController.saveDataForShort(fileName, reportCode);
        detectDataController = null;
        CrLog.i("save short file: " + fileName);
    }

    private void saveAccReportFile() {
        if(accreportDataController == null || accreportDataController.getStartTime() == 0){
            accreportDataController = null;
            return;
        }
        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(accreportDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
        String fileName = "ecg_" + roleId + "_short_" + time + "ACCReportData" + ".data";
        accreportDataController.saveDataForShort(fileName, reportCode);
        accreportDataController = null;
        CrLog.i("save short file: " + fileName);
    }



    private void saveRRIntervalFile() {
        if(rrIntervalController == null || rrIntervalController.getStartTime() == 0){
            rrIntervalController = null;
            return;
        }
        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(rrIntervalController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
        String fileName = "ecg_" + roleId + "_short_" + time + "RRInterval" + ".data";
        rrIntervalController.saveDataForShort(fileName, reportCode);
        rrIntervalController = null;
        CrLog.i("save short file: " + fileName);
    }

    private void saveAccIntensity() {
        if(accIntensityController == null || accIntensityController.getStartTime() == 0){
            accIntensityController = null;
            return;
        }
        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(accIntensityController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
        String fileName = "ecg_" + roleId + "_short_" + time + "AccIntensity"+ ".data";
        // This stream is written with saveData, while the periodic writes in writeAccIntensity use
        // saveDataCycle with the same file name.
        accIntensityController.saveData(fileName, reportCode);
        accIntensityController = null;
        CrLog.i("save short file: " + fileName);
    }


    private void uploadShortFile() {
        // Uploading the saved files is left to DataManager.
        DataManager.getInstance().uploadFile();
    }

    public void writeAccReport(ChEcgAccResultData accResultData) {
        if(!isWriteShortData) {
            return;
        }
        if(accreportDataController == null) {
            accreportDataController = new ECGACCReportDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        accreportDataController.setEcgAccReportData(accResultData);
        // This rollover uses the wall clock rather than a sample time. With a start time T, the
        // buffer is saved on the first call after T + 300000 ms.
        if((System.currentTimeMillis() - accreportDataController.getStartTime()) > timeInterval){
            saveAccReportFile();
        }
    }

    public void writeFatigueReport(ChFatigueStateData fatigueStateData) {
        if(!isWriteShortData) {
            return;
        }
        if(accreportDataController == null) {
            accreportDataController = new ECGACCReportDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        // Fatigue data shares the acceleration report buffer and its rollover.
        accreportDataController.setEcgFatigueStateData(fatigueStateData);
        if((System.currentTimeMillis() - accreportDataController.getStartTime()) > timeInterval){
            saveAccReportFile();
        }
    }

    public void writeOrigin(ChEcgOriginData ecgOriginData) {
        if(!isWriteShortData) {
            return;
        }
        if(originDataController == null) {
            originDataController = new ECGOriginDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        originDataController.setV2OriginData(ecgOriginData);
        // The comparison is strict. A sample exactly 300000 ms after the start stays in the
        // current buffer; one at 300001 ms triggers the save, and the next sample opens a new
        // file.
        if((ecgOriginData.time - originDataController.getStartTime()) > timeInterval){
            saveOriginalFile();
        }
    }

    public void writeHeartRate(ChHeartRate heartRateData) {
        if(!isWriteShortData) {
            return;
        }
        if(heartRateDataController == null) {
            heartRateDataController = new ECGHeartRateDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        heartRateDataController.setHeartRateData(heartRateData);
        if((heartRateData.time - heartRateDataController.getStartTime()) > timeInterval){
            saveHeartRateFile();
        }
    }

    public void writeSmoothed(ChEcgSmoothedData ecgSmoothedData) {
        if(!isWriteShortData) {
            return;
        }
        if(smoothedDataController == null) {
            smoothedDataController = new ECGSmoothedDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        smoothedDataController.setRawData(ecgSmoothedData);
        if((ecgSmoothedData.time - smoothedDataController.getStartTime()) > timeInterval){
            saveSmoothFile();
        }
    }

    /**
     * 保存模板
     */
    public void writeTemplates(long startTime) {
        if(!isWriteShortData) {
            return;
        }
        if(templatesDataSetController == null) {
            templatesDataSetController = new ECGTemplatesDataSetController(MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        // Templates are written straight away on each call, not by saveDataToFile. The duration is
        // now minus startTime in milliseconds, cast to int, and the templates come from
        // ChMeasureController.
        templatesDataSetController.setStartTime(startTime);
        templatesDataSetController.setEndTime(new Date().getTime());
        int templateTime = (int) (new Date().getTime() - startTime);
        templatesDataSetController.createTemplatesDataSet(templateTime, ChMeasureController.getInstance().getEcgTemplates());
        String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
        String time = TimeUtil.getTime(startTime, "yyyy-MM-dd_HH:mm:ss");
        String fileName = "ecg_" + roleId + "_short_" + time + "TemplatesData" + ".data";
        // The report code here is derived from startTime by ReportController, not taken from the
        // stored reportCode.
        templatesDataSetController.saveDataForShort(fileName, ReportController.getReportCode(false, startTime));
    }

    public void writeDetect(ChDetectionResult detectData) {
        if(!isWriteShortData) {
            return;
        }
        if(detectDataController == null){
            detectDataController = new ECGDetectDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        if(rrIntervalController == null){
            rrIntervalController = new ECGRRIntervalDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        detectDataController.setDetectData(detectData);
        // One detection result feeds both the detect and RR-interval buffers. Only the detect
        // buffer rolls over here; RR intervals are saved in saveDataToFile.
        rrIntervalController.setRRIntervalData(detectData);
        if((detectData.time - detectDataController.getStartTime()) > timeInterval){
            saveDetectFile();
        }
    }

    public void writeDoubleDetect(ChDoubleClickData doubleClickData) {
        if(!isWriteShortData) {
            return;
        }
        if(detectDataController == null){
            detectDataController = new ECGDetectDataController(idKey, productID, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        // Double-click data goes into the same detect buffer and follows its five-minute rollover.
        detectDataController.setDoubleClickData(doubleClickData);
        if((doubleClickData.time - detectDataController.getStartTime()) > timeInterval){
            saveDetectFile();
        }
    }



    public void writeAccIntensity(ChEcgAccIntensityData ecgAccIntensityData) {
        if(!isWriteShortData) {
            return;
        }
        if(accIntensityController == null){
            // Unlike the other streams, this controller takes the first sample's time as its
            // start.
            accIntensityController = new ECGAccIntensityDataController(idKey, productID, ecgAccIntensityData.time, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        accIntensityController.setEcgAccIntensityData(ecgAccIntensityData);
        // With start S, a sample after S+300000 writes a cycle and raises the threshold to 600000,
        // so the next write needs a sample after S+600000. The controller, its start time and its
        // file name all stay unchanged.
        if((ecgAccIntensityData.time - accIntensityController.getStartTime()) > accSaveTimestamp){
            String roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
            String time = TimeUtil.getTime(accIntensityController.getStartTime(), "yyyy-MM-dd_HH:mm:ss");
            String fileName = "ecg_" + roleId + "_short_" + time + "AccIntensity"+ ".data";
            accIntensityController.saveDataCycle(fileName, reportCode);
            accSaveTimestamp += 5 * 60 * 1000;
        }
    }

    public void startWriteShortData() {
        isWriteShortData = true;
        // Each start requests a new short report, passing false, from ReportManager. It then
        // resets every buffer and the intensity threshold, so no data from a previous measurement
        // carries over.
        reportCode = ReportManager.getInstance().startReport(false).getReportCode();
        smoothedDataController = null;
        heartRateDataController = null;
        originDataController = null;
        detectDataController = null;
        templatesDataSetController = null;
        accreportDataController = null;

        rrIntervalController = null;
        accIntensityController = null;
        accSaveTimestamp = 5 * 60 * 1000;
    }

    public void startWriteShortData(String startTime) {
        isWriteShortData = true;
        // Same reset as the other variant, but the start time string is passed to ReportManager
        // when the report is opened.
        reportCode = ReportManager.getInstance().startReport(false, startTime).getReportCode();
        smoothedDataController = null;
        heartRateDataController = null;
        originDataController = null;
        detectDataController = null;
        templatesDataSetController = null;
        accreportDataController = null;

        rrIntervalController = null;
        accIntensityController = null;
        accSaveTimestamp = 5 * 60 * 1000;
    }

    public void stopWriteShortData(){
        // Buffers are dropped without being saved, so call saveDataToFile before this to keep
        // them.
        isWriteShortData = false;
        smoothedDataController = null;
        heartRateDataController = null;
        originDataController = null;
        detectDataController = null;
        templatesDataSetController = null;
        accreportDataController = null;

        rrIntervalController = null;
        accIntensityController = null;
        accSaveTimestamp = 5 * 60 * 1000;
    }
}
