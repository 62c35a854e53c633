/*
 * Collects heart rate values into an EcgHeartRateData protobuf message, each with an offset from
 * the message start time. It saves the message under Settings.REPORT_HEARRATE rather than the
 * general data directory and adds a ProtoFile row pointing there. The first value after
 * construction or a save fills the header, and each save clears the builder.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.HeartDataProto;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.valrovio.commonlib.utils.Settings;

public class ECGHeartRateDataController extends BaseController {
    /**
     * Built from the first start time alone and kept after clear, so later messages repeat the
     * same cid and fid.
     */
    private String cid = null;
    private String idKey;
    private int productID;
    private String userInfoId;
    private HeartDataProto.EcgHeartRateData.Builder heartBuild = HeartDataProto.EcgHeartRateData.newBuilder();

    public ECGHeartRateDataController(String idKey, int productID, String userInfoId) {
        this.idKey = idKey;
        this.productID = productID;
        this.userInfoId = userInfoId;
    }

    public long getStartTime() {
        return heartBuild.getStartTime();
    }

    public void setHeartRateData(final ChHeartRate rate) {
        // setTime runs first, so the end time moves to rate.time even when createHeartRate then
        // drops the entry.
        setTime(rate.time);
        HeartDataProto.HeartRate createHeartRate = createHeartRate(heartBuild.getStartTime(), rate);
        if (createHeartRate != null) {
            heartBuild.addHeartRateSet(createHeartRate);
        }
    }

    private void setTime(long time) {
        if (heartBuild.getStartTime() == 0) {
            heartBuild.setStartTime(time);
            heartBuild.setFlag(60652);
            heartBuild.setChecksum(2);
            heartBuild.setVendor("Altelio");
            heartBuild.setProduct(productID);
            if (cid == null) {
                cid = time + "";
            }
            heartBuild.setCid(cid);
            heartBuild.setFid("SmoothData" + heartBuild.getCid());
            heartBuild.setEncrypt(0);
        }
        heartBuild.setEndTime(time);
    }

    public HeartDataProto.HeartRate createHeartRate(final long start, final ChHeartRate rate) {
        // Values older than the start are dropped by returning null. For example, with a start of
        // 5000, a time of 4000 gives null, while 5300 gives offset 300.
        if (start > rate.time) {
            return null;
        }
        HeartDataProto.HeartRate.Builder rateBuilder = HeartDataProto.HeartRate.newBuilder();
        rateBuilder.setTime((int) (rate.time - start));
        rateBuilder.setQrsIndex(rate.qrsIndex);
        rateBuilder.setRate(rate.heartRate);
        return rateBuilder.build();
    }

    public void saveDataForLong(String fileName) {
        // The code comes from the start time before clear resets it.
        String fileCode = ReportController.getReportCode(true, heartBuild.getStartTime());
        saveDataToFile(heartBuild.build().toByteArray(), fileName, Settings.REPORT_HEARRATE);
        saveFileToDb(fileName, fileCode);
        heartBuild.clear();
    }

    public void saveDataForShort(String fileName, String fileCode) {
        saveDataToFile(heartBuild.build().toByteArray(), fileName, Settings.REPORT_HEARRATE);
        saveFileToDb(fileName, fileCode);
        heartBuild.clear();
    }

    public void saveFileToDb(String fileName, String fileCode) {
        ProtoFile protoFile = new ProtoFile();
        protoFile.setReportCode(fileCode);
        protoFile.setRoleId(userInfoId);
        protoFile.setStartTime(heartBuild.getStartTime());
        protoFile.setEndTime(heartBuild.getEndTime());
        protoFile.setData1(getShortLongType(fileCode));
        protoFile.setReportFlag(0);
        protoFile.setFileName(fileName);
        // The path uses the same directory as the save methods, so the row matches the written
        // file.
        protoFile.setFilePath(Settings.REPORT_HEARRATE + "/" + fileName);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_HEART_RATE);
        protoFile.save();
    }
}
