/*
 * Collects activity classification results and fatigue states into one EcgAccReportData protobuf
 * message, each entry stamped with its offset from the message start time. The first record fills
 * the header through setTime, and later records only move the end time. saveDataForLong or
 * saveDataForShort writes the message to a file, adds a matching ProtoFile row and clears the
 * builder, so the next record starts a new message.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.EcgAccReportDataProto;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChFatigueStateData;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;

public class ECGACCReportDataController extends BaseController {
    /**
     * Built once from the first start time and idKey and kept across builder.clear. Every later
     * message from this instance therefore gets the same fid even though its start time differs.
     */
    private String cid = null;
    private String idKey;
    private int productID;
    /**
     * Time of the latest record: setEcgAccReportData takes it from the system clock, while
     * setEcgFatigueStateData takes it from the fatigue data.
     */
    private long time;
    private String userInfoId;
    EcgAccReportDataProto.AccReport.Builder accBuilder = EcgAccReportDataProto.AccReport.newBuilder();
    EcgAccReportDataProto.EcgAccReportData.Builder builder = EcgAccReportDataProto.EcgAccReportData.newBuilder();

    public ECGACCReportDataController(String idKey, int productID, String userInfoId) {
        this.idKey = idKey;
        this.productID = productID;
        this.userInfoId = userInfoId;
    }

    public void setEcgAccReportData(final ChEcgAccResultData accResultData) {
        // setTime runs before the start time is read, so the first record in a message gets offset
        // 0. For example, a start of 1000 and a later call at 1500 give offset 500.
        time = System.currentTimeMillis();
        setTime(time);
        builder.addReportSet(createAccReportData(builder.getStartTime(), time, accResultData));
    }

    /**
     * 装载一条report数据
     *
     * @param accResultData
     * @return
     */
    public static EcgAccReportDataProto.AccReport createAccReportData(final long start, final long time, final ChEcgAccResultData accResultData) {
        EcgAccReportDataProto.AccReport.Builder reportBuilder = EcgAccReportDataProto.AccReport.newBuilder();
        // The difference is narrowed to int, so offsets beyond Integer.MAX_VALUE would wrap.
        reportBuilder.setTime((int) (time - start));
        reportBuilder.setState(accResultData.type);
        reportBuilder.setSubState(accResultData.substate);
        return reportBuilder.build();
    }

    public void setEcgFatigueStateData(final ChFatigueStateData stateData) {
        time = stateData.time;
        setTime(time);
        builder.addEnergySet(createPhysicalEnergy(builder.getStartTime(), time, stateData));
    }

    /**
     * 装载疲劳数据
     *
     * @param start
     * @param time
     * @param stateData
     * @return
     */
    public static EcgAccReportDataProto.PhysicalEnergy createPhysicalEnergy(final long start, final long time, final ChFatigueStateData stateData) {
        EcgAccReportDataProto.PhysicalEnergy.Builder energyBuilder = EcgAccReportDataProto.PhysicalEnergy.newBuilder();
        // Same offset rule as the report entries: the first fatigue state after an empty builder
        // gets 0.
        energyBuilder.setTime((int) (time - start));
        energyBuilder.setState(stateData.state);
        return energyBuilder.build();
    }

    private void setTime(long time) {
        // A start time of 0 marks a builder that is new or was cleared by a save, so the header is
        // filled on the first record after either.
        if (builder.getStartTime() == 0) {
            builder.setStartTime(time);
            builder.setChecksum(1);
            builder.setVendor("Altelio");
            builder.setProduct(productID);
            if (cid == null) {
                cid = time + idKey;
            }
            builder.setFid("ACCReportData" + cid);
            builder.setEncrypt(0);
        }
        builder.setEndTime(time);
    }

    public long getStartTime() {
        return builder.getStartTime();
    }

    /**
     * 长记录是每天一个文件
     *
     * @param fileName
     */
    public void saveDataForLong(String fileName) {
        // The report code is derived from the start time before the builder is cleared, and
        // saveFileToDb also reads the start and end times. The clear must therefore stay last.
        String fileCode = ReportController.getReportCode(true, builder.getStartTime());
        saveDataToFile(builder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName, fileCode);
        builder.clear();
    }

    /**
     * 短记录是每个记录一个文件
     *
     * @param fileName
     * @param fileCode
     */
    public void saveDataForShort(String fileName, String fileCode) {
        // The caller supplies the report code; the write, register, clear order is the same as
        // saveDataForLong.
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
        ProtoFile protoFile = new ProtoFile();
        protoFile.setReportCode(fileCode);
        protoFile.setRoleId(userInfoId);
        protoFile.setStartTime(builder.getStartTime());
        protoFile.setEndTime(builder.getEndTime());
        protoFile.setReportFlag(0);
        // The size is set only if the file exists after the write; otherwise the row keeps
        // ProtoFile's default size.
        File file = new File(Settings.DATA_FILE_PATH + "/" + fileName);
        if (file.exists()) {
            long size = file.length();
            protoFile.setSize(size);
        }
        protoFile.setFileName(fileName);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_ACCREPORT);
        // Per getShortLongType, data1 is 1 for codes containing L and 0 otherwise.
        protoFile.setData1(getShortLongType(fileCode));
        protoFile.save();
    }
}
