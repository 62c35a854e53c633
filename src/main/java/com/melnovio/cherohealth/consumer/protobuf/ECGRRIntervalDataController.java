/*
 * Collects RR intervals from beat detection results into an RrIntervalData protobuf builder, then
 * writes them to a file with a ProtoFile record of the RR interval type. Only results with a beat
 * type from 0 to 195 are kept. The first kept result fills the header and sets the start time, and
 * each kept result moves the end time and appends its interval. A save serialises the builder,
 * records it and clears it, so the next kept result starts a new file.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.RrIntervalDataProto.RrIntervalData;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.valrovio.commonlib.utils.Settings;

public class ECGRRIntervalDataController extends BaseController{

    private String cid = null;

    private int productID;

    private String userInfoId;

    private RrIntervalData.Builder rrIntervalBuild;

    private String idKey;

    public ECGRRIntervalDataController(String sn,int productID,String userInfoId) {
        rrIntervalBuild = RrIntervalData.newBuilder();
        idKey = sn;
        this.productID = productID;
        this.userInfoId = userInfoId;
    }

    public long getStartTime(){
        return rrIntervalBuild.getStartTime();
    }

    public void setRRIntervalData(ChDetectionResult result) {
        // Results outside 0..195, for example beatType 196 or -1, are dropped entirely: they
        // neither extend the end time nor add an interval.
        if (result.beatType >= 0 && result.beatType < 196) {
            // A start time of 0 means no result has been kept since construction or the last
            // clear(), so the header is written once per file.
            if (rrIntervalBuild.getStartTime() == 0) {
                rrIntervalBuild.setChecksum(1);
                rrIntervalBuild.setStartTime(result.time);
                rrIntervalBuild.setVendor("Altelio");
                rrIntervalBuild.setProduct(productID);
                rrIntervalBuild.setFid(result.time + "RRInterval");
                rrIntervalBuild.setEncrypt(0);
            }
            rrIntervalBuild.setEndTime(result.time);
            rrIntervalBuild.addRrintervalSet(result.rrInterval);
        }
    }

    public void saveDataForLong(String uuid) {
        // Taken before clear(), which resets the start time this code is derived from.
        String code = ReportController.getReportCode(true, rrIntervalBuild.getStartTime());
        saveDataToFile((rrIntervalBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
        rrIntervalBuild.clear();
    }

    public void saveDataForShort(String uuid,String code) {
        saveDataToFile((rrIntervalBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
        rrIntervalBuild.clear();
    }

    /**
     * Must run before clear(), because the start and end times are read from the builder; this
     * record stores no file size.
     */
    public void saveFileToDb(String uuid,String code) {
        ProtoFile protoFile = new ProtoFile();
        protoFile.setData1(getShortLongType(code));
        protoFile.setReportCode(code);
        protoFile.setRoleId(userInfoId);
        protoFile.setStartTime(rrIntervalBuild.getStartTime());
        protoFile.setEndTime(rrIntervalBuild.getEndTime());
        protoFile.setReportFlag(0);
        protoFile.setFileName(uuid);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_RR_INTERVAL);
        protoFile.save();
    }

}
