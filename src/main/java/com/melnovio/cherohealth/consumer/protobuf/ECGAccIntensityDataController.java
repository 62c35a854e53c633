/*
 * Accumulates activity intensity samples and a running tnt count into an EcgAccIntensityData
 * protobuf message whose header and start time are fixed by the constructor. Each sample stores
 * its offset from that start and moves the end time. Each save method stamps the tnt count, writes
 * the message bytes to a file and inserts or updates its ProtoFile row. saveData and
 * saveDataForLong then clear the builder, while saveDataCycle keeps it, so a later save rewrites
 * the same file with more samples.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.EcgAccIntensityDataProto;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.List;

public class ECGAccIntensityDataController extends BaseController {
    private EcgAccIntensityDataProto.EcgAccIntensityData.Builder builder = EcgAccIntensityDataProto.EcgAccIntensityData.newBuilder();
    /**
     * Summed from each report result and never reset by the save methods, so every saved message
     * carries the total since construction.
     */
    private int tntCount = 0;
    /**
     * Public so callers can change the type written to ProtoFile rows before saving.
     */
    public int fileType = ProtoFile.TYPE_ECG_ACCLNTENSITY;
    /**
     * When true, saved rows get data1 3 instead of the short/long value.
     */
    public boolean isSleep = false;

    public ECGAccIntensityDataController(String idKey, int productID, long startTime, String userInfoId) {
        // The header is set only here, and builder.clear in saveData and saveDataForLong erases it
        // too. Messages saved after such a clear therefore carry no start time, vendor or fid from
        // this constructor.
        builder.setStartTime(startTime);
        builder.setChecksum(1);
        builder.setVendor("Altelio");
        builder.setProduct(productID);
        builder.setFid("AccIntensityData" + startTime + idKey);
        builder.setEncrypt(0);
        this.userInfoId = userInfoId;
    }

    public long getStartTime() {
        return builder.getStartTime();
    }

    private String userInfoId;

    public void setEcgAccIntensityData(final ChEcgAccIntensityData intensityData) {
        setTime(intensityData.time);
        // Offsets use the constructor's start time: a start of 10000 and a sample at 10600 give
        // 600, narrowed to int.
        builder.addIntensitySet(createAccIntensityData(this.builder.getStartTime(), intensityData));
    }

    public void setEcgAccReportData(final ChEcgAccResultData accResultData) {
        tntCount = tntCount + accResultData.tntCount;
    }

    /**
     * 装载一局运动量数据
     *
     * @param intensityData
     * @return
     */
    public static EcgAccIntensityDataProto.AccIntensity createAccIntensityData(final long start, final ChEcgAccIntensityData intensityData) {
        EcgAccIntensityDataProto.AccIntensity.Builder intensityBuilder = EcgAccIntensityDataProto.AccIntensity.newBuilder();
        intensityBuilder.setTime((int) (intensityData.time - start));
        intensityBuilder.setValue(intensityData.value);
        return intensityBuilder.build();
    }

    /**
     * Only the end time moves; nothing in this class changes the start time after construction.
     */
    private void setTime(long time) {
        builder.setEndTime(time);
    }

    public void saveDataForLong(String fileName) {
        String fileCode = ReportController.getReportCode(true, builder.getStartTime());
        builder.setTntCount(tntCount);
        saveDataToFile(builder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName, fileCode);
        builder.clear();
    }

    public void saveData(String fileName, String fileCode) {
        builder.setTntCount(tntCount);
        saveDataToFile(builder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName, fileCode);
        builder.clear();
    }

    /**
     * 将中间过程保存但不清空builder
     *
     * @param fileName
     */
    public void saveDataCycle(String fileName, String fileCode) {
        // There is no clear here, so repeated calls write the growing message under the same name.
        // saveFileToDb then updates the existing row instead of adding another.
        builder.setTntCount(tntCount);
        saveDataToFile(builder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName, fileCode);
    }


    public void saveFileToDb(String fileName, String fileCode) {
        // Looks up rows by name and code and updates the first match in place, keeping one row per
        // file across cycle saves. With no match, a new row is created with the same field values.
        List<ProtoFile> items = ProtoFile.selectFile(fileName, fileCode);
        if (items != null && items.size() > 0) {
            items.get(0).setReportCode(fileCode);
            items.get(0).setRoleId(userInfoId);
            items.get(0).setStartTime(builder.getStartTime());
            items.get(0).setEndTime(builder.getEndTime());
            items.get(0).setReportFlag(0);
            File file = new File(Settings.DATA_FILE_PATH + "/" + fileName);
            if (file.exists()) {
                long size = file.length();
                items.get(0).setSize(size);
            }
            items.get(0).setFileName(fileName);
            items.get(0).setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
            items.get(0).setUploadState(0);
            items.get(0).setType(fileType);
            // Sleep records take data1 3; others take 1 or 0 from the L rule in getShortLongType.
            if (isSleep) {
                items.get(0).setData1(3);
            } else {
                items.get(0).setData1(getShortLongType(fileCode));
            }
            items.get(0).save();
        } else {
            ProtoFile protoFile = new ProtoFile();
            protoFile.setReportCode(fileCode);
            protoFile.setRoleId(userInfoId);
            protoFile.setStartTime(builder.getStartTime());
            protoFile.setEndTime(builder.getEndTime());
            protoFile.setReportFlag(0);
            File file = new File(Settings.DATA_FILE_PATH + "/" + fileName);
            if (file.exists()) {
                long size = file.length();
                protoFile.setSize(size);
            }
            protoFile.setFileName(fileName);
            protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
            protoFile.setUploadState(0);
            protoFile.setType(fileType);
            if (isSleep) {
                protoFile.setData1(3);
            } else {
                protoFile.setData1(getShortLongType(fileCode));
            }
            protoFile.save();
        }
    }
}
