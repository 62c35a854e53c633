/*
 * Gathers per-beat detection results and double-click marks from the ECG SDK into one DetectData
 * protobuf message, each entry stored as an offset from the message start time. Whichever kind of
 * record arrives first on an empty builder fills the header. Both setters then move the end time
 * and append their entry. createDetectData builds the message without clearing it, while
 * saveDataForLong and saveDataForShort write it to a file, add a ProtoFile row and clear the
 * builder for the next message.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChDoubleClickData;
import com.valrovio.commonlib.utils.Settings;
import com.orhanobut.logger.Logger;

public class ECGDetectDataController extends BaseController {
    /**
     * Made from the first record's time and the serial number and kept after builder.clear, so
     * later messages from this instance reuse the same cid and fid.
     */
    private String cid = null;
    private String idKey;
    private int productID;
    private String userInfoId;
    private DetectDataProto.DetectData.Builder builder = DetectDataProto.DetectData.newBuilder();

    public ECGDetectDataController(String idKey, int productID, String userInfoId) {
        this.idKey = idKey;
        this.productID = productID;
        this.userInfoId = userInfoId;
    }

    public long getStartTime() {
        return builder.getStartTime();
    }

    public void setDetectData(final ChDetectionResult detectionResult) {
        // A start time of 0 means no record since construction or the last save, so this record's
        // time becomes the start.
        if (this.builder.getStartTime() == 0) {
            builder.setStartTime(detectionResult.time);
            builder.setFlag(60652);
            builder.setChecksum(2);
            builder.setVendor("Altelio");
            builder.setProduct(productID);
            builder.setEcgFreqs(250);
            builder.setLeads(1);
            builder.setSn(idKey);
            // TextUtils.isEmpty treats null and "" alike, so the cid is made only once per
            // instance.
            if (TextUtils.isEmpty(cid)) {
                cid = detectionResult.time + builder.getSn();
            }
            builder.setCid(cid);
            builder.setFid("DetectData" + builder.getCid());
            builder.setEncrypt(0);
        }
        builder.setEndTime(detectionResult.time);
        // The start time is read after it may have just been set, so the first beat of a message
        // gets offset 0.
        builder.addDetectSet(createDetectData(builder.getStartTime(), detectionResult));
    }

    /**
     * 双击标记的数据
     *
     * @param clickData
     */
    public void setDoubleClickData(final ChDoubleClickData clickData) {
        // Same header block as setDetectData, so the header does not depend on which kind of
        // record comes first.
        if (this.builder.getStartTime() == 0) {
            builder.setStartTime(clickData.time);
            builder.setFlag(60652);
            builder.setChecksum(2);
            builder.setVendor("Altelio");
            builder.setProduct(productID);
            builder.setEcgFreqs(250);
            builder.setLeads(1);
            builder.setSn(idKey);
            if (TextUtils.isEmpty(cid)) {
                cid = clickData.time + builder.getSn();
            }
            builder.setCid(cid);
            builder.setFid("DetectData" + builder.getCid());
            builder.setEncrypt(0);
        }
        builder.setEndTime(clickData.time);
        builder.addDoubleSet(createDoubleData(builder.getStartTime(), clickData));
    }

    /**
     * Builds a snapshot only; the builder keeps its header and records for later additions or
     * saves.
     */
    public DetectDataProto.DetectData createDetectData() {
        return builder.build();
    }

    /**
     * 装载一条beat数据
     *
     * @param start
     * @param detectionResult
     * @return
     */
    public static DetectDataProto.BeatData createDetectData(final long start, final ChDetectionResult detectionResult) {
        DetectDataProto.BeatData.Builder beatBuilder = DetectDataProto.BeatData.newBuilder();
        // Offset from the start, narrowed to int: a start of 2000 and a beat at 2400 give 400.
        beatBuilder.setTime((int) (detectionResult.time - start));
        beatBuilder.setBeatType(detectionResult.beatType);
        // A null abnormal-beat array adds no entries; each value present is appended in order and
        // logged.
        if (detectionResult.abnormalbeat != null) {
            for (int abnormalbeat : detectionResult.abnormalbeat) {
                beatBuilder.addAbnormalbeat(abnormalbeat);
                Logger.d("abnormalbeat==" + abnormalbeat);
            }
        }
        beatBuilder.setRrInterval(detectionResult.rrInterval);
        beatBuilder.setMorphType(detectionResult.morphType);
        beatBuilder.setQrsDelay(detectionResult.qrsDelay);
        beatBuilder.setQrsIndex(detectionResult.qrsIndex);
        beatBuilder.setHeartRate(detectionResult.heartRate);
        return beatBuilder.build();
    }

    /**
     * 装载双击时的数据
     *
     * @param startTime
     * @param clickData
     * @return
     */
    private DetectDataProto.DoubleData createDoubleData(final long startTime, final ChDoubleClickData clickData) {
        DetectDataProto.DoubleData.Builder doubleBuild = DetectDataProto.DoubleData.newBuilder();
        // Uses the same offset rule as beats; timeDifference is stored unchanged as the
        // doubleClick field.
        doubleBuild.setTime((int) (clickData.time - startTime));
        doubleBuild.setDoubleClick(clickData.timeDifference);
        return doubleBuild.build();
    }

    /**
     * 长记录，记录数据为每天保存一个文件
     *
     * @param fileName
     */
    public void saveDataForLong(String fileName) {
        // The report code is taken from the start time before clear resets it to 0.
        String fileCode = ReportController.getReportCode(true, builder.getStartTime());
        saveDataToFile(builder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName, fileCode);
        builder.clear();
    }

    /**
     * 短记录，每个记录一个文件
     *
     * @param fileName
     * @param fileCode
     */
    public void saveDataForShort(String fileName, String fileCode) {
        saveDataToFile(builder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName, fileCode);
        builder.clear();
    }

    /**
     * 数据入库
     *
     * @param fileName
     * @param fileCode
     */
    public void saveFileToDb(String fileName, String fileCode) {
        // Reads start and end times from the builder, so it must run before the save methods clear
        // it; data1 follows the L rule.
        ProtoFile protoFile = new ProtoFile();
        protoFile.setData1(getShortLongType(fileCode));
        protoFile.setReportCode(fileCode);
        protoFile.setRoleId(userInfoId);
        protoFile.setStartTime(builder.getStartTime());
        protoFile.setEndTime(builder.getEndTime());
        protoFile.setReportFlag(0);
        protoFile.setFileName(fileName);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_DETECT);
        protoFile.save();
    }
}
