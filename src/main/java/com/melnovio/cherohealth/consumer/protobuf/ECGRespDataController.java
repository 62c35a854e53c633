/*
 * Gathers breathing samples for one recording into an EcgRespData protobuf builder whose header,
 * including the start time, is set in the constructor. Each sample extends the end time, adds its
 * hypopnea and apnea counts to the instance totals, and appends its normal count as an entry timed
 * by offset. The totals are copied into the builder only when saving. saveData writes the file,
 * updates or creates the ProtoFile record and clears the builder. saveDataCycle does the same
 * without clearing, so each cycle writes everything gathered so far.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.EcgRespDataProto.EcgRespData;
import com.melnovio.cherohealth.proto.EcgRespDataProto.RespData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.List;

public class ECGRespDataController extends BaseController{


    private EcgRespData.Builder builder;

    private String userInfoId;

    public long getStartTime(){
        return builder.getStartTime();
    }

    /**
     * The start time comes from the caller rather than from the first sample, so all offsets are
     * measured from it. A sample earlier than it gives a negative offset.
     */
    public ECGRespDataController(String imei,int productID,long startTime,String userInfoId){
        builder = EcgRespData.newBuilder();
        builder.setStartTime(startTime);
        builder.setChecksum(1);
        builder.setVendor("Altelio");
        builder.setProduct(productID);
        builder.setFid("RespData"+startTime+imei);
        builder.setEncrypt(1);
        this.userInfoId = userInfoId;
    }

    /**
     * Both counters belong to this instance, so the saved totals cover the samples collected by
     * this controller.
     */
    private int hypopneaTimes = 0;//低通气次数
    private int apneaTimes = 0;//呼吸暂停次数

    public void setEcgRespData(ChEcgRespData org){
        setTime(org.time);
        hypopneaTimes += org.hypopneaTimes;
        apneaTimes += org.apneaTimes;
        builder.addRespSet(createRespData(builder.getStartTime(),org));
    }

    public static RespData createRespData(long nowTime,ChEcgRespData org){
        RespData.Builder respDataBuilder = RespData.newBuilder();
        // Offset from the start time; for example, start 5000 and sample 5600 give 600. The int
        // cast wraps for gaps beyond the int range.
        respDataBuilder.setTime((int)(org.time - nowTime));
        respDataBuilder.setNormalTimes(org.normalTimes);
        return respDataBuilder.build();
    }

    private void setTime(long time){
        builder.setEndTime(time);
    }

    public void saveData(String uuid,String code){
        // The totals are written just before building, so the file carries the counts summed over
        // every sample this instance has received.
        builder.setHypopneaTimes(hypopneaTimes);
        builder.setApneaTimes(apneaTimes);
        saveDataToFile((builder).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
        builder.clear();
    }

    /**
     * The builder is kept, so a later call writes a file holding all earlier samples plus the new
     * ones. When saveFileToDb finds a matching record, it updates that record rather than adding
     * another.
     */
    public void saveDataCycle(String uuid,String code){
        builder.setHypopneaTimes(hypopneaTimes);
        builder.setApneaTimes(apneaTimes);
        saveDataToFile((builder).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
    }

    public void saveFileToDb(String uuid,String code) {
        // The first record returned by selectFile for this uuid and code is updated in place;
        // otherwise a new record is created. Both branches set the same fields, so a change to one
        // needs the same change in the other.
        List<ProtoFile> protoFiles = ProtoFile.selectFile(uuid,code);
        if (null != protoFiles && protoFiles.size() >0){
            protoFiles.get(0).setReportCode(code);
            protoFiles.get(0).setRoleId(userInfoId);
            protoFiles.get(0).setStartTime(builder.getStartTime());
            protoFiles.get(0).setEndTime(builder.getEndTime());
            protoFiles.get(0).setReportFlag(0);
            File file = new File(Settings.DATA_FILE_PATH + "/" + uuid);
            if (file.exists()) {
                protoFiles.get(0).setSize(file.length());
            }
            protoFiles.get(0).setFileName(uuid);
            protoFiles.get(0).setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
            protoFiles.get(0).setUploadState(0);
            protoFiles.get(0).setType(ProtoFile.TYPE_RESP);
            protoFiles.get(0).setData1(3);
            protoFiles.get(0).save();
        }else {
            ProtoFile protoFile = new ProtoFile();
            protoFile.setReportCode(code);
            protoFile.setRoleId(userInfoId);
            protoFile.setStartTime(builder.getStartTime());
            protoFile.setEndTime(builder.getEndTime());
            protoFile.setReportFlag(0);
            File file = new File(Settings.DATA_FILE_PATH + "/" + uuid);
            if (file.exists()) {
                protoFile.setSize(file.length());
            }
            protoFile.setFileName(uuid);
            protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
            protoFile.setUploadState(0);
            protoFile.setType(ProtoFile.TYPE_RESP);
            protoFile.setData1(3);
            protoFile.save();
        }

    }



}
